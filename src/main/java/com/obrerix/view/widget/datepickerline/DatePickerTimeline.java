/*
 * A horizontal day picker built on a RecyclerView held in this FrameLayout. Adapter position n is
 * initialDate plus n days, and positionOf maps a time back to a position. The selection lives in
 * dateSelectedFrom and dateSelectedTo (0 means unset). Both taps and the setters change these
 * fields, and redraw rebinds every visible day so the range colours follow them. The scroll
 * callback and setInitialDate call reportMonth, which tells the listener only when the month of
 * the first visible day changes.
 */
package com.obrerix.view.widget.datepickerline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Horizontal strip of days, starting at the initial date and running DAY_COUNT days. A selected
 * range is drawn with its first and last day filled and the days between tinted. A tap starts a
 * new range, or ends the open one when the day is not before its start, and is reported to the
 * OnDateSelectedListener; scrolling reports the month of the first visible day.
 */
public class DatePickerTimeline extends FrameLayout {

    public interface OnScrollListener {
        void onScroll(String month);
    }

    /**
     * Day positions run from 0 to 729; positionOf clamps any time to this range.
     */
    private static final int DAY_COUNT = 730;
    /**
     * The value is a nominal 24-hour day. positionOf rounds by half a day, so a 23- or 25-hour day
     * still counts as one.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final RecyclerView list;
    private final LinearLayoutManager layoutManager;
    /**
     * The initial date is today at midnight in the default time zone when the view is built.
     */
    private final Calendar initialDate = startOfDay(Calendar.getInstance());
    private final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    /**
     * The first day of the selected range in millis, with 0 meaning no selection.
     */
    private long dateSelectedFrom;
    /**
     * The last day of the range in millis, with 0 meaning the range is still open.
     */
    private long dateSelectedTo;
    private OnDateSelectedListener onDateSelectedListener;
    private OnScrollListener onScrollListener;
    /**
     * The last month sent to the scroll listener, used to skip repeats.
     */
    private String shownMonth;

    public DatePickerTimeline(Context context) {
        this(context, null);
    }

