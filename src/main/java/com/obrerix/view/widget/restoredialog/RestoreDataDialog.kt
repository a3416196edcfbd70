/*
 * Restores backed-up data from five .csv files, each holding a JSON array, into the app. The
 * dialog's toggle buttons choose which of records, quick messages, quick tags, web links and
 * appointments to read, and whether each file is deleted once its data is stored. Tapping export
 * asks for a storage read permission and then starts one asynchronous read per selected file.
 * startWork and endWork count the pending reads, and the read that brings the count to zero calls
 * handelResultRestore. That method either shows a dialog linking to storage settings, when every
 * read came back empty, or reports success, sends a broadcast and closes.
 */
package com.obrerix.view.widget.restoredialog

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.DialogRestoreDataBinding
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.obrerix.base.BaseActivity
import com.obrerix.base.BaseDialogFragment
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData
import com.obrerix.model.QuickMsgItem
import com.obrerix.model.QuickTag
import com.obrerix.model.WebLink
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.CommonUtils

/**
 * Built with the activity it works for. The file reads, the permission request, the toasts and the
 * alert all use that activity rather than the fragment's own context.
 */
class RestoreDataDialog(activity: BaseActivity<*, *>? = null) : BaseDialogFragment<DialogRestoreDataBinding, RestoreDialogViewModel>(), RestoreDialogNavigator {
    // Unset only in a restored copy, which closes in onCreate.
    private lateinit var activity: BaseActivity<*, *>

    init {
        // A null argument leaves the field unset, so any use of activity throws until it is
        // assigned.
        if (activity != null) this.activity = activity
    }

