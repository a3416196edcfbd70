package com.obrerix.view.textviewselect;

/**
 * Implemented to observe scrolling of an ObservableScrollView, receiving current and previous
 * positions.
 */
public interface OnScrollChangedListener {
    /**
     * method called on scroll change
     */
    void onScrollChanged(ObservableScrollView myScrollView, int x, int y, int oldx, int oldy);
}
