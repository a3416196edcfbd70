package com.obrerix.utils

import android.os.CountDownTimer
import android.view.Gravity
import android.widget.Toast
import com.obrerix.PhoneTagsApp

object Toaster {
    // Re-shows a short toast every second until the requested duration has passed.
    fun makeLongToast(text: String?, durationInMillis: Long) {
        // Call from a thread with a Looper, normally the main thread; both Toast and
        // CountDownTimer need one.
        val t = Toast.makeText(
            PhoneTagsApp.getInstance().getApplicationContext(),
            text,
            Toast.LENGTH_SHORT
        )
        t.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 0, 100)
        // For example, 5000 ms gives a 5000 ms countdown, and any request up to 1000 ms gets the
        // 1000 ms minimum.
        val countDownDuration = Math.max(durationInMillis, 1000L)
        object : CountDownTimer(countDownDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                t.show()
            }

            override fun onFinish() {
                // The toast is hidden as soon as the countdown ends.
                t.cancel()
            }
        }.start()
    }
}
