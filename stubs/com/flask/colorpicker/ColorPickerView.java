// Stand-in for QuadFlask colorpicker (com.github.QuadFlask:colorpicker), which no registry serves.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Picks an opaque colour with three sliders (hue, saturation, brightness) above a swatch that
 * shows the current colour. The wheel type is accepted for the builder's sake; every type shows
 * the same sliders.
 */
public class ColorPickerView extends LinearLayout {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final float[] hsv = new float[3];
    private final View swatch;
    private final SeekBar hue;
    private final SeekBar saturation;
    private final SeekBar value;

    public ColorPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, 0);
        swatch = new View(context);
        addView(swatch, new LayoutParams(LayoutParams.MATCH_PARENT, pad * 3));
        hue = addSlider(context, "Hue", 360);
        saturation = addSlider(context, "Saturation", 100);
        value = addSlider(context, "Brightness", 100);
        setSelectedColor(Color.WHITE);
    }

    private SeekBar addSlider(Context context, String label, int max) {
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.DKGRAY);
        addView(text);
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                hsv[0] = hue.getProgress();
                hsv[1] = saturation.getProgress() / 100f;
                hsv[2] = value.getProgress() / 100f;
                swatch.setBackgroundColor(getSelectedColor());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(bar);
        return bar;
    }

    /**
     * Moves the sliders to the colour; its alpha is dropped, since the picker only gives opaque
     * colours.
     */
    public void setSelectedColor(int color) {
        float[] start = new float[3];
        Color.colorToHSV(color, start);
        hue.setProgress(Math.round(start[0]));
        saturation.setProgress(Math.round(start[1] * 100));
        value.setProgress(Math.round(start[2] * 100));
    }

    public int getSelectedColor() {
        return Color.HSVToColor(hsv);
    }
}
