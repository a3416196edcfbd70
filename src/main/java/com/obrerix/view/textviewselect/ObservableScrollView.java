/*
 * Forwards each scroll change, after ScrollView has handled it, to a single listener slot.
 * SelectableTextView registers itself there so its selection handles follow scrolling.
 */
package com.obrerix.view.textviewselect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells one OnScrollChangedListener about every scroll change.
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Holds one listener only; a later setter call replaces the earlier one, and null stops
     * forwarding.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
