/*
 * Draws a filled sine wave along the bottom of the view. onSizeChanged derives the wavelength and
 * angular frequency from the width, calculatePath rebuilds mPath, and onDraw fills that cached
 * path. After construction, only setWaveColor changes the look; the other attributes are read once
 * from XML.
 */
package com.obrerix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.garretro.android.R;

public class WaveView extends View {
    private final int DEFAULT_WAVE_HEIGHT = 16;
    private final int DEFAULT_WAVE_OFFSET_PERCENT = 50;
    private final float DEFAULT_WAVE_MULTIPLE = 1.5f;
    /**
     * Horizontal gap in pixels between sampled points; a smaller gap gives a smoother curve.
     */
    private final float X_SPACE = 20;

    private float mWaveLength;
    private int left, right;
    private int mWaveHeight;
    private float mWaveMultiple;
    private float mWaveOffsetPercent;
    private float mMaxRight;

    private Path mPath = new Path();
    private Paint mPaint = new Paint();
    private float mOffset = 0;
    private double omega;

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        mWaveHeight = typedArray.getDimensionPixelSize(R.styleable.WaveView_waveHeight, DEFAULT_WAVE_HEIGHT);
        mWaveMultiple = typedArray.getFloat(R.styleable.WaveView_waveMultiple, DEFAULT_WAVE_MULTIPLE);
        mWaveOffsetPercent = typedArray.getFloat(R.styleable.WaveView_waveOffsetPercent, DEFAULT_WAVE_OFFSET_PERCENT);
        int color = typedArray.getColor(R.styleable.WaveView_waveColor, Color.DKGRAY);
        mPaint.setColor(color);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    public void setWaveColor(int waveColor) {
        mPaint.setColor(waveColor);
        invalidate();
    }

    private void calculatePath() {
        mPath.reset();
        // Phase shift as a fraction of width, e.g. 50% of a 1000px view shifts the wave by 500px.
        mOffset = mMaxRight * mWaveOffsetPercent / 100;
        float y;
        mPath.moveTo(left, 0);
        // When the width is not a multiple of 20, the last sample falls short of mMaxRight and the
        // lineTo below bridges the gap.
        for (float x = 0; x <= mMaxRight; x += X_SPACE) {
            // y stays between getHeight() - 2 * mWaveHeight and getHeight(). Because the path
            // starts and ends at y = 0, the fill covers the area above the curve.
            y = getHeight() - (float) ((mWaveHeight * Math.sin(omega * (mOffset + x))) + mWaveHeight);
            mPath.lineTo(x, y);
        }

        mPath.lineTo(right, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        startWave();
        calculatePath();
        invalidate();
    }

    private void startWave() {
        // With zero width, omega stays 0, so the curve collapses to the single point x = 0.
        if (getWidth() != 0) {
            final int width = getWidth();
            // The sine covers half a period across mWaveLength, e.g. width 1000 with multiple 1.5
            // gives 1500px and omega ≈ 0.0021.
            mWaveLength = width * mWaveMultiple;
            left = 0;
            right = width;
            mMaxRight = width;
            omega = Math.PI / mWaveLength;
        }
    }
}
