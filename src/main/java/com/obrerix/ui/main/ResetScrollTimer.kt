/*
 * A 60-second countdown with one-second ticks that resets the shared positionScrollLastSave to 0
 * when it finishes.
 */
package com.obrerix.ui.main

import android.os.CountDownTimer

class ResetScrollTimer : CountDownTimer(60 * 1000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        MainActivity.positionScrollLastSave = 0
    }
}
