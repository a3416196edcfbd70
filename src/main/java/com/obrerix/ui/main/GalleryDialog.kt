/*
 * Shows a full-screen dialog with a three-column grid of media, lets the user pick items, and
 * hands the picks back through onSentMedia. The constructor arguments live only in fields, which
 * is why a restored copy closes in onCreate. GalleryAdapter owns the media list, and the
 * isSelected flags on its items are the state read by the send button, the select-all toggle and
 * the dismiss listener. In message mode each change of selection is passed on at once, while in
 * email mode the send button opens an ACTION_SEND chooser. The toolbar shows either the given
 * title or a count such as "(2) Pics Selected".
 */
package com.obrerix.ui.main

import android.Manifest
import android.graphics.Color
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.base.BaseActivity
import com.obrerix.model.CallMessageData
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.Utils
import com.obrerix.view.widget.MessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * isEmail switches the layout and the send behaviour between email mode and message mode, and it
 * is passed to every onSentMedia call from the dismiss listener.
 */
class GalleryDialog(
    activity: BaseActivity<*, *>? = null,
    private val messageData: CallMessageData? = null,
    private val title: String = "",
    private val selectedPics: ArrayList<Media>? = null,
    val isEmail: Boolean = false,
    val onSentMedia: (selectedImages: ArrayList<Media>, isEmail: Boolean) -> Unit = { _, _ -> }
) : DialogFragment() {

    // Unset only in a restored copy, which closes in onCreate.
    lateinit var activity: BaseActivity<*, *>
        private set

    // The property is assigned only when a non-null activity is passed, so a dialog built without
    // one leaves it unset.
    init {
        if (activity != null) this.activity = activity
    }

    private var mSettings: Settings? = null
    // Created only after storage permission is granted, so code that reads it before then must
    // check isInitialized, as the dismiss listener does.
    private lateinit var mAdapter: GalleryAdapter
    // Read from the application component when the dialog is constructed, and used only for the
    // font size setting.
    private val sharedPreferenceHelper: SharedPreferenceHelper =
        PhoneTagsApp.instance.component.sharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system restores after a rotation or a restart has lost what it was
        // built with, so it closes before its view is made.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists by then.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Every close path (back buttons, back key, send) ends here and, once the grid is built,
        // reports the items the adapter currently flags as selected.
        dialog?.setOnDismissListener {
            if (::mAdapter.isInitialized) {
                onSentMedia(ArrayList(mAdapter.listOfAllImages.filter { it.isSelected }), isEmail)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-empty title wins; otherwise the count comes from the preselected list, e.g. 3
        // items give "(3) Pics Selected" and a null or empty list gives "(0) Pics Selected".
        if (title.isNotEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.toolbar)?.text = title
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.toolbar)?.text =
                "(${(if (selectedPics != null && selectedPics.isNotEmpty()) selectedPics.size else 0)}) Pics Selected".trim()
        }

        requireView().findViewById<AppCompatImageView>(R.id.btnBack).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.btnBackText).setOnClickListener {
            dismiss()
        }

        // requestEach emits one result for the single permission; the grid is built only if it is
        // granted, and a denial closes the dialog.
        RxPermissions(this@GalleryDialog).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { permission ->
                if (permission.granted) {
                    requireView().findViewById<RecyclerView>(R.id.rv_media)?.run {
                        layoutManager = GridLayoutManager(context, 3)
                        // The adapter starts from the preselected media, or an empty list, and
                        // calls the lambda with the current selection after each change.
                        mAdapter = GalleryAdapter(
                            selectedPics ?: arrayListOf(),
                            isEmail,
                            activity
                        ) { selectedPics ->
                            if (isEmail.not()) {
                                // In message mode each change is reported with isEmail false; an
                                // empty selection also closes the dialog, and the dismiss listener
                                // then reports again from the adapter.
                                onSentMedia(selectedPics ?: arrayListOf(), false)
                                if (selectedPics == null || selectedPics.isEmpty()) {
                                    dismiss()
                                }
                            }
                            // Runs in both modes and replaces any title with the count.
                            requireView().findViewById<AppCompatTextView>(R.id.toolbar)?.text =
                                "(${(if (selectedPics != null && selectedPics.isNotEmpty()) selectedPics.size else 0)}) Pics Selected".trim()
                        }
                        adapter = mAdapter

                    }
                } else {
                    dismiss()
                }
            }

        context?.run {
            // Font sizes in the content layout are scaled to the stored setting; this is skipped
            // if the fragment has no context.
            Utils.updateFontSizes(
                this,
                requireView().findViewById<ConstraintLayout>(R.id.layoutContent),
                sharedPreferenceHelper.settingsFontSizeText()
            )
        }

        requireView().findViewById<AppCompatTextView>(R.id.icEmailMsg).apply {
            // messageData and its callMessage must be non-null here; the email and SMS icons turn
            // grey when the message is not scheduled.
            if (!messageData?.callMessage?.isScheduled!!) {
                setTextColor(Color.GRAY)
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.icSMSMsg).apply {
            if (!messageData?.callMessage?.isScheduled!!) {
                setTextColor(Color.GRAY)
            }
        }

        // The message button appears only in message mode.
        if (!isEmail) {
            requireView().findViewById<LinearLayout>(R.id.btnMessage).visibility =
                View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.btnSend)?.run {
            text = this@GalleryDialog.getString(R.string.send)
            if (isEmail) {
                text = this@GalleryDialog.getString(R.string.email_picture)
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.icBtSend)?.run {
            visibility = if (isEmail) View.GONE else View.VISIBLE
        }


        requireView().findViewById<LinearLayout>(R.id.viewSend)?.setOnClickListener {
            // Only the first selected item's path goes into EXTRA_STREAM; the dialog closes
            // whether or not anything was selected, and the dismiss listener then reports the
            // selection.
            val selectedImages = ArrayList(mAdapter.listOfAllImages.filter { it.isSelected })
            if (selectedImages.isNotEmpty()) {
                val emailIntent = Intent(Intent.ACTION_SEND).apply {
                    setType("image/*")
                    putExtra(Intent.EXTRA_EMAIL, "")
                    putExtra(Intent.EXTRA_SUBJECT, "Email pictures")
                    putExtra(Intent.EXTRA_TEXT, "From Shapee")
                    putExtra(Intent.EXTRA_STREAM, Uri.parse(selectedImages[0].path))
                }
                startActivity(Intent.createChooser(emailIntent, "Send mail..."))
            }
            dismiss()
        }

        // The toggle starts out selected, so the first tap clears its flag and takes the second
        // branch below.
        requireView().findViewById<TextView>(R.id.btnSelectAll).isSelected = true

        requireView().findViewById<TextView>(R.id.btnSelectAll)?.setOnClickListener {
            requireView().findViewById<TextView>(R.id.btnSelectAll).isSelected =
                !requireView().findViewById<TextView>(R.id.btnSelectAll).isSelected
            val isSelectedAll =
                requireView().findViewById<TextView>(R.id.btnSelectAll).isSelected
            // When the flag turns on, every item is cleared; when it turns off, every item is
            // marked, e.g. 12 items give "(12) Pics Selected". A non-empty title then replaces
            // either text.
            if (isSelectedAll) {
                mAdapter.listOfAllImages.forEach { it.isSelected = false }
                requireView().findViewById<AppCompatTextView>(R.id.toolbar)?.text =
                    "(0) Pics Selected"
            } else {
                mAdapter.listOfAllImages.forEach { it.isSelected = true }
                requireView().findViewById<AppCompatTextView>(R.id.toolbar)?.text =
                    "(${mAdapter.listOfAllImages.size}) Pics Selected".trim()
            }
            // A full refresh is used because every item's flag may have changed.
            mAdapter.notifyDataSetChanged()
            if (title.isNotEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.toolbar)?.text = title
            }
        }

        requireView().findViewById<LinearLayout>(R.id.btnMessage)?.setOnClickListener {
            // Opens a MessageDialog with the host activity and the same message data.
            MessageDialog(activity, messageData).show()
        }
        // Consumes every key event; only the back key closes the dialog
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                dismiss()
            }
            true
        }
    }
}