    /**
     * Kept so that the link inside the empty-backup alert can close that alert before it opens
     * settings.
     */
    var alertDialogStoragePermission: AlertDialog? = null
    /**
     * Delegates to the base class's viewModel property, so each read sees whatever getViewModel
     * last assigned.
     */
    private val currentViewModel: RestoreDialogViewModel by this::viewModel
    /**
     * Number of file reads still pending. Zero means idle, and export taps are ignored while it is
     * above zero.
     */
    private var totalWork = 0
    /**
     * Each of these holds the text last read from its file, or an empty string when the read gave
     * nothing. They are never cleared between taps, so a category left unselected keeps the text
     * from an earlier run.
     */
    private var mainViewDataStr = ""
    private var quickMsgDataStr = ""
    private var quickTagDataStr = ""
    private var webLinkDataStr = ""
    private var apptDataStr = ""
    private var apptDataArr = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system restores after a rotation or a restart has lost what it was
        // built with, so it closes before its view is made.
        if (savedInstanceState != null) dismiss()
    }

    override fun getBindingVariable() = BR.viewModel

    override fun getViewModel(): RestoreDialogViewModel {
        // The view model is scoped to this fragment. It must be stored before currentViewModel is
        // read, because that property reads through to it.
        viewModel = ViewModelProviders.of(this, viewFactory).get(RestoreDialogViewModel::class.java)
        currentViewModel.setNavigator(this)
        return currentViewModel
    }

    override fun getLayoutId() = R.layout.dialog_restore_data

    /**
     * Every category and the keep-file option start selected, so an export with no changes
     * restores all five files and leaves them in place.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        binding.btnMainView.isSelected = true
        binding.btnQuickMsgs.isSelected = true
        binding.btnQuickTag.isSelected = true
        binding.btnWeblinks.isSelected = true
        binding.btnAppts.isSelected = true
        binding.btnKeepFile.isSelected = true

        // Delete and keep act as a pair in which exactly one is selected. Later steps check only
        // btnDeleteFile.
        binding.btnDeleteFile.setOnClickListener {
            binding.btnDeleteFile.isSelected = true
            binding.btnKeepFile.isSelected = false
        }

        binding.btnKeepFile.setOnClickListener {
            binding.btnDeleteFile.isSelected = false
            binding.btnKeepFile.isSelected = true
        }

        // Each category button flips its own state, independent of the others.
        binding.btnMainView.setOnClickListener {
            binding.btnMainView.isSelected = !binding.btnMainView.isSelected
        }

        binding.btnQuickMsgs.setOnClickListener {
            binding.btnQuickMsgs.isSelected = !binding.btnQuickMsgs.isSelected
        }

        binding.btnQuickTag.setOnClickListener {
            binding.btnQuickTag.isSelected = !binding.btnQuickTag.isSelected
        }

        binding.btnWeblinks.setOnClickListener {
            binding.btnWeblinks.isSelected = !binding.btnWeblinks.isSelected
        }

        binding.btnAppts.setOnClickListener {
            binding.btnAppts.isSelected = !binding.btnAppts.isSelected
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnExport.setOnClickListener {
            // On API 33 and up the video media permission is requested, and below that the
            // external storage read permission. A denial does nothing at all.
            RxPermissions(activity)
                    .request(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { isGranted: Boolean ->
                        if (isGranted && totalWork == 0) {
                            // A tap while reads are still pending is ignored, otherwise the
                            // counter is reset. If nothing is selected, no task
                            // starts, handelResultRestore never runs, and only the toast below is
                            // shown.
                            totalWork = 0
                            // Each selected category adds one to the count before its read starts.
                            // The count reaches zero only after all of them, provided no read's
                            // callback runs before the later startWork calls in this block.
                            if (binding.btnMainView.isSelected) {
                                startWork()
                                CommonUtils.doAsyncData(activity, "Records.csv") {
                                    mainViewDataStr = it ?: ""
                                    // endWork is called before this file is parsed or stored, so
                                    // handelResultRestore judges by the read text alone. A file
                                    // that is present but is not valid JSON still counts and leads
                                    // to the success path.
                                    endWork {
                                        handelResultRestore()
                                    }
                                    if (mainViewDataStr.isNotEmpty()) {
                                        // The .csv content is parsed as a JSON array. Content that
                                        // is not valid JSON restores nothing and the file is kept.
                                        val listMessagesData: ArrayList<CallMessageData> = fromJsonOrNull(mainViewDataStr, Array<CallMessageData>::class.java) ?: return@doAsyncData
                                        val listMessages: ArrayList<CallMessage> = ArrayList()
                                        // The ids stored in the file are replaced by 0 on every
                                        // record before the list goes to insertCallMessage.
                                        listMessagesData.forEach { item ->
                                            item.callMessage.id = 0
                                            listMessages.add(item.callMessage)
                                        }
                                        currentViewModel.insertCallMessage(listMessages)
                                        // The file is removed only after parsing succeeded and the
                                        // data was handed on. A parse failure returns above and
                                        // leaves the file in place.
                                        if (binding.btnDeleteFile.isSelected) {
                                            CommonUtils.removeFileExist("Records.csv")
                                        }
                                    }
                                }.execute()
                            }
                            if (binding.btnQuickMsgs.isSelected) {
                                startWork()
                                CommonUtils.doAsyncData(activity, "QuickMsgs.csv") {
                                    quickMsgDataStr = it ?: ""
                                    endWork {
                                        handelResultRestore()
                                    }
                                    if (quickMsgDataStr.isNotEmpty()) {
                                        // The parsed list goes to the view model's
                                        // deleteAllQuickMsg. As with records, a parse failure
                                        // returns before that call.
                                        val listQuickMsgData: ArrayList<QuickMsgItem> = fromJsonOrNull(quickMsgDataStr, Array<QuickMsgItem>::class.java) ?: return@doAsyncData
                                        currentViewModel.deleteAllQuickMsg(listQuickMsgData)
                                        if (binding.btnDeleteFile.isSelected) {
                                            CommonUtils.removeFileExist("QuickMsgs.csv")
                                        }
                                    }
                                }.execute()
                            }
                            if (binding.btnWeblinks.isSelected) {
                                startWork()
                                CommonUtils.doAsyncData(activity, "Weblinks.csv") {
                                    webLinkDataStr = it ?: ""
                                    endWork {
                                        handelResultRestore()
                                    }
                                    if (webLinkDataStr.isNotEmpty()) {
                                        // The elvis return sits inside the argument, so invalid
                                        // JSON skips both the store and the file removal.
                                        currentViewModel.sharedPreferenceHelper.setWebLinkData(fromJsonOrNull(webLinkDataStr, Array<WebLink>::class.java) ?: return@doAsyncData)
                                        if (binding.btnDeleteFile.isSelected) {
                                            CommonUtils.removeFileExist("Weblinks.csv")
                                        }
                                    }
                                }.execute()
                            }
                            if (binding.btnQuickTag.isSelected) {
                                startWork()
                                CommonUtils.doAsyncData(activity, "QuickTag.csv") {
                                    quickTagDataStr = it ?: ""
                                    endWork {
                                        handelResultRestore()
                                    }
                                    if (quickTagDataStr.isNotEmpty()) {
                                        // Quick tags go to saveQuickTagSetting, and invalid JSON
                                        // skips both that call and the removal.
                                        currentViewModel.saveQuickTagSetting(fromJsonOrNull(quickTagDataStr, Array<QuickTag>::class.java) ?: return@doAsyncData)
                                        if (binding.btnDeleteFile.isSelected) {
                                            CommonUtils.removeFileExist("QuickTag.csv")
                                        }
                                    }
                                }.execute()
                            }
                            if (binding.btnAppts.isSelected) {
                                startWork()
                                CommonUtils.doAsyncData(activity, "Appointments.csv") {
                                    apptDataStr = it ?: ""
                                    endWork {
                                        handelResultRestore()
                                    }
                                    if (apptDataStr.isNotEmpty()) {
                                        // Appointments use the same CallMessageData format and the
                                        // same insertion path as the main records, and their ids
                                        // are also reset to 0.
                                        val listMessagesData: ArrayList<CallMessageData> = fromJsonOrNull(apptDataStr, Array<CallMessageData>::class.java) ?: return@doAsyncData
                                        val listMessages: ArrayList<CallMessage> = ArrayList()
                                        listMessagesData.forEach { item ->
                                            item.callMessage.id = 0
                                            listMessages.add(item.callMessage)
                                        }
                                        currentViewModel.insertCallMessage(listMessages)
                                        if (binding.btnDeleteFile.isSelected) {
                                            CommonUtils.removeFileExist("Appointments.csv")
                                        }
                                    }
                                }.execute()
                            }

                            // This check runs right after the reads are started. It is true only
                            // when nothing is selected, and in that case the count stays 0 and no
                            // result step ever runs.
                            if (!binding.btnMainView.isSelected && !binding.btnQuickMsgs.isSelected && !binding.btnWeblinks.isSelected && !binding.btnQuickTag.isSelected && !binding.btnAppts.isSelected) {
                                Toast.makeText(activity, getString(R.string.txt_plz_choose_files), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
        }
    }

    override fun onLoadCallMessage(callMessages: LiveData<List<CallMessageData>>) {}

    override fun onLoadedQuickMsgList(data: LiveData<List<QuickMsgItem>>) {}

    private fun handelResultRestore() {
        // Reached once per export, when the last pending read ends. The settings alert appears
        // only when every stored text is empty, for example when all selected files were missing
        // or empty. A single non-empty text is enough for the success branch.
        if (mainViewDataStr.isEmpty() && quickMsgDataStr.isEmpty() && webLinkDataStr.isEmpty() && quickTagDataStr.isEmpty() && apptDataStr.isEmpty() && apptDataArr.isEmpty()) {

            val text: String = getString(R.string.txt_files_backup_not_existing_msg)
            val message = SpannableStringBuilder()
            message.append(text)
            message.append(" ")
            // append returns message itself, so link and message are the same builder. The span
            // therefore runs from text.length, which is the space just added, to the current end.
            // With a 40-character text, the span starts at index 40.
            val link: SpannableStringBuilder = message.append("Systems File Manager \u2b24\u1450")
            link.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Draws the link in the paragraph color without an underline.
                        ds.color = ResourcesCompat.getColor(resources, R.color.colorParagraph, null)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        alertDialogStoragePermission?.dismiss();
                        // First tries the all-files access screen for this package, and falls back
                        // if starting it throws.
                        try {
                            val uri = Uri.parse("package:" + activity.packageName)
                            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                            startActivity(intent)
                        } catch (ex: Exception) {
                            // Below API 30 neither all-files screen exists; the app's details page opens.
                            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                                else Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                            startActivity(intent)
                        }
                    }
                }, text.length, link.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // SPAN_INCLUSIVE_EXCLUSIVE keeps this trailing text outside the clickable span,
            // because text added at the span's end is not included in it.
            message.append("should have storage enabled.")

            val builder = AlertDialog.Builder(activity);
            //set title for alert dialog
            builder.setTitle(getString(R.string.txt_files_backup_not_existing))
            //set message for alert dialog
            builder.setMessage(message)
            // This button only closes the alert. setCancelable(false) below means back presses and
            // outside taps do not close it.
            builder.setNegativeButton("Dismiss") { _, _ ->
            }
            //create the alert dialog and show it
            alertDialogStoragePermission = builder.create()
            alertDialogStoragePermission?.setCancelable(false)
            alertDialogStoragePermission?.show()
            // Make the textview clickable. Must be called after show()
            val view = alertDialogStoragePermission?.findViewById<TextView>(android.R.id.message)
            // The link reacts to taps only once LinkMovementMethod is set on the message view. The
            // !! throws if that view was not found.
            view!!.movementMethod = LinkMovementMethod.getInstance()

        } else {
            // On success the dialog tells local receivers through LocalBroadcastManager that the
            // quick-tag setting changed, and then closes.
            Toast.makeText(activity, getString(R.string.txt_import_success), Toast.LENGTH_SHORT).show()
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("com.garretro.android.staging.ACTION_QUICKTAG_SETTING_CHANGED"))
            this.dismiss()
        }
    }

    // Content that is not valid JSON gives null.
    private fun <T> fromJsonOrNull(json: String, type: Class<Array<T>>): ArrayList<T>? = try {
        // Gson returns null for input such as a JSON null literal, and that null passes straight
        // through. A JSON array becomes a new ArrayList. Syntax errors arrive as
        // JsonParseException or one of its subclasses and are caught, which gives null.
        Gson().fromJson(json, type)?.toCollection(ArrayList())
    } catch (e: JsonParseException) {
        null
    }

    private fun startWork() {
        // Must be called before the matching read starts, so that the count already covers that
        // read when it ends.
        totalWork += 1
    }

    private fun endWork(onDone: () -> Unit) {
        // onDone runs only when this call brings the count to exactly zero. With two reads
        // pending, the first end leaves 1, and the second end runs onDone.
        totalWork -= 1
        if (totalWork == 0) {
            onDone()
        }
    }
}
