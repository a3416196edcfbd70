/*
 * Lets the user trim the stored call-message records to a chosen size, optionally writing backup
 * files first. On setup the dialog asks its view model for three data sets (logs, appointments,
 * quick messages) and keeps the continue button disabled behind a loading view until each observer
 * has reported to a shared DispatchGroup. The number typed in the edit field is how many records
 * to drop from the end of the list. After a pause in typing, the remaining front part becomes the
 * retained list. Continuing requests a storage permission, writes the backup strings if the backup
 * toggle is on, and passes the retained list to importCallMessageLogs. onImportDone then hands the
 * dropped tail to onDoneClick and closes.
 */
package com.obrerix.view.widget.devicerecords

import android.Manifest
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.DialogDeviceRecordBinding
import com.google.gson.Gson
import com.obrerix.base.BaseActivity
import com.obrerix.base.BaseDialogFragment
import com.obrerix.extension.gone
import com.obrerix.extension.visible
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData
import com.obrerix.model.DeviceRecord
import com.obrerix.model.QuickMsgItem
import com.obrerix.utils.Constants
import com.obrerix.utils.DispatchGroup
import com.obrerix.view.widget.HintMessageCommonDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.CommonUtils
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Takes the records to trim in data, a callback run when the all-files access check fails, and a
 * callback that receives the removed records after the import.
 */
