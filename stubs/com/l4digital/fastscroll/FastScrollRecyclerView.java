// Stand-in for com.l4digital.fastscroll:fastscroll (not served): a RecyclerView whose section bubble
// can be switched on and off.
package com.l4digital.fastscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FastScrollRecyclerView extends RecyclerView {
    public FastScrollRecyclerView(Context context) {
        super(context);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBubbleVisible(boolean visible) {
        setVerticalScrollBarEnabled(visible);
    }
}
