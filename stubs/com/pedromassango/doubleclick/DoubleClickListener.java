// Stand-in for com.pedromassango:doubleclick (not served): the listener interface of DoubleClick.
package com.pedromassango.doubleclick;

import android.view.View;

public interface DoubleClickListener {
    void onSingleClick(View view);

    void onDoubleClick(View view);
}
