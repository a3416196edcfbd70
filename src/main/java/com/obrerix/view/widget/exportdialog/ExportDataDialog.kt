/*
 * Builds a data-export dialog that collects call and message records, appointments, quick
 * messages, quick tags and web links as text, then writes the chosen ones to files. updateUI
 * starts three view-model loads and keeps the export button disabled until the DispatchGroup's
 * notify block runs. The view model answers through the navigator methods at the bottom, whose
 * LiveData observers turn each list into Gson JSON, store it in the string fields and call done.
 * The data-set buttons only flip their selected state, which the export click reads later. An
 * optional day range reloads the records, and export checks storage access, the range and a
 * runtime permission before writing.
 */
package com.obrerix.view.widget.exportdialog

import android.Manifest
import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.DialogExportDataBinding
import com.google.gson.Gson
import com.obrerix.base.BaseActivity
import com.obrerix.base.BaseDialogFragment
import com.obrerix.extension.gone
import com.obrerix.extension.visible
import com.obrerix.model.CallMessageData
import com.obrerix.model.QuickMsgItem
import com.obrerix.model.TaskType
import com.obrerix.utils.Constants
import com.obrerix.utils.DispatchGroup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.CommonUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * activity is nullable so a restored instance can be built without arguments. On Android 11 or
 * later, onPermissionClick runs when export finds the app lacks all-files access, and the dialog
 * closes right after.
 */
