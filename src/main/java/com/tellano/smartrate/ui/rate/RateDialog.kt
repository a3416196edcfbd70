/*
 * A non-cancelable dialog that shows the app icon and three buttons, each of which closes the
 * dialog and reports the choice back to RateDisplayer. On creation it builds a RatePresenter for
 * itself, injects it from SmartRate.component, and starts it.
 */
package com.tellano.smartrate.ui.rate

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.garretro.android.R
import com.tellano.smartrate.SmartRate
import com.tellano.smartrate.logic.RateDisplayer

/**
 * The rate prompt. Only its three buttons close it.
 */
class RateDialog(
    val activity: Activity,
    private val rateDisplayer: RateDisplayer
) : Dialog(activity, R.style.DialogTheme), RateView {

    override fun show() {
        // The window is sized to full width and content height before super.show() displays it.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer close the dialog.
        setCancelable(false)
        setContentView(R.layout.dialog_smart_rate)
        // Injection runs before start(), so the presenter's dependencies are set when it begins
        // work.
        RatePresenter(this).also { SmartRate.component.inject(it) }.start()

        findViewById<TextView>(R.id.btnRateNow).setOnClickListener {
            // Each button dismisses first, then calls RateDisplayer, which clears promptPending so
            // later resumes show no prompt.
            dismiss()
            rateDisplayer.rate(activity)
        }
        findViewById<TextView>(R.id.btnRateLater).setOnClickListener {
            dismiss()
            rateDisplayer.later()
        }
        findViewById<TextView>(R.id.btnRateNever).setOnClickListener {
            dismiss()
            rateDisplayer.never()
        }
    }

    override fun showAppIcon(icon: Drawable) {
        // Puts the given icon into the dialog's image view. This is RateView's callback for the
        // icon.
        findViewById<ImageView>(R.id.imvRateAppIcon).setImageDrawable(icon)
    }
}
