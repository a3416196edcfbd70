/*
 * A DialogFragment that inflates a fixed layout and wires its Close button. All of the content
 * comes from the layout.
 */
package com.obrerix.view.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garretro.android.R
import com.obrerix.base.BaseActivity

/**
 * Explains the "time stamp on the first record" setting with a sample of two records.
 */
class HintShowTimestampFirstRecordDialog(activity: BaseActivity<*, *>? = null) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The sample records live in this layout, so changing the example means editing it there.
        return inflater.inflate(R.layout.dialog_hint_show_timestamp_first_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close is the only control this code wires.
        view.findViewById<TextView>(R.id.btnClose).setOnClickListener { dismiss() }
    }
}
