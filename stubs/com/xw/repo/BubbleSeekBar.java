// Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar, 3.20-lite), which no registry serves.
package com.xw.repo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * A seek bar between min and max, drawn by a platform SeekBar. With autoAdjustSectionMark it moves
 * in whole sections. Setting the progress from code (setProgress, or build()) reports
 * onProgressChanged and then getProgressOnFinally with fromUser false; a drag or tap reports
 * onProgressChanged while it moves, and getProgressOnActionUp and getProgressOnFinally when it
 * ends.
 */
public class BubbleSeekBar extends FrameLayout {

    private static final int CONTINUOUS_STEPS = 1000;

    private final SeekBar seekBar;
    private final BubbleConfigBuilder configBuilder = new BubbleConfigBuilder(this);
    private OnProgressChangedListener onProgressChangedListener;
    private float min = 0f;
    private float max = 100f;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        seekBar.setMax(CONTINUOUS_STEPS);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER_VERTICAL));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && onProgressChangedListener != null) {
                    onProgressChangedListener.onProgressChanged(BubbleSeekBar.this, getProgress(), getProgressFloat(), true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (onProgressChangedListener != null) {
                    onProgressChangedListener.getProgressOnActionUp(BubbleSeekBar.this, getProgress(), getProgressFloat());
                    onProgressChangedListener.getProgressOnFinally(BubbleSeekBar.this, getProgress(), getProgressFloat(), true);
                }
            }
        });
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return configBuilder;
    }

    public OnProgressChangedListener getOnProgressChangedListener() {
        return onProgressChangedListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;
    }

    public int getProgress() {
        return Math.round(getProgressFloat());
    }

    /**
     * In continuous mode the value moves in steps of (max - min) / 1000, e.g. 0.1 for a range of 0
     * to 100, while the library works it out from the thumb's position along the track.
     */
    public float getProgressFloat() {
        return min + (max - min) * seekBar.getProgress() / seekBar.getMax();
    }

    public void setProgress(float progress) {
        float clamped = Math.max(min, Math.min(max, progress));
        seekBar.setProgress(Math.round((clamped - min) / (max - min) * seekBar.getMax()));
        if (onProgressChangedListener != null) {
            onProgressChangedListener.onProgressChanged(this, getProgress(), getProgressFloat(), false);
            onProgressChangedListener.getProgressOnFinally(this, getProgress(), getProgressFloat(), false);
        }
    }

    void config(BubbleConfigBuilder builder) {
        min = builder.min;
        max = builder.max;
        // Snapping to section marks makes each section one step of the platform bar.
        seekBar.setMax(builder.autoAdjustSectionMark && builder.sectionCount > 0 ? builder.sectionCount : CONTINUOUS_STEPS);
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(builder.trackColor));
        seekBar.setProgressTintList(ColorStateList.valueOf(builder.secondTrackColor));
        seekBar.setThumbTintList(ColorStateList.valueOf(builder.thumbColor));
        setProgress(builder.progress);
    }

    public interface OnProgressChangedListener {

        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