class ExportDataDialog(activity: BaseActivity<*, *>? = null, val onPermissionClick: () -> Unit = {}) :
    BaseDialogFragment<DialogExportDataBinding, ExportDialogViewModel>(), ExportDialogNavigator {

    // Unset only in a restored copy, which closes in onCreate.
    private lateinit var activity: BaseActivity<*, *>

    init {
        if (activity != null) this.activity = activity
    }

    // Created anew in each updateUI; the three start calls there are matched by the done calls in
    // the three observers below.
    private var dispatchGroup: DispatchGroup? = null
    // Day bounds as epoch milliseconds at local midnight; 0 means not chosen, which both the
    // export check and the clamping in datePicker rely on.
    private var fromDate = 0L
    private var endDate = 0L
    // Export payloads, replaced whenever an observer emits or updateUI runs; the export click
    // writes whatever they hold at that moment.
    var mainViewDataStr = ""
    var quickMsgDataStr = ""
    var quickTagDataStr = ""
    var webLinkDataStr = ""
    var apptsDataStr = ""
    // Plain-text appointment summary, rebuilt from scratch by the appointments observer and
    // written only when the text-export setting is on.
    var apptsDataInfoStr = StringBuilder()

    // Phone numbers already written into apptsDataInfoStr during one emission; both sections share
    // it, so a number shows up at most once in the whole summary.
    private var apptsPhoneArray = arrayListOf<String>()

    // Each name is passed unchanged to both CommonUtils writers, so each data set goes out twice
    // under the same name; the .csv files receive Gson JSON text.
    companion object {
        const val FILE_NAME_MAIN_VIEW = "Records.csv"
        const val FILE_NAME_QUICK_MSG = "QuickMsgs.csv"
        const val FILE_NAME_QUICK_TAG = "QuickTag.csv"
        const val FILE_NAME_WEB_LINK = "Weblinks.csv"
        const val FILE_NAME_APPTS = "Appointments.csv"
        const val FILE_NAME_APPTS_TXT = "Appts.txt"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system restores after a rotation or a restart has lost what it was
        // built with, so it closes before its view is made.
        if (savedInstanceState != null) dismiss()
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    // Registers this dialog as navigator, so the view model's load results arrive through the
    // on... callbacks below.
    override fun getViewModel(): ExportDialogViewModel {
        viewModel = ViewModelProviders.of(this, viewFactory).get(ExportDialogViewModel::class.java)
        currentViewModel().navigator = this
        return currentViewModel()
    }

    private fun currentViewModel(): ExportDialogViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_export_data
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        dispatchGroup = DispatchGroup()
        dispatchGroup?.start()
        currentViewModel().loadCallMessageLogs()
        dispatchGroup?.start()
        currentViewModel().loadCallMessageAppts()
        dispatchGroup?.start()
        currentViewModel().loadQuickMsgList()

        // Export is not clickable and the loading view shows until the notify block runs.
        binding.btnExport.isEnabled = false
        binding.viewLoading.visible()
        dispatchGroup?.notify {
            binding.btnExport.isEnabled = true
            binding.viewLoading.gone()
        }
        // Web links come ready-made from preferences and quick tags are generated and serialised
        // here, so neither takes part in the group.
        webLinkDataStr = currentViewModel().sharedPreferenceHelper.webLinkDataStr
        quickTagDataStr = Gson().toJson(
            Constants.generateQuickTagMenuItems(
                activity,
                currentViewModel().sharedPreferenceHelper.settingQuicktagMoreItem()
            )
        )
        // Every data set starts selected and the range starts at all records, with the day buttons
        // off.
        binding.btnAllRecords.isSelected = true
        binding.btnMainView.isSelected = true
        binding.btnQuickMsgs.isSelected = true
        binding.btnQuickTag.isSelected = true
        binding.btnWeblinks.isSelected = true
        binding.btnAppts.isSelected = true
        binding.btnStartDay.isSelected = false
        binding.btnEndDay.isSelected = false
        binding.btnStartDay.setOnClickListener {
            datePicker(binding.tvStartDay)
        }
        binding.btnEndDay.setOnClickListener {
            datePicker(binding.tvEndDay)
        }
        // Switching to a day range clears both bounds, so export refuses until two new days are
        // picked; the records loaded earlier stay in mainViewDataStr until then.
        binding.btnCalendarDay.setOnClickListener {
            binding.btnCalendarDay.isSelected = true
            binding.btnAllRecords.isSelected = false

            binding.btnStartDay.isSelected = true
            binding.btnEndDay.isSelected = true
            binding.layoutSelectDays.visibility = View.VISIBLE
            resetFieldsDate()
        }
        // Going back to all records reloads logs and appointments without a range; these reloads
        // make no start call on the group.
        binding.btnAllRecords.setOnClickListener {
            binding.btnCalendarDay.isSelected = false
            binding.btnAllRecords.isSelected = true

            binding.btnStartDay.isSelected = false
            binding.btnEndDay.isSelected = false
            binding.layoutSelectDays.visibility = View.GONE
            currentViewModel().loadCallMessageLogs()
            currentViewModel().loadCallMessageAppts()
            resetFieldsDate()
        }
        // Each data-set button only flips its selected state; nothing is loaded or written until
        // export.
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
            // On Android 11 and later, all-files access is needed; without it the host's callback
            // runs and the dialog closes instead of exporting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    onPermissionClick()
                    dismiss()

                    return@setOnClickListener
                }
            }
            // In range mode both days must be set; a missing one shows a toast and leaves the
            // dialog open.
            if (binding.btnCalendarDay.isSelected) {
                if (fromDate == 0L || endDate == 0L) {
                    Toast.makeText(activity, "Please enter date", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            // Android 13 and later ask for READ_MEDIA_VIDEO, older versions for
            // READ_EXTERNAL_STORAGE. When the user denies it the subscriber does nothing, so the
            // dialog stays open with no message.
            RxPermissions(activity).request(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_VIDEO
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
            ).subscribe { granted ->
                if (granted) {
                    // Each selected data set is written twice with the same file name, once by
                    // writeStringAsFile and once by writeStringAsFileToDCIM.
                    if (binding.btnMainView.isSelected) {
                        CommonUtils.writeStringAsFile(activity, mainViewDataStr, FILE_NAME_MAIN_VIEW)
                        CommonUtils.writeStringAsFileToDCIM(activity, mainViewDataStr, FILE_NAME_MAIN_VIEW)
                    }

                    if (binding.btnQuickMsgs.isSelected) {
                        CommonUtils.writeStringAsFile(activity, quickMsgDataStr, FILE_NAME_QUICK_MSG)
                        CommonUtils.writeStringAsFileToDCIM(activity, quickMsgDataStr, FILE_NAME_QUICK_MSG)
                    }
                    if (binding.btnWeblinks.isSelected) {
                        CommonUtils.writeStringAsFile(activity, webLinkDataStr, FILE_NAME_WEB_LINK)
                        CommonUtils.writeStringAsFileToDCIM(activity, webLinkDataStr, FILE_NAME_WEB_LINK)
                    }
                    if (binding.btnQuickTag.isSelected) {
                        CommonUtils.writeStringAsFile(activity, quickTagDataStr, FILE_NAME_QUICK_TAG)
                        CommonUtils.writeStringAsFileToDCIM(activity, quickTagDataStr, FILE_NAME_QUICK_TAG)
                    }
                    if (binding.btnAppts.isSelected) {
                        CommonUtils.writeStringAsFile(activity, apptsDataStr, FILE_NAME_APPTS)
                        CommonUtils.writeStringAsFileToDCIM(activity, apptsDataStr, FILE_NAME_APPTS)
                        // The appointment summary text goes out only when appointments are
                        // selected and the preference is set.
                        if (currentViewModel().sharedPreferenceHelper.settingApptExportTxt()) {
                            CommonUtils.writeStringAsFile(activity, apptsDataInfoStr.toString(), FILE_NAME_APPTS_TXT)
                            CommonUtils.writeStringAsFileToDCIM(activity, apptsDataInfoStr.toString(), FILE_NAME_APPTS_TXT)
                        }
                    }
                    // The success toast and dismissal follow the writes in the same block; no
                    // result from the writers is checked here.
                    Toast.makeText(activity, getString(R.string.txt_export_success), Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
        }
    }

    // Puts back the placeholder labels and zeroes both bounds, so the range counts as unset again.
    private fun resetFieldsDate() {
        binding.tvStartDay.text = getString(R.string.txt_start_day)
        binding.tvEndDay.text = getString(R.string.txt_end_day)
        fromDate = 0L
        endDate = 0L
    }

    // Shows a date picker opened on today and stores the picked day in fromDate or endDate,
    // depending on which label tvTime is.
    private fun datePicker(tvTime: TextView) {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        val c = Calendar.getInstance()
        // The picker's monthOfYear counts from zero, so one is added before parsing; the joined
        // day-month-year text parsed with the dd-MM-yyyy pattern yields local midnight of that
        // day.
        DatePickerDialog(
            activity,
            { _, year, monthOfYear, dayOfMonth ->
                val date = dateFormat.parse("$dayOfMonth-${monthOfYear + 1}-${year}")
                val date1 = date.time
                // A start day later than a set end day is clamped to the end day: with the end on
                // the 10th, picking the 12th as start stores the 10th. An endDate of 0 skips the
                // clamp.
                if (binding.tvStartDay == tvTime) {
                    fromDate = if (endDate > 0L && date1 > endDate) {
                        endDate
                    } else date1
                    tvTime.text = dateFormat.format(fromDate)
                } else {
                    // An end day before the start day becomes the start day, so the range never
                    // runs backwards; while fromDate is still 0, any picked day passes.
                    endDate = if (fromDate > date1) {
                        fromDate
                    } else date1
                    tvTime.text = dateFormat.format(endDate)

                }
                // Logs are reloaded only once both bounds are set. Appointments are not filtered
                // by the range. Both dates are midnights, so the end day's last millisecond is the
                // upper bound and records of the end day count.
                if (fromDate > 0L && endDate > 0L) {
                    currentViewModel().loadCallMessageLogs(fromDate, endDate + 86_399_999L)
                }
            },
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH),
        ).show()
    }

    // Each emission of the records replaces mainViewDataStr with its JSON and calls done.
    override fun onLoadCallMessage(callMessages: LiveData<List<CallMessageData>>) {
        callMessages.observe(this) {
            mainViewDataStr = Gson().toJson(it)
            dispatchGroup?.done()
        }
    }

    // Each emission of the quick messages replaces quickMsgDataStr with its JSON and calls done.
    override fun onLoadedQuickMsgList(data: LiveData<List<QuickMsgItem>>) {
        data.observe(this) {
            quickMsgDataStr = Gson().toJson(it)
            dispatchGroup?.done()
        }
    }

    // Turns the appointments list into JSON for the csv file and into the text summary, one line
    // per phone number. A line holds the MMMdd date, then name, phone, address, city and a
    // ♫-prefixed note, each after a space and each left out when empty; the month abbreviation
    // follows the default locale.
    override fun onLoadCallMessageAppts(callMessages: LiveData<List<CallMessageData>>) {
        val dateFormat = SimpleDateFormat("MMMdd")
        callMessages.observe(this) {
            // The summary text and the phone list are started fresh each time the data emits.
            apptsDataInfoStr = StringBuilder()
            apptsPhoneArray = arrayListOf()
            apptsDataStr = Gson().toJson(it)
            // 1. Open tasks dated up to now, plus entries without an appointment date
            var listCallMessageAppts = arrayListOf<CallMessageData>()

            // Open tasks are those neither Done nor Dropped whose scheduleCalFromDate is before
            // now; this includes zero-date entries, which the next filter picks as well.
            val listNoneTags = it.filter { data ->
                (data.callMessage.taskId != TaskType.Done.value)
                        && (data.callMessage.taskId != TaskType.Dropped.value)
                        && data.callMessage.scheduleCalFromDate < Date().time
            }
            val listNoneApptTime = it.filter { data ->
                data.callMessage.scheduleCalFromDate == 0L
            }
            // Open tasks come first, then undated entries, each kept in the order of the emitted
            // list.
            listCallMessageAppts.addAll(listNoneTags)
            listCallMessageAppts.addAll(listNoneApptTime)


            listCallMessageAppts.distinct()
            // An entry whose phone number is already listed is skipped, so the first entry per
            // number wins and entries picked by both filters are written once.
            listCallMessageAppts.forEach { data ->
                //filter no dupplicate per phone
                if (!apptsPhoneArray.contains(data.callMessage.orgPhoneNumber)) {
                    apptsPhoneArray.add(data.callMessage.orgPhoneNumber)
                    val stringDataItem = StringBuilder()
                    // The printed date comes from scheduleFromDate while the filters use
                    // scheduleCalFromDate; when scheduleFromDate is 0 the line begins with the
                    // space before the next field.
                    if (data.callMessage.scheduleFromDate != 0L) {
                        stringDataItem.append(dateFormat.format(Date(data.callMessage.scheduleFromDate)))
                    }
                    if (!data.callMessage.scheduleName.isNullOrEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append(data.callMessage.scheduleName)
                    }
                    if (data.callMessage.orgPhoneNumber.isNotEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append(data.callMessage.orgPhoneNumber)
                    }

                    if (!data.callMessage.scheduleAddress.isNullOrEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append(data.callMessage.scheduleAddress)
                    }
                    if (!data.callMessage.scheduleCity.isNullOrEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append(data.callMessage.scheduleCity)
                    }
                    if (!data.callMessage.scheduleNote.isNullOrEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append("♫ ")
                        stringDataItem.append(data.callMessage.scheduleNote)
                    }
                    apptsDataInfoStr.append(stringDataItem)
                    apptsDataInfoStr.append("\n")
                }
            }
            // 2. Separator - in the output it is 2 empty lines
            apptsDataInfoStr.append("\n")
            apptsDataInfoStr.append("\n")
            // 3. Entries whose appointment date is in the future
            val listDoneAppts = it.filter { data ->
                data.callMessage.scheduleCalFromDate > Date().time
            }
            // Future entries are taken regardless of task status; a number already written in the
            // first section is not repeated here.
            listDoneAppts.forEach { data ->
                if (!apptsPhoneArray.contains(data.callMessage.orgPhoneNumber)) {
                    apptsPhoneArray.add(data.callMessage.orgPhoneNumber)
                    val stringDataItem = StringBuilder()
                    if (data.callMessage.scheduleFromDate != 0L) {
                        stringDataItem.append(dateFormat.format(Date(data.callMessage.scheduleFromDate)))
                    }
                    if (!data.callMessage.scheduleName.isNullOrEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append(data.callMessage.scheduleName)
                    }
                    if (data.callMessage.orgPhoneNumber.isNotEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append(data.callMessage.orgPhoneNumber)
                    }

                    if (!data.callMessage.scheduleAddress.isNullOrEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append(data.callMessage.scheduleAddress)
                    }
                    if (!data.callMessage.scheduleCity.isNullOrEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append(data.callMessage.scheduleCity)
                    }
                    if (!data.callMessage.scheduleNote.isNullOrEmpty()) {
                        stringDataItem.append(" ")
                        stringDataItem.append("♫ ")
                        stringDataItem.append(data.callMessage.scheduleNote)
                    }
                    apptsDataInfoStr.append(stringDataItem)
                    apptsDataInfoStr.append("\n")
                }
            }
            // done is called once for every emission of the appointments list.
            dispatchGroup?.done()

        }
    }

}