class DeviceRecordDialog(
    activity: BaseActivity<*, *>? = null,
    val data: DeviceRecord = DeviceRecord(),
    val onPermissionClick: () -> Unit = {},
    val onDoneClick: (ArrayList<CallMessage>) -> Unit = {}
) : BaseDialogFragment<DialogDeviceRecordBinding, DeviceRecordViewModel>(), DeviceRecordNavigator {

    // Unset only in a restored copy, which closes in onCreate.
    private lateinit var activity: BaseActivity<*, *>

    init {
        if (activity != null) this.activity = activity
    }

    // Keeps the continue button locked until the three loads started in updateUI have each called
    // done from their observers.
    private var dispatchGroup: DispatchGroup? = null
    var lastTextEdit: Long = 0
    // Number of records at the front of the list that survive; loadData sets it to 0 for an
    // unusable choice, which the continue handler treats as below the 1000 minimum.
    private var totalItemKeep = 0

    // Backup payloads, filled by the observers or in updateUI and written to files only when the
    // backup toggle is selected.
    var mainViewDataStr = ""
    var quickMsgDataStr = ""
    var quickTagDataStr = ""
    var webLinkDataStr = ""
    var apptsDataStr = ""
    // Plain-text appointment summary, exported only when the appointment-text setting is on.
    var apptsDataInfoStr = StringBuilder()

    private var apptsPhoneArray = ArrayList<String>()
    // Full copy of the incoming records; its size is the base of every keep-count calculation.
    private var allCallMessage = arrayListOf<CallMessage>()
    // Front slice of the records, passed to importCallMessageLogs as the records to keep.
    var allCallMessageRetain = arrayListOf<CallMessage>()
    // Tail slice removed by the trim, rebuilt in onImportDone and handed to onDoneClick.
    private var allCallMessageDelete = arrayListOf<CallMessage>()

    var delay: Long = 1000 // 1 second after user stops typing
    var handler = Handler()
    // Each text change removes the pending copy, so only the last posted run fires, and it reloads
    // only if at least 500 ms have passed since the last edit.
    private val inputFinishChecker = Runnable {
        if (System.currentTimeMillis() > lastTextEdit + delay - 500) {
            loadData(getInputNumber())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system restores after a rotation or a restart has lost what it was
        // built with, so it closes before its view is made.
        if (savedInstanceState != null) dismiss()
    }

    override fun getBindingVariable(): Int = BR.viewModel

    // Creates the view model scoped to this dialog and registers the dialog as its navigator, the
    // interface whose methods are overridden below.
    override fun getViewModel(): DeviceRecordViewModel
        {
            viewModel = ViewModelProviders.of(this, viewFactory)[DeviceRecordViewModel::class.java]
            viewModel.setNavigator(this)
            return viewModel
        }
    override fun getLayoutId(): Int = R.layout.dialog_device_record

    // Each backup file name is written twice, once by writeStringAsFile and once by
    // writeStringAsFileToDCIM.
    companion object {
        const val FILE_NAME_MAIN_VIEW = "Records.csv"
        const val FILE_NAME_QUICK_MSG = "QuickMsgs.csv"
        const val FILE_NAME_WEB_LINK = "Weblinks.csv"
        const val FILE_NAME_QUICK_TAG = "QuickTag.csv"
        const val FILE_NAME_APPTS = "Appointments.csv"
        const val FILE_NAME_APPTS_TXT = "Appts.txt"
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Each start is paired with one load call and matched by a done in that load's observer.
        dispatchGroup = DispatchGroup().apply { start() }
        viewModel.loadCallMessageLogs()
        dispatchGroup?.start()
        viewModel.loadCallMessageAppts()
        dispatchGroup?.start()
        viewModel.loadQuickMsgList()

        val datetimeFormat = SimpleDateFormat("MMM dd,yyyy")
        allCallMessage.addAll(data.listCallMessage ?: arrayListOf())
        // By default 2000 records are removed: with 5000 records the keep count is 3000, and with
        // 1500 it is 0.
        totalItemKeep = (allCallMessage.size - 2000).coerceAtLeast(0)
        // Keeps the first totalItemKeep records, so the part trimmed away is the tail of the list.
        allCallMessageRetain.addAll(data.listCallMessage?.subList(0, totalItemKeep) ?: arrayListOf())

        binding.btnBackUp.isSelected = true
        binding.tvExistingRecords.text = String.format(getString(R.string.existing_records), data.totalCount)
        binding.tvExistingRecordsDate.text = datetimeFormat.format(Date(data.oldestDate))
        // Shows the oldest date among the kept records, or today when none are kept.
        binding.tvKeepOnlyDate.text = datetimeFormat.format(Date(allCallMessageRetain.minByOrNull { it.date }?.date
            ?: Date().time))
        binding.btnContinue.isEnabled = false
        binding.viewLoading.visible()
        // Runs after all three loads have reported, unlocking continue.
        dispatchGroup?.notify {
            binding.btnContinue.isEnabled = true
            binding.viewLoading.gone()
        }


        webLinkDataStr = viewModel.sharedPreferenceHelper.webLinkDataStr
        // Quick tag menu items built from the saved setting are serialized to JSON for the
        // QuickTag backup file.
        val quickTagMenuItems = Constants.generateQuickTagMenuItems(activity, viewModel.sharedPreferenceHelper.settingQuicktagMoreItem())
        quickTagDataStr = Gson().toJson(quickTagMenuItems)

        binding.tvKeepOnly.text = String.format(getString(R.string.keep_only), totalItemKeep.toString())

        // The label follows every keystroke, while the retained list is recomputed only after
        // typing pauses or the field is cleared.
        binding.edtRetainRecord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // With 5000 records and 1200 typed, the label reads 3800.
                binding.tvKeepOnly.text = String.format(getString(R.string.keep_only), (allCallMessage.size - getInputNumber()).toString())
                handler.removeCallbacks(inputFinishChecker)
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field reloads at once with nothing to delete.
                if (s.toString().isNotEmpty()) {
                    lastTextEdit = System.currentTimeMillis()
                    handler.postDelayed(inputFinishChecker, delay)
                } else {
                    loadData(0)
                }
            }
        })

        // The backup choice lives in the button's selected state, which starts selected.
        binding.btnBackUp.setOnClickListener {
            binding.btnBackUp.isSelected = !binding.btnBackUp.isSelected
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnDeviceRecordsInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity,
                getString(R.string.device_records_title), "",
                getString(R.string.delete_records_per_hint)
            ).show(childFragmentManager, null)
        }

        binding.btnContinue.setOnClickListener {
            // On Android 11 and later without all-files access, the caller handles the permission
            // and the dialog closes without deleting anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                onPermissionClick.invoke()
                dismiss()
                return@setOnClickListener
            }
            // A keep count below 1000, including the 0 that loadData sets, only shows a notice
            // that returns to the form.
            if (totalItemKeep < 1000) {
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.delete_records))
                    .setMessage(String.format(getString(R.string.not_delete_records), data.listCallMessage?.size))
                    .setPositiveButton(R.string.back) { _, _ ->
                    }.setCancelable(false).show()
            } else {
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.delete_records))
                    .setMessage(String.format(getString(R.string.delete_confirm_message), data.listCallMessage?.size, totalItemKeep))
                    .setPositiveButton(R.string.txt_continue) { _, _ ->

                        val rxPermissions = RxPermissions(activity as FragmentActivity)
                        // Asks for the video media permission on Android 13 and later and the
                        // read-external-storage permission before that; nothing happens unless it
                        // is granted.
                        val observable: Observable<Boolean> = rxPermissions.request(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE)
                        observable.subscribe {
                            if (it) {
                                binding.viewLoading.visible()
                                // Both branches import the same retained list; the toggle only
                                // decides whether the backup files are written first.
                                if (binding.btnBackUp.isSelected) {
                                    CommonUtils.writeStringAsFile(activity, mainViewDataStr, FILE_NAME_MAIN_VIEW)
                                    CommonUtils.writeStringAsFileToDCIM(activity, mainViewDataStr, FILE_NAME_MAIN_VIEW)

                                    CommonUtils.writeStringAsFile(activity, quickMsgDataStr, FILE_NAME_QUICK_MSG)
                                    CommonUtils.writeStringAsFileToDCIM(activity, quickMsgDataStr, FILE_NAME_QUICK_MSG)

                                    CommonUtils.writeStringAsFile(activity, webLinkDataStr, FILE_NAME_WEB_LINK)
                                    CommonUtils.writeStringAsFileToDCIM(activity, webLinkDataStr, FILE_NAME_WEB_LINK)

                                    CommonUtils.writeStringAsFile(activity, quickTagDataStr, FILE_NAME_QUICK_TAG)
                                    CommonUtils.writeStringAsFileToDCIM(activity, quickTagDataStr, FILE_NAME_QUICK_TAG)

                                    CommonUtils.writeStringAsFile(activity, apptsDataStr, FILE_NAME_APPTS)
                                    CommonUtils.writeStringAsFileToDCIM(activity, apptsDataStr, FILE_NAME_APPTS)

                                    if (viewModel.sharedPreferenceHelper.settingApptExportTxt()) {
                                        CommonUtils.writeStringAsFile(activity, apptsDataInfoStr.toString(), FILE_NAME_APPTS_TXT)
                                        CommonUtils.writeStringAsFileToDCIM(activity, apptsDataInfoStr.toString(), FILE_NAME_APPTS_TXT)
                                    }

                                    viewModel.importCallMessageLogs(allCallMessageRetain)
                                } else {
                                    viewModel.importCallMessageLogs(allCallMessageRetain)
                                }
                            }
                        }
                    }.setNegativeButton(R.string.back) { _, _ ->
                    }.setCancelable(false).show()
            }
        }
    }

    // Recomputes the keep count from the number to remove: with 5000 records, 3000 keeps the first
    // 2000; 4500 leaves 500, under the minimum, so the count becomes 0.
    private fun loadData(total: Int) {
        totalItemKeep = allCallMessage.size - total
        // The second test rejects removing the whole list or more.
        if (totalItemKeep >= 1000 && total < (data.listCallMessage?.size ?: 0)) {
            val datetimeFormat = SimpleDateFormat("MMM dd,yyyy")
            data.listCallMessage?.let {
                allCallMessageRetain.clear()
                allCallMessageRetain.addAll(it.subList(0, totalItemKeep))
            }
            binding.tvKeepOnlyDate.text = datetimeFormat.format(Date(allCallMessageRetain.minByOrNull { it.date }?.date
                ?: Date().time))
        } else {
            totalItemKeep = 0
        }
    }

    // An empty field counts as removing nothing.
    private fun getInputNumber(): Int {
        return if (binding.edtRetainRecord.text.toString().isEmpty()) 0 else binding.edtRetainRecord.text.toString().toInt()
    }

    // Slices off everything after the kept front, so with 5000 records and 3000 kept, the callback
    // gets the last 2000.
    override fun onImportDone() {
        binding.viewLoading.gone()
        data.listCallMessage?.let { callMessages ->
            allCallMessageDelete.clear()
            allCallMessageDelete.addAll(callMessages.subList(totalItemKeep, data.listCallMessage?.size ?: 0))
            onDoneClick(allCallMessageDelete)
        }
        Toast.makeText(activity, getString(R.string.txt_import_success), Toast.LENGTH_SHORT).show()
        dismiss()
    }

    // Serializes each emitted log list for the Records backup and reports one completion to the
    // dispatch group.
    override fun onLoadCallMessage(callMessages: LiveData<List<CallMessageData>>) {
        callMessages.observe(this) {
            mainViewDataStr = Gson().toJson(it)
            dispatchGroup?.done()
        }
    }

    // Same pattern for quick messages, feeding the QuickMsgs backup.
    override fun onLoadedQuickMsgList(data: LiveData<List<QuickMsgItem>>) {
        data.observe(this) {
            val msgs = it
            quickMsgDataStr = Gson().toJson(msgs)
            dispatchGroup?.done()
        }
    }

    // Keeps every appointment as JSON, but the text summary gets one line per distinct phone
    // number, built from the first appointment seen for that number.
    override fun onLoadCallMessageAppts(callMessages: LiveData<List<CallMessageData>>) {
        val dateFormat = SimpleDateFormat("MMMdd") // Nov06
        callMessages.observe(this) {
            // The summary text and the phone list are started fresh each time the data emits.
            apptsDataInfoStr = StringBuilder()
            apptsPhoneArray = arrayListOf()
            apptsDataStr = Gson().toJson(it)
            it.forEach { ictem ->
                if (!apptsPhoneArray.contains(ictem.callMessage.orgPhoneNumber)) {
                    apptsPhoneArray.add(ictem.callMessage.orgPhoneNumber)
                    val stringDataItem = StringBuilder()
                    // A zero start date is skipped, while the later fields still add their leading
                    // space.
                    if (ictem.callMessage.scheduleFromDate != 0L) {
                        stringDataItem.append(dateFormat.format(Date(ictem.callMessage.scheduleFromDate)))
                    }
                    if (!ictem.callMessage.scheduleName.isNullOrEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append(ictem.callMessage.scheduleName)
                    }
                    if (ictem.callMessage.orgPhoneNumber.isNotEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append(ictem.callMessage.orgPhoneNumber)
                    }
                    if (!ictem.callMessage.scheduleAddress.isNullOrEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append(ictem.callMessage.scheduleAddress)
                    }

                    if (!ictem.callMessage.scheduleCity.isNullOrEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append(ictem.callMessage.scheduleCity)
                    }

                    // A note is marked with ♫ before its text.
                    if (!ictem.callMessage.scheduleNote.isNullOrEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append("♫ ")
                        stringDataItem.append(ictem.callMessage.scheduleNote)
                    }

                    apptsDataInfoStr.append(stringDataItem)
                    apptsDataInfoStr.append("\n")
                }
            }
            // Reports completion once per emission, after the whole summary is built.
            dispatchGroup?.done()
        }
    }
}
