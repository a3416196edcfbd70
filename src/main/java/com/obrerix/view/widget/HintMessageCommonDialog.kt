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
 * Explains a setting: title bar, an optional subtitle (hidden when empty) and the hint text,
 * closed by its Close button. Shown with show(fragmentManager, tag).
 */
class HintMessageCommonDialog(private val baseActivity: BaseActivity<*, *>? = null,
                              val title: String = "",
                              val subTitle: String = "",
                              val message: String = "") : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system restores after a rotation or a restart has lost what it was
        // built with, so it closes before its view is made.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Full width; the height follows the text.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_hint_message_common, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<TextView>(R.id.tvSubTitle).apply {
            text = subTitle
            visibility = if (subTitle.isEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tvMessage).text = message
        view.findViewById<TextView>(R.id.btnClose).setOnClickListener { dismiss() }
    }
}
