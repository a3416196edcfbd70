// Stand-in for QuadFlask colorpicker (com.github.QuadFlask:colorpicker), which no registry serves.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Called by the positive button of a colour picker dialog with the colour that was picked.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
