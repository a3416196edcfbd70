/*
 * A picker that formats a single Date with each pattern in dayFormats and lists the results as
 * rows. A tap reports the row's index, not the text, so the caller must map the index back to the
 * same pattern order. Close and an outside tap dismiss the dialog without reporting.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.garretro.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows today's date in a few styles; a tap hands the style's position to onDoneListener and
 * closes.
 */
class SelectToDayDialog(val activity: Activity, val onDoneListener: OnDoneListener) :
        Dialog(activity, R.style.DialogTheme) {

    /**
     * The index in this list is the position reported to the listener. For example, a tap on the
     * "d MMM" row reports 3, so reordering or inserting patterns changes what callers receive.
     */
    private val dayFormats = listOf("EEE", "EEEE", "EEE d", "d MMM", "EEE d MMM")

    override fun show() {
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_select_list)
        findViewById<TextView>(R.id.tvTitle).text = "Day today"
        val listItems = findViewById<LinearLayout>(R.id.listItems)
        // One Date is taken for all rows, so every style shows the same moment.
        val today = Date()
        dayFormats.forEachIndexed { position, format ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_select_list, listItems, false)
            // The default locale sets the day and month names in each row.
            row.findViewById<TextView>(R.id.tvName).text = SimpleDateFormat(format, Locale.getDefault()).format(today)
            row.setOnClickListener {
                onDoneListener.doneAction(position)
                dismiss()
            }
            listItems.addView(row)
        }
        findViewById<TextView>(R.id.btnClose).setOnClickListener { dismiss() }
    }

    interface OnDoneListener {
        /**
         * The position counts from 0 in dayFormats order.
         */
        fun doneAction(position: Int)
    }
}
