// Stand-in for com.pedromassango:doubleclick (not served): tells one click from two within 200 ms.
package com.pedromassango.doubleclick;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class DoubleClick implements View.OnClickListener {
    private static final long DELAY = 200;
    private final DoubleClickListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int clicks;

    public DoubleClick(DoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final View view) {
        // The first click starts the window; clicks inside it are only counted.
        if (++clicks > 1) return;
        handler.postDelayed(() -> {
            if (clicks >= 2) listener.onDoubleClick(view);
            else listener.onSingleClick(view);
            clicks = 0;
        }, DELAY);
    }
}