    public DatePickerTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new DaysAdapter());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This runs on every scroll step; reportMonth drops the calls where the month has
                // not changed.
                reportMonth();
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInitialDate(int year, int month, int day) {
        // clear zeroes the time fields, so the new start is midnight. month is zero-based, as in
        // Calendar.
        initialDate.clear();
        initialDate.set(year, month, day);
        // Every position now maps to a different day, so all rows are rebound.
        redraw();
        reportMonth();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
        // Forgetting the last month makes the new listener receive the current one at once.
        shownMonth = null;
        reportMonth();
    }

    public long getDateSelectedFrom() {
        return dateSelectedFrom;
    }

    /** First day of the range (millis; 0 for none). Drawn on the next setActiveDate*. */
    public void setDateSelectedFrom(long millis) {
        dateSelectedFrom = millis;
    }

    /** Last day of the range (millis; 0 for none). Drawn on the next setActiveDate*. */
    public void setDateSelectedTo(long millis) {
        dateSelectedTo = millis;
    }

    /** Redraws the range and scrolls its first day to the start of the strip. */
    public void setActiveDate(Calendar date) {
        redraw();
        // The offset of 0 puts the day at the strip's left edge. Days outside the strip scroll to
        // its first or last day.
        layoutManager.scrollToPositionWithOffset(positionOf(date.getTimeInMillis()), 0);
    }

    /** Redraws the range; the strip stays where setActiveDate put it. */
    public void setActiveDateTo(Calendar date) {
        redraw();
    }

    private void redraw() {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private int positionOf(long millis) {
        // For example, a day 25 hours after the initial date gives (25h + 12h) / 24h = 1, and one
        // 23 hours after gives (23h + 12h) / 24h = 1.
        long days = (startOfDay(millis) - initialDate.getTimeInMillis() + DAY_MILLIS / 2) / DAY_MILLIS;
        // Days before the initial date become 0 and days past the end become 729.
        return (int) Math.max(0, Math.min(DAY_COUNT - 1, days));
    }

    private Calendar dateAt(int position) {
        // A clone is used so that adding days leaves initialDate untouched. Because initialDate is
        // at midnight, each result is also at midnight.
        Calendar date = (Calendar) initialDate.clone();
        date.add(Calendar.DAY_OF_MONTH, position);
        return date;
    }

    private void reportMonth() {
        if (onScrollListener == null) return;
        // The layout manager returns -1 when nothing is laid out yet, so position 0 is used
        // instead.
        int first = Math.max(0, layoutManager.findFirstVisibleItemPosition());
        String month = monthFormat.format(dateAt(first).getTime());
        // A null shownMonth never equals the month, so the first report always goes out.
        if (!month.equals(shownMonth)) {
            shownMonth = month;
            onScrollListener.onScroll(month);
        }
    }

    private void onDayTapped(Calendar date) {
        long millis = date.getTimeInMillis();
        // A tap starts a new range when nothing is selected, when a range is already closed, or
        // when the tap is before the start. For example, with the start on the 10th and no end, a
        // tap on the 12th ends the range there, while a tap on the 8th moves the start to the 8th.
        // A second tap on the start day makes a one-day range.
        if (dateSelectedFrom == 0 || dateSelectedTo != 0 || millis < startOfDay(dateSelectedFrom)) {
            dateSelectedFrom = millis;
            dateSelectedTo = 0;
        } else {
            dateSelectedTo = millis;
        }
        redraw();
        if (onDateSelectedListener != null) {
            // Every tap is reported with the day's own fields; the month is zero-based and the
            // last argument is always true.
            onDateSelectedListener.onDateSelected(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                    date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_WEEK), true);
        }
    }

    /**
     * This changes the given calendar in place and returns the same instance.
     */
    private static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static long startOfDay(long millis) {
        // The default time zone decides where the day begins.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return startOfDay(calendar).getTimeInMillis();
    }

    private class DaysAdapter extends RecyclerView.Adapter<DayHolder> {
        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_timeline, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            holder.bind(dateAt(position));
        }

        @Override
        public int getItemCount() {
            return DAY_COUNT;
        }
    }

    private class DayHolder extends RecyclerView.ViewHolder {
        private final TextView tvDayOfWeek;
        private final TextView tvDayOfMonth;

        DayHolder(View view) {
            super(view);
            tvDayOfWeek = view.findViewById(R.id.tvDayOfWeek);
            tvDayOfMonth = view.findViewById(R.id.tvDayOfMonth);
        }

        void bind(final Calendar date) {
            long day = date.getTimeInMillis();
            // -1 stands in for an unset bound, so it never matches a day's midnight.
            long from = dateSelectedFrom == 0 ? -1 : startOfDay(dateSelectedFrom);
            long to = dateSelectedTo == 0 ? -1 : startOfDay(dateSelectedTo);
            boolean isEnd = day == from || day == to;
            // Days strictly inside a closed range are tinted; a range whose end is not after its
            // start tints nothing.
            boolean isBetween = from > 0 && to > from && day > from && day < to;
            // Range ends are filled with the primary colour, inner days are tinted, and all others
            // are clear, so reused rows lose any old colour.
            itemView.setBackgroundColor(isEnd ? getContext().getColor(R.color.colorPrimary)
                    : isBetween ? getContext().getColor(R.color.colorSentSetting) : Color.TRANSPARENT);
            int textColor = isEnd ? Color.WHITE : getContext().getColor(R.color.colorTextPrimary);
            tvDayOfWeek.setTextColor(textColor);
            tvDayOfMonth.setTextColor(textColor);
            // Only today's number is bold, compared at midnight.
            tvDayOfMonth.setTypeface(null, day == startOfDay(System.currentTimeMillis()) ? Typeface.BOLD : Typeface.NORMAL);
            tvDayOfWeek.setText(weekdayFormat.format(date.getTime()));
            tvDayOfMonth.setText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
            // The click keeps the Calendar made for this bind, so the day reported is the one
            // shown.
            itemView.setOnClickListener(v -> onDayTapped(date));
        }
    }
}
