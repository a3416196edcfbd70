// Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar, 3.20-lite), which no registry serves.
package com.xw.repo;

import android.graphics.Color;

/**
 * Collects a BubbleSeekBar's settings; build() applies them to the bar. The bar shows no bubble
 * and no section texts, so hideBubble, sectionTextSize and sectionTextPosition change nothing, and
 * a tap always moves the thumb (touchToSeek).
 */
public class BubbleConfigBuilder {

    private final BubbleSeekBar bubbleSeekBar;
    float min = 0f;
    float max = 100f;
    float progress = 0f;
    int sectionCount = 10;
    int trackColor = Color.GRAY;
    int secondTrackColor = Color.BLUE;
    int thumbColor = Color.BLUE;
    boolean autoAdjustSectionMark = false;

    BubbleConfigBuilder(BubbleSeekBar bubbleSeekBar) {
        this.bubbleSeekBar = bubbleSeekBar;
    }

    public void build() {
        bubbleSeekBar.config(this);
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public BubbleConfigBuilder sectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public BubbleConfigBuilder trackColor(int trackColor) {
        this.trackColor = trackColor;
        return this;
    }

    public BubbleConfigBuilder secondTrackColor(int secondTrackColor) {
        this.secondTrackColor = secondTrackColor;
        return this;
    }

    public BubbleConfigBuilder thumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        return this;
    }

    public BubbleConfigBuilder hideBubble() {
        return this;
    }

    public BubbleConfigBuilder sectionTextSize(int sectionTextSize) {
        return this;
    }

    public BubbleConfigBuilder touchToSeek() {
        return this;
    }

    public BubbleConfigBuilder autoAdjustSectionMark() {
        this.autoAdjustSectionMark = true;
        return this;
    }

    public BubbleConfigBuilder sectionTextPosition(int sectionTextPosition) {
        return this;
    }
}
