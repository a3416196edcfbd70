// Stand-in for ru.slybeaver.slycalendarview (SlyCalendarView, not served): the range-picking
// SlyCalendarDialog with its Callback, only the members the appointment editors call.
package ru.slybeaver.slycalendarview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A calendar in a dialog. In range mode (setSingle(false)) the first tap starts a new range and
 * the next tap on the same or a later day ends it; a tap on an earlier day starts it again. OK
 * reports the range (second date null when only one day is picked); Cancel, back or an outside
 * tap report onCancelled.
 */
public class SlyCalendarDialog extends DialogFragment {

    public interface Callback {
        void onCancelled();

        void onDataSelected(Calendar firstDate, Calendar secondDate, int hours, int minutes);
    }

    private boolean single = true;
    private Calendar first;
    private Calendar second;
    private Callback callback;
    private boolean reported;

    public SlyCalendarDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public SlyCalendarDialog setStartDate(Date date) {
        first = day(date.getTime());
        return this;
    }

    public SlyCalendarDialog setEndDate(Date date) {
        second = day(date.getTime());
        return this;
    }

    public SlyCalendarDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (first == null) first = day(System.currentTimeMillis());
        if (single || second != null && !second.after(first)) second = null;

        final TextView range = new TextView(requireContext());
        range.setPadding(32, 16, 32, 0);
        final CalendarView calendar = new CalendarView(requireContext());
        calendar.setDate(first.getTimeInMillis(), false, true);
        calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            if (single || second != null || !picked.after(first)) {
                first = picked;
                second = null;
            } else {
                second = picked;
            }
            showRange(range);
        });
        showRange(range);

        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(range);
        content.addView(calendar);

        return new AlertDialog.Builder(requireContext())
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    reported = true;
                    if (callback != null) {
                        callback.onDataSelected(first, second, first.get(Calendar.HOUR_OF_DAY), first.get(Calendar.MINUTE));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!reported && callback != null) {
            reported = true;
            callback.onCancelled();
        }
    }

    private void showRange(TextView view) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String text = format.format(first.getTime());
        if (second != null) text += " \u2013 " + format.format(second.getTime());
        view.setText(text);
    }

    private static Calendar day(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
