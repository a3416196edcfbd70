/*
 * Shows a centred horizontal row of circular dots with at most one highlighted. init resolves
 * colors, applies any XML attributes, then calls invalidateView, which rebuilds every dot as a new
 * child View with its own circle drawable. setSelectedPosition later recolors only the newly
 * selected and previously selected children in place, so it depends on the child list matching
 * mCount. The count and color setters discard and rebuild all dots.
 */
package com.obrerix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.garretro.android.R;

public class DotIndicatorView extends LinearLayout {

    /**
     * The default of 4 holds only for the code constructor; inflating from XML replaces it with
     * the dotCount attribute or 0. A position of -1 means no dot is selected.
     */
    private int mCount = 4;
    private int mSelectedPosition = -1;
    /**
     * These briefly hold resource IDs; init replaces them with resolved color ints before any
     * drawing.
     */
    private int mSelectedColor = R.color.indicator_check;
    private int mUnselectedColor = R.color.indicator_uncheck;

    public DotIndicatorView(Context context) {
        super(context);
        init(null);
    }

    public DotIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DotIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setGravity(Gravity.CENTER_HORIZONTAL);
        mSelectedColor = ContextCompat.getColor(getContext(), R.color.indicator_check);
        mUnselectedColor = ContextCompat.getColor(getContext(), R.color.indicator_uncheck);

        if (attrs != null) {
            final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DotIndicatorView);

            // When inflated from XML, each absent attribute falls back to 0. That gives position
            // 0, no dots for count 0, and color 0 (fully transparent), which replaces the colors
            // resolved just above.
            mSelectedPosition = ta.getInteger(R.styleable.DotIndicatorView_dotSelectedPosition, 0);
            mCount = ta.getInteger(R.styleable.DotIndicatorView_dotCount, 0);
            mSelectedColor = ta.getColor(R.styleable.DotIndicatorView_dotSelectedColor, 0);
            mUnselectedColor = ta.getColor(R.styleable.DotIndicatorView_dotUnselectedColor, 0);

            ta.recycle();
        }

        invalidateView();
    }

    public void invalidateView() {
        // Clears old dots first so repeated calls replace the row instead of appending to it.
        removeAllViews();

        int indicatorSize = (int) getResources().getDimension(R.dimen.tutorial_indicator_size);
        int indicatorPadding = (int) convertDpToPx(getContext(), 2.0f);
        // Both parameter sets carry the same size and 2dp margins, so selection changes only a
        // dot's color.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        params.setMargins(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);
        LinearLayout.LayoutParams paramsDefault = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        paramsDefault.setMargins(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);


        for (int i = 0; i < mCount; i++) {
            View indicator = new View(getContext());

            // mutate gives each dot its own drawable state; without it, setColor on one dot could
            // recolor every dot sharing the resource. The cast requires bg_circle to inflate to a
            // GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) getDrawable(getContext(), R.drawable.bg_circle).mutate();
            // A position of -1 or one at or beyond mCount matches no index, so every dot stays
            // unselected.
            if (i == mSelectedPosition){
                indicator.setLayoutParams(params);
                drawable.setColor(mSelectedColor);
            }else{
                indicator.setLayoutParams(paramsDefault);
                drawable.setColor(mUnselectedColor);
            }

            indicator.setBackground(drawable);

            addView(indicator);
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int selectedPos) {
        // Ignores out-of-range and unchanged positions, so with mCount 0 every call is a no-op.
        if (selectedPos < 0 || selectedPos >= mCount || selectedPos == mSelectedPosition) return;

        int indicatorSize = (int) getResources().getDimension(R.dimen.tutorial_indicator_size);
        int indicatorPadding = (int) convertDpToPx(getContext(), 2.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        params.setMargins(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);
        LinearLayout.LayoutParams paramsDefault = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        paramsDefault.setMargins(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);

        // Indexes children directly; this holds because every change to mCount goes through
        // setCount, which rebuilds the row.
        getChildAt(selectedPos).setLayoutParams(params);
        changeShapeColor(mSelectedColor, getChildAt(selectedPos));
        // No previous dot to reset while nothing has been selected yet
        if (mSelectedPosition >= 0 && mSelectedPosition < getChildCount()) {
            getChildAt(mSelectedPosition).setLayoutParams(paramsDefault);
            changeShapeColor(mUnselectedColor, getChildAt(mSelectedPosition));
        }

        // Updated last so the reset above still sees the previous index.
        mSelectedPosition = selectedPos;
    }

    public int getCount() {
        return mCount;
    }

    /**
     * mSelectedPosition is not clamped here; if it falls outside the new count, no dot is
     * highlighted.
     */
    public void setCount(int count) {
        this.mCount = count;

        invalidateView();
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.mSelectedColor = selectedColor;

        invalidateView();
    }

    public int getUnselectedColor() {
        return mUnselectedColor;
    }

    public void setUnselectedColor(int mUnselectedColor) {
        this.mUnselectedColor = mUnselectedColor;

        invalidateView();
    }

    /**
     * Scales by display density, e.g. 2dp at density 2.0 gives 4px; callers cast to int, which
     * truncates.
     */
    public float convertDpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Each view's background must be a GradientDrawable, as the dots built by invalidateView are.
     */
    public void changeShapeColor(int color, View...views)
    {
        for (View view: views) {
            GradientDrawable bgShape = (GradientDrawable)view.getBackground();
            bgShape.setColor(color);
        }
    }

    public Drawable getDrawable(Context context, int drawable){
        return ContextCompat.getDrawable(context,drawable);
    }
}
