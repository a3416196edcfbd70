/*
 * Builds and runs a settings screen in which almost every row mirrors one stored preference and
 * writes it back when the user changes it. onViewCreated registers the fragment with the billing
 * manager and EventBus, starts the orientation observer, wires the theme and quick-tag colour
 * buttons, and asks the view model for device records and quick messages. updateUI then wires
 * every remaining control, and updateUISettings copies stored preferences into selection states.
 * The three seek bars turn a step from 1 to 5 into sets of sizes and keep one another in step. A
 * search box highlights matching text across the layout. onDestroyView saves the scroll position,
 * and updateUI restores it unless the isSetColor flag says a theme change triggered the pass.
 */
package com.obrerix.ui.settings

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.storage.StorageManager
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.OnItemClickListener
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.garretro.android.BuildConfig
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.FragmentSettingsBinding
import com.google.android.material.card.MaterialCardView
import com.obrerix.base.BaseActivity
import com.obrerix.base.BaseFragment
import com.obrerix.di.module.BillingClientManager
import com.obrerix.extension.gone
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.extension.visible
import com.obrerix.model.CallMessage
import com.obrerix.model.DeviceRecord
import com.obrerix.model.MenuItem
import com.obrerix.model.QuickMsgGroup
import com.obrerix.model.QuickMsgItem
import com.obrerix.model.WebLinkType
import com.obrerix.ui.editquicktag.EditQuickTagActivity
import com.obrerix.ui.editweblink.ChooseApplicationDialog
import com.obrerix.ui.editweblink.EditWebLinkActivity
import com.obrerix.ui.help.HelpAdapter
import com.obrerix.ui.main.CameraHelpDialog
import com.obrerix.ui.main.MainActivity
import com.obrerix.ui.more.MoreActivity
import com.obrerix.ui.privacypolicy.PrivacyPolicyActivity
import com.obrerix.ui.start.StartActivity
import com.obrerix.ui.termsofuse.TermsOfUseActivity
import com.obrerix.utils.Constants
import com.obrerix.utils.DataBindingAdapters
import com.obrerix.utils.FontsTypes
import com.obrerix.utils.SubscriptionType
import com.obrerix.utils.ThemeType
import com.obrerix.utils.ThemeUtils
import com.obrerix.utils.Utils
import com.obrerix.utils.eventbus.DeviceRecordsEvent
import com.obrerix.utils.eventbus.ShowWeblinkEvent
import com.obrerix.view.widget.EnterNumberDialog
import com.obrerix.view.widget.EnterZipCodeDialog
import com.obrerix.view.widget.HintMessageCommonDialog
import com.obrerix.view.widget.HintShowTimestampFirstRecordDialog
import com.obrerix.view.widget.RateAppDialog
import com.obrerix.view.widget.devicerecords.DeviceRecordDialog
import com.obrerix.view.widget.exportdialog.ExportDataDialog
import com.obrerix.view.widget.restoredialog.RestoreDataDialog
import com.utils.DateTimeUtils
import com.utils.KeyboardUtils
import com.utils.StringUtils
import com.xw.repo.BubbleSeekBar
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * This fragment is the settings screen. It expects to be hosted by MoreActivity, because it casts
 * its activity to MoreActivity for the status bar, help and error calls.
 *
 * Settings screen whose three five-step seek bars (record, SMS and toolbar header) turn a step
 * into a set of sizes and store them. Each bar reads and writes the landscape or portrait variant,
 * depending on isSettingRecordLandscape; a null value counts as portrait.
 *
 * Settings screen that mirrors stored preferences into selectable rows. It also serves as the view
 * model's navigator and as a billing callback.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsFragmentViewModel>(), SettingsFragmentNavigator, BillingClientManager.Callback {

    /**
     * Holds the latest DeviceRecord delivered by DeviceRecordsEvent. The click handler reads it
     * when clicked rather than when the event arrives, and falls back to an empty DeviceRecord()
     * while it is still null.
     */
    private var deviceRecordData: DeviceRecord? = null
    /**
     * Delegates to the base class's viewModel property, so reads and writes through either name
     * reach the same instance; getViewModel assigns through this name.
     */
    private var currentViewModel: SettingsFragmentViewModel by this::viewModel

    /**
     * Compared against Configuration orientation constants: updateUI sets it from the current
     * resources, and onConfigurationChanged acts only when a new value differs from it.
     */
    private var currentOrientation = 1
    /**
     * One QuickMsgGroup per distinct topic name, rebuilt on each emission in onLoadQuickMsg; while
     * it is still null the topic popup lists only its fixed rows.
     */
    private var listGroupMessage: ArrayList<QuickMsgGroup>? = null

    /**
     * Search match counter: -1 means no active search and hides the counter, afterTextChanged
     * resets it to 0 before each highlight pass, and getHighlightedWord adds each view's match
     * count.
     */
    private var resultCount = -1
    /**
     * Set to true whenever a seek bar stores a changed size or updateUISettings runs with true.
     */
    private var isUpdated: Boolean = false
    /**
     * Saved state from the last updateUI call, passed back into updateUI when a theme button or a
     * theme reset re-runs the whole setup.
     */
    var bundle: Bundle? = null
    private var isScrollView = true
    /**
     * When true, the next updateUI skips restoring the saved scroll position; the theme buttons
     * and resetTheme set it, and updateUI clears it again at its end.
     */
    var isSetColor = false
    var edtSearch: AutoCompleteTextView? = null
    /**
     * Label of the theme picked in this session: updateUI makes it bold, and each theme click
     * first returns the previous label to the normal typeface before replacing it.
     */
    var themeStyleSelected: TextView? = null
    /**
     * Only declared and assigned here; no shown method reads it.
     */
    var alertDialogStoragePermission: AlertDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * The view model comes from ViewModelProviders scoped to this fragment with the injected
     * viewFactory. It is stored through currentViewModel and given this fragment as its navigator,
     * so its navigator calls (goTo…, updateUISettings, onLoadQuickMsg) come back here.
     */
    override fun getViewModel(): SettingsFragmentViewModel {
        val viewModel = ViewModelProviders.of(this, viewFactory).get(SettingsFragmentViewModel::class.java)
        currentViewModel = viewModel
        currentViewModel.setNavigator(this)
        return currentViewModel
    }

    /**
     * Returns the host activity; it is null once the fragment is detached, which is why
     * goToRateApp guards it with let.
     */
    override fun getActivityContext(): FragmentActivity? {
        return activity
    }

    /**
     * The billing callback is added before super.onViewCreated, and the order of the calls below
     * matters: the observer and the theme and quick-tag listeners are in place before the view
     * model is asked to load data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currentViewModel.billingClientManager.addCallBack(this)
        super.onViewCreated(view, savedInstanceState)

        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // onViewCreated on this instance from failing; onDestroyView unregisters it again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Starts the orientation observer first, so that a change to isSettingRecordLandscape
        // rebuilds all three seek bars from the matching stored sizes.
        startObservingValue()
        initTagsLayout()
        initQuickTagsLayout()
        initViews()
        // Until a DeviceRecordsEvent arrives, the label keeps the count of 0 set by initViews and
        // has no click listener.
        currentViewModel.getDataDeviceRecords()

        currentViewModel.loadQuickMsgList()


    }

    private fun initViews() {
        // Placeholder count shown before the first DeviceRecordsEvent; onMessageCallingEvent
        // overwrites it with the same format string and the real total.
        binding.tvDeviceRecords.text = String.format(getString(R.string.device_records), 0)
    }

    /**
     * This runs on every resume, so the permission row is refreshed after the user comes back from
     * system settings, and the two info listeners are attached again each time.
     */
    override fun onResume() {
        super.onResume()
        // On API 30 and above the row shows whether all-files access is granted through
        // Environment.isExternalStorageManager; on lower versions it is always shown as granted.
        if (Build.VERSION.SDK_INT >= 30) {

            requireView().findViewById<CustomViewAppPermission>(R.id.layoutAppPermissions)
                ?.updatePermissions(Environment.isExternalStorageManager())
        } else {

            requireView().findViewById<CustomViewAppPermission>(R.id.layoutAppPermissions)?.updatePermissions(true)
        }

        // The first info button explains the device permissions in a hint dialog titled with that
        // string.
        requireView().findViewById<CustomViewAppPermission>(R.id.layoutAppPermissions)?.setPermissionInfo(object :
            OnClickInfoListener {
            override fun onClick() {
                HintMessageCommonDialog(activity as BaseActivity<*, *>, getString(R.string.device_permissions), "", getString(R.string.txt_allow_app_device_permissions)).show(childFragmentManager, null)
            }

        })

        // The second info button uses the app name string from the country-picker library's
        // resources as its dialog title.
        requireView().findViewById<CustomViewAppPermission>(R.id.layoutAppPermissions)?.setApprovedAppInfo(object :
            OnClickInfoListener {
            override fun onClick() {
                HintMessageCommonDialog(activity as BaseActivity<*, *>, getString(com.hbb20.R.string.app_name), "", getString(R.string.txt_allow_app_approved_permissions)).show(childFragmentManager, null)
            }

        })

    }

    /**
     * Observes with viewLifecycleOwner, so the observer is removed together with the view and
     * cannot touch a destroyed binding.
     */
    private fun startObservingValue() {

        currentViewModel.isSettingRecordLandscape.observe(viewLifecycleOwner) {
            // The active variant's label is bold and the other is regular; each emission updates
            // both labels, so exactly one is bold.
            DataBindingAdapters.font(binding.tvSettingRecordLandscape, if (it) FontsTypes.SOURCESANPRO_BOLD else FontsTypes.SOURCESANPRO_REGULAR)
            DataBindingAdapters.font(binding.tvSettingRecordPortrait, if (!it) FontsTypes.SOURCESANPRO_BOLD else FontsTypes.SOURCESANPRO_REGULAR)

            // All three bars are rebuilt because each one reads and writes the landscape or
            // portrait variant picked by the value just observed.
            initRecordSeekBar()
            initToolbarHeaderSeekbar()
            initSMSSeekbar()

        }

    }

    /**
     * Runs on the main thread (ThreadMode.MAIN), so it may touch the binding directly; it stores
     * the record, updates the count label and replaces the label's click listener on every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCallingEvent(event: DeviceRecordsEvent) {

        deviceRecordData = event.data

        binding.tvDeviceRecords.text = String.format(getString(R.string.device_records), event.data.totalCount)


        // The limit is strict: a total of 2001 or more opens DeviceRecordDialog, while exactly
        // 2000 or fewer only shows the delete_records_per hint. For example, 2500 opens the dialog
        // and 2000 shows the hint.
        if (event.data.totalCount > 2000) {
            binding.tvDeviceRecords.setOnClickListener {

                // The dialog gets two callbacks: one that asks for storage access through
                // updateApiCallStatus, and one that receives the deleted records through
                // setDeleteMessagesData.
                val deviceRecordDialog = DeviceRecordDialog(this@SettingsFragment.activity as BaseActivity<*, *>, deviceRecordData ?: DeviceRecord(), { updateApiCallStatus() }, { callHistory -> setDeleteMessagesData(callHistory) })
                deviceRecordDialog.show(childFragmentManager, null)

            }
        } else {
            binding.tvDeviceRecords.setOnClickListener {

                HintMessageCommonDialog(this@SettingsFragment.activity as BaseActivity<*, *>, getString(R.string.settings), "", getString(R.string.delete_records_per)).show(childFragmentManager, null)
            }
        }
    }

    /**
     * The device-record dialog calls this when storage access is missing: it asks for all-files
     * access.
     */
    private fun updateApiCallStatus() {
        MessageCallingStorageDialog(this).invoke()
    }

    /**
     * The device-record dialog calls this with the records it deleted, which may be saved to
     * Delete_Records.csv.
     */
    private fun setDeleteMessagesData(callHistory: ArrayList<CallMessage>) {
        MessageCallingDeleteAction(this).invoke(callHistory)
    }

    /**
     * Undoes what onViewCreated set up: the billing callback and the EventBus registration are
     * removed.
     */
    override fun onDestroyView() {
        currentViewModel.billingClientManager.removeCallback(this)
        EventBus.getDefault().unregister(this)

        // Stores the scroll offset in the static MainActivity.positionScrollLastSave while the
        // binding still exists, before super tears the view down; updateUI animates back to it on
        // the next setup.
        MainActivity.positionScrollLastSave = binding.scrollView.scrollY

        super.onDestroyView()
    }

    /**
     * Wires nearly every control on the screen and reads initial values from the shared
     * preferences. Besides the first setup, it runs again after a theme click or a theme reset, so
     * everything in it has to tolerate running more than once on the same views.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        // Kept so that the theme handlers can call updateUI again with the same saved state.
        bundle = savedInstanceState
        (requireActivity() as MoreActivity).updateStatusBarColor()
        // Only when the host was started with isScrollToAppt does it scroll to the appointment
        // section. The call is posted 300 ms later instead of running inside this setup pass.
        activity?.takeIf {
            it.intent.getBooleanExtra("isScrollToAppt", false)
        }?.also {
            Handler().postDelayed({
                goToAppointment()
            }, 300)
        }
        // Makes the theme label stored by the last theme click bold again after this rebuild.
        themeStyleSelected?.typeface = Typeface.DEFAULT_BOLD
        // check orientation of device
        currentOrientation = resources.configuration.orientation
        // Only landscape is pushed to the view model here; in portrait the current value of
        // isSettingRecordLandscape is left as it is.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE){
            viewModel.showSettingLandscapeOrPortrait(true)
        }
        // Layout flag used by the binding for orientation-dependent parts of the layout.
        binding.isLandscape = currentOrientation == Configuration.ORIENTATION_LANDSCAPE
        // Shows or hides the search counter for the current resultCount, so a rebuild keeps the
        // counter of the search in progress.
        showResultCount(resultCount)
        binding.layoutScreenSettingsPortraitView.setOnClickListener {
            // The portrait-view setting changes only if the host activity's
            // checkSystemWritePermission returns true; otherwise the click does nothing here.
            if ((activity as BaseActivity<*, *>).checkSystemWritePermission()) {
                viewModel.updateScreenPortraitView()
            }
        }
        // Support, contact, bottom support and feedback all call MoreActivity.showError(-1).
        binding.btnSupport.setOnClickListener { (activity as MoreActivity?)?.showError(-1) }
        binding.btnCameraInfo.setOnClickListener {
            CameraHelpDialog(activity as BaseActivity<*, *>, true).show(childFragmentManager, null)
        }
        // Each of these buttons opens a fixed web address through openUrl.
        binding.viewActionBottom.findViewById<LinearLayout>(R.id.btnCoin).setOnClickListener {
            openUrl("https://vendor.example/sponsorship.html")
        }
        binding.viewActionBottom.findViewById<LinearLayout>(R.id.btnContactSetting)
            .setOnClickListener { (activity as MoreActivity?)?.showError(-1) }
        binding.viewActionBottom.findViewById<LinearLayout>(R.id.btnEnquire)
            .setOnClickListener { openUrl("https://vendor.example/foster") }
        binding.viewTutorial.findViewById<LinearLayout>(R.id.btnSupportBottom)
            .setOnClickListener { (activity as MoreActivity?)?.showError(-1) }
        binding.viewTutorial.findViewById<LinearLayout>(R.id.btnAbout).setOnClickListener {
            openUrl("https://vendor.example/about")
        }
        binding.btnWebSite.setOnClickListener {
            openUrl("https://vendor.example/about")
        }
        // The dialog limits the number to 3 to 6. On done the listener stores it and updates the
        // button label.
        binding.btnChangeNumberLargeCity.setOnClickListener {
            EnterNumberDialog(
                activity!!,
                minNumber = 3,
                maxNumber = 6,
                listener = LargeCityNumberListener(this)
            ).show()
        }
        // On done the listener stores the format and updates the button label, using the same
        // format string as the initial label set further down.
        binding.btnChangeZipCodeFormat.setOnClickListener {
            EnterZipCodeDialog(
                activity!!,
                listener = ZipCodeFormatListener(this)
            ).show()
        }
        // The result goes to LongPressTimeListener; the button's first label is formatted further
        // down from getTimeLongPressClick.
        binding.btnChangeLongPressTime.setOnClickListener {
            EnterNumberDialog(
                activity!!,
                minNumber = 0,
                maxNumber = 0,
                listener = LongPressTimeListener(this)
            ).show()
        }
        // Builds a new popup on every tap: one row per topic group, then the fixed Last visited
        // row, and the new-topic button is hidden. Because the view is inflated again each time,
        // rows from an earlier tap never pile up.
        binding.viewSettingQmsExpand.findViewById<TextView>(R.id.tvHeaderQms)
            .setOnClickListener {

                val layoutInflater =
                    activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView: View =
                    layoutInflater.inflate(R.layout.popup_topic, null)
                val popUpWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.FILL_PARENT
                )

                // Each row passes its own text to setTextTopic and closes the popup; the rows
                // appear in the order of listGroupMessage.
                listGroupMessage?.forEach {
                    val viewTopic = generateWebLinkTextView(it)
                    viewTopic.setOnClickListener {
                        setTextTopic(viewTopic.text.toString())
                        popUpWindow.dismiss()
                    }
                    popupView.findViewById<LinearLayout>(R.id.listTopic)
                        .addView(viewTopic)
                }
                // The text of the Last visited row is passed on as it is. setTextTopic colours the
                // header blue only if that text equals "Last visited" exactly, so the layout text
                // and that literal have to agree.
                popupView.findViewById<TextView>(R.id.btnLastVisited).setOnClickListener {
                    setTextTopic(popupView.findViewById<TextView>(R.id.btnLastVisited).text.toString())
                    popUpWindow.dismiss()
                }
                popupView.findViewById<TextView>(R.id.btnNewTopic).visibility = View.GONE


                // The background drawable is set together with isOutsideTouchable, so that a tap
                // outside the popup closes it.
                popUpWindow.setBackgroundDrawable(BitmapDrawable())
                popUpWindow.isOutsideTouchable = true
                popUpWindow.setOnDismissListener {  }
                // The popup is placed below the header row, shifted right by the row's pivotX and
                // down by 1.5 times its y. For example, a row at y = 400 gives a vertical offset
                // of 600.
                popUpWindow.showAsDropDown(
                    binding.viewSettingQmsExpand,
                    binding.viewSettingQmsExpand.pivotX.toInt(),
                    (binding.viewSettingQmsExpand.y.toInt() * 1.5f).toInt()
                )
            }
        // The drop-down arrow simply forwards to the header click, so both open the same popup.
        binding.viewSettingQmsExpand.findViewById<TextView>(R.id.tvDropHeaderQms)
            .setOnClickListener {
                binding.viewSettingQmsExpand.findViewById<TextView>(R.id.tvHeaderQms).performClick()
            }
        // Builds a popup with six fixed buttons, 0 to 5 hours. Each button passes its own label to
        // setTextSpanTimeRange, which parses the number out of it, so the labels in
        // popup_span_time_range must follow the "<n>hr" form, in either case.
        binding.viewSettingSpanTimeRange.findViewById<TextView>(R.id.tvHeaderSpanTimeRange)
            .setOnClickListener {
                val layoutInflater =
                    activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView: View =
                    layoutInflater.inflate(R.layout.popup_span_time_range, null)
                val popUpWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.FILL_PARENT
                )

                popupView.findViewById<TextView>(R.id.btn0Hr).setOnClickListener {
                    setTextSpanTimeRange(popupView.findViewById<TextView>(R.id.btn0Hr).text.toString())
                    popUpWindow.dismiss()
                }
                popupView.findViewById<TextView>(R.id.btn1Hr).setOnClickListener {
                    setTextSpanTimeRange(popupView.findViewById<TextView>(R.id.btn1Hr).text.toString())
                    popUpWindow.dismiss()
                }
                popupView.findViewById<TextView>(R.id.btn2Hr).setOnClickListener {
                    setTextSpanTimeRange(popupView.findViewById<TextView>(R.id.btn2Hr).text.toString())
                    popUpWindow.dismiss()
                }
                popupView.findViewById<TextView>(R.id.btn3Hr).setOnClickListener {
                    setTextSpanTimeRange(popupView.findViewById<TextView>(R.id.btn3Hr).text.toString())
                    popUpWindow.dismiss()
                }
                popupView.findViewById<TextView>(R.id.btn4Hr).setOnClickListener {
                    setTextSpanTimeRange(popupView.findViewById<TextView>(R.id.btn4Hr).text.toString())
                    popUpWindow.dismiss()
                }
                popupView.findViewById<TextView>(R.id.btn5Hr).setOnClickListener {
                    setTextSpanTimeRange(popupView.findViewById<TextView>(R.id.btn5Hr).text.toString())
                    popUpWindow.dismiss()
                }

                // Same placement rule as the topic popup: shifted by pivotX and by 1.5 times the
                // row's y.
                popUpWindow.showAsDropDown(
                    binding.viewSettingSpanTimeRange,
                    binding.viewSettingSpanTimeRange.pivotX.toInt(),
                    (binding.viewSettingSpanTimeRange.y.toInt() * 1.5f).toInt()
                )
            }
        // Forwards to the header click, so the arrow and the header open the same popup.
        binding.viewSettingSpanTimeRange.findViewById<TextView>(R.id.tvDropHeaderSpanTimeRange)
            .setOnClickListener {
                binding.viewSettingSpanTimeRange.findViewById<TextView>(R.id.tvHeaderSpanTimeRange)
                    .performClick()
            }
        // Sends RESULT_OK with extra_edit_quicktags = true to the host's caller and finishes the
        // host. The result is set only when the activity exists, but finish is still called
        // through the safe call.
        binding.btnAddMoreQuictags.setOnClickListener {
            activity?.let {
                val intent = Intent()
                intent.putExtra("extra_edit_quicktags", true)
                it.setResult(Activity.RESULT_OK, intent)
            }
            activity?.finish()
        }
        // Each info button from here on shows a HintMessageCommonDialog with a fixed title and one
        // explanatory string. Adding another follows the same four-argument pattern, where the
        // third argument is always empty.
        binding.btnAppointmentInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.appointments),
                "",
                message = getString(R.string.setting_highlights_record_appt)
            ).show(childFragmentManager, null)
        }
        binding.btnDupRecordInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.msg_show_duplicate_records)
            ).show(childFragmentManager, null)
        }
        binding.btnPerformanceInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.txt_performance),
                "",
                message = getString(R.string.txt_performance_hint)
            ).show(childFragmentManager, null)
        }
        binding.btnStartupTimeInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.txt_testing_speed_startup)
            ).show(childFragmentManager, null)
        }
        binding.btnFullAddressInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.txt_show_name_appt_expanded)
            ).show(childFragmentManager, null)
        }
        binding.btnToggleApptInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.txt_you_toggle_header_toolbar)
            ).show(childFragmentManager, null)
        }
        binding.btnScrollInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.txt_setting_scroll_hint)
            ).show(childFragmentManager, null)
        }
        binding.btnHideDayTimeInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.txt_hint_hide_day_timestamp)
            ).show(childFragmentManager, null)
        }
        binding.btnShowTimestampFirstRecordInfo.setOnClickListener {
            // Show hint show timestamp
            HintShowTimestampFirstRecordDialog(activity as BaseActivity<*, *>)
                .show(childFragmentManager, null)
        }
        binding.btnShowLargeCityFiveCharInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.txt_hint_show_large_city_five_char_2)
            ).show(childFragmentManager, null)
        }
        binding.btnDontHighlightDontInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.txt_hint_dont_highlight_done)
            ).show(childFragmentManager, null)
        }
        binding.btnDontShowMinuteApptInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.txt_hint_appt_dont_show_minute)
            ).show(childFragmentManager, null)
        }
        binding.viewSettingQmsExpand.findViewById<TextView>(R.id.btnQmsAutoExpandInfo)
            .setOnClickListener {
                HintMessageCommonDialog(
                    activity as BaseActivity<*, *>,
                    getString(R.string.settings),
                    "",
                    message = getString(R.string.txt_hint_auto_expand_qms)
                ).show(childFragmentManager, null)
            }
        binding.btnImportInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.backup_files),
                "",
                message = getString(R.string.msg_import_info)
            ).show(childFragmentManager, null)
        }
        binding.btnWeblinkToolbarInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.txt_weblinks_toolbar),
                "",
                message = getString(R.string.toolbar_weblink_info)
            ).show(childFragmentManager, null)
        }

        binding.btnSentMsgInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.hint_text_msg_bar)
            ).show(childFragmentManager, null)
        }
        binding.btnThemeInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.hint_theme)
            ).show(childFragmentManager, null)
        }
        binding.btnTitleTheme.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.hint_theme)
            ).show(childFragmentManager, null)
        }
        binding.viewSettingShowQsmsRecrod.findViewById<TextView>(R.id.btnShowTopicRecordInfo)
            .setOnClickListener {
                HintMessageCommonDialog(
                    activity as BaseActivity<*, *>,
                    getString(R.string.settings),
                    "",
                    message = getString(R.string.show_sms_topic_below_record_hint)
                ).show(childFragmentManager, null)
            }
        // This is the same message shown when the device-records label is clicked for totals of
        // 2000 or fewer.
        binding.btnDeviceRecordsInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.delete_records_per)
            ).show(childFragmentManager, null)
        }
        binding.btnEntireRowInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.hint_highlight_entire_row)
            ).show(childFragmentManager, null)
        }
        binding.btnZipCodeFormatInfo.setOnClickListener {
            HintMessageCommonDialog(
                activity as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                message = getString(R.string.zipcode_txt_msg_hint)
            ).show(childFragmentManager, null)
        }
        // Scrolls smoothly to the top over 800 ms by animating the scroll view's scrollY property.
        binding.btnTop.setOnClickListener {
            ObjectAnimator.ofInt(
                binding.scrollView,
                "scrollY",
                0
            )
                .setDuration(800).start()
        }
        // Sends ACTION_FILTER_ADDRESS as a local broadcast, so only receivers registered with
        // LocalBroadcastManager in this process get it, and then closes the host.
        binding.btnTest.setOnClickListener {
            LocalBroadcastManager.getInstance(activity!!)
                .sendBroadcast(Intent("com.garretro.android.staging.ACTION_FILTER_ADDRESS"))
            activity?.finish()
        }
        binding.btnFeedback.setOnClickListener { (activity as MoreActivity?)?.showError(-1) }
        // The version label is deliberately left empty; the installed version is shown in
        // tvAppLastInstallVersion by updateUISettings.
        binding.tvVersion.text = ""
        // Initial labels built from the stored values; the number, zip-code and long-press
        // listeners update these same buttons after their dialogs finish.
        binding.btnChangeNumberLargeCity.text =
            String.format(
                getString(R.string.txt_show_large_city_five_char_2),
                viewModel.getSharedPreferenceHelper().limitCharAppt
            )

        binding.btnChangeZipCodeFormat.text =
            String.format(
                getString(R.string.zipcode_txt_msg_value),
                viewModel.getSharedPreferenceHelper().settingZipCodeFormat
            )

        binding.btnChangeLongPressTime.text =
            String.format(
                getString(R.string.long_press_speed_value),
                viewModel.getSharedPreferenceHelper().getTimeLongPressClick().toString()
            )

        // Opens StartActivity with isDemo = true on top of the host instead of replacing it.
        binding.btnHelp.setOnClickListener {
            activity?.startActivity(
                Intent(context, StartActivity::class.java).also {
                    it.putExtra("isDemo", true)
                }
            )
        }
        // The preview texts use the stored portrait or landscape sizes in sp, the same values the
        // record seek bar writes, so the preview matches the stored step when the screen opens.
        binding.tvPhoneNumberSize.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (viewModel.isSettingRecordLandscape.value != true) {
                viewModel.getSharedPreferenceHelper().settingsRecordPhoneTextSize().toFloat()
            } else {
                viewModel.getSharedPreferenceHelper().settingsRecordPhoneTextSizeLandscape().toFloat()
            }
        )
        binding.tvDateSize.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, if (viewModel.isSettingRecordLandscape.value != true) {
                viewModel.getSharedPreferenceHelper().settingsRecordDateTextSize().toFloat()
            } else {
                viewModel.getSharedPreferenceHelper().settingsRecordDateTextSizeLandscape().toFloat()
            }
        )
        binding.tvTimeSize.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, if (viewModel.isSettingRecordLandscape.value != true) {
                viewModel.getSharedPreferenceHelper().settingsRecordTimeTextSize().toFloat()
            } else {
                viewModel.getSharedPreferenceHelper().settingsRecordTimeTextSizeLandscape().toFloat()
            }
        )
        // Preview texts show the current date and time in the formats the settings use.
        binding.tvDateSize.text = Utils.getCurrentDateInSpecificFormatSetting(Calendar.getInstance())
        binding.tvTimeSize.text = Utils.getTimeString(activity!!, Date().time)
        // Both task lists scroll horizontally; each adapter gets its menu items from Constants.
        binding.rcTaskSetting.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rcApptFilterTask.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Each toggle position maps to its own auto-forward preference
        binding.rcTaskSetting.adapter = SettingTaskAdapter(
            Constants.generateTaskSettingMenuItems(activity!!),
            object : OnItemClickListener<MenuItem> {
                // The position is the item's index in generateTaskSettingMenuItems, so that list's
                // order must stay in step with these five branches; any other position is ignored.
                override fun onItemClickListener(item: MenuItem, position: Int) {
                    when (position) {
                        0 -> viewModel.getSharedPreferenceHelper()
                            .saveSettingsTaskIsAutoFwdDone(item.isEnable)
                        1 -> viewModel.getSharedPreferenceHelper()
                            .saveSettingsTaskIsAutoFwdFollowUp(item.isEnable)
                        2 -> viewModel.getSharedPreferenceHelper()
                            .saveSettingsTaskIsAutoFwdInProcess(item.isEnable)
                        3 -> viewModel.getSharedPreferenceHelper()
                            .saveSettingsTaskIsAutoFwdDropped(item.isEnable)
                        4 -> viewModel.getSharedPreferenceHelper()
                            .saveSettingsTaskIsAutoFwdDelete(item.isEnable)
                    }
                }
            }
        )
        // Six items, positions 0 to 5, matched in order to generateApptFilterTaskSettingMenuItems;
        // any position outside that range is ignored.
        binding.rcApptFilterTask.adapter = SettingTaskAdapter(
            Constants.generateApptFilterTaskSettingMenuItems(activity!!),
            object : OnItemClickListener<MenuItem> {
                override fun onItemClickListener(item: MenuItem, position: Int) {
                    when (position) {
                        0 -> viewModel.getSharedPreferenceHelper()
                            .saveSettingsApptFilterTaskIsAutoAppointment(item.isEnable)
                        1 -> viewModel.getSharedPreferenceHelper()
                            .saveSettingsApptFilterTaskIsAutoFwdInProcess(item.isEnable)
                        2 -> viewModel.getSharedPreferenceHelper()
                            .saveSettingsApptFilterTaskIsAutoFwdFollowUp(item.isEnable)
                        3 -> viewModel.getSharedPreferenceHelper()
                            .saveSettingsApptFilterTaskIsAutoFwdNote(item.isEnable)
                        4 -> viewModel.getSharedPreferenceHelper()
                            .saveSettingsApptFilterTaskIsAutoFwdDone(item.isEnable)
                        5 -> viewModel.getSharedPreferenceHelper()
                            .saveSettingsApptFilterTaskIsAutoFwdDropped(item.isEnable)
                    }
                }
            }
        )
        binding.btnEditQuickTag.setOnClickListener {
            startActivity(Intent(activity, EditQuickTagActivity::class.java))
        }
        binding.tvTermsOfUse.setOnClickListener {
            startActivity(Intent(activity, TermsOfUseActivity::class.java))
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
        }

        binding.viewTutorial.findViewById<LinearLayout>(R.id.btnTutorial).setOnClickListener {
            (activity as MoreActivity?)?.showHelp()
        }
        // Turns quick links on, closes the host, then posts ShowWeblinkEvent. finish only
        // schedules the close, so the post still runs.
        binding.btnViewToolbar.setOnClickListener {
            viewModel.getSharedPreferenceHelper().setQuickLinkEnabled(true)
            requireActivity().finish()
            EventBus.getDefault().post(ShowWeblinkEvent)
        }
        // Same two steps as the button above, but the host stays open and the web-link editor
        // opens on top of it.
        binding.btnEditToolbar.setOnClickListener {
            viewModel.getSharedPreferenceHelper().setQuickLinkEnabled(true)
            EventBus.getDefault().post(ShowWeblinkEvent)
            startActivity(
                Intent(
                    requireActivity(),
                    EditWebLinkActivity::class.java
                )
            )
        }
        // A stored value of 0 counts as "not chosen" and falls back to the colorSentSetting
        // resource. Both the swatch and the picker's first colour use that rule.
        binding.viewChooseColorSent.setBackgroundColor(
            if (viewModel.getSharedPreferenceHelper()
                    .settingRecordColorSent() != 0
            ) {
                viewModel.getSharedPreferenceHelper()
                    .settingRecordColorSent()
            } else {
                resources.getColor(R.color.colorSentSetting)
            }
        )
        // The picker uses a flower wheel with density 12. OK repaints the swatch and stores the
        // colour, and Cancel changes nothing. The remaining colour buttons follow this same
        // pattern.
        binding.btnChooseColorSent.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    if (viewModel.getSharedPreferenceHelper()
                            .settingRecordColorSent() != 0
                    ) {
                        viewModel.getSharedPreferenceHelper()
                            .settingRecordColorSent()
                    } else {
                        resources.getColor(R.color.colorSentSetting)
                    }
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.viewChooseColorSent.setBackgroundColor(selectedColor)
                    viewModel.getSharedPreferenceHelper().saveSettingsRecordColorSent(selectedColor)
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }
        // Received-record colour, with the same 0-means-unset fallback to colorReceivedSetting.
        binding.viewChooseColorReceived
            .setBackgroundColor(
                if (viewModel.getSharedPreferenceHelper()
                        .settingRecordColorReceived() != 0
                ) {
                    viewModel.getSharedPreferenceHelper()
                        .settingRecordColorReceived()
                } else {
                    resources.getColor(R.color.colorReceivedSetting)
                }
            )
        binding.btnChooseColorReceived
            .setOnClickListener {
                ColorPickerDialogBuilder.with(requireContext())
                    .setTitle("Choose color")
                    .initialColor(
                        if (viewModel.getSharedPreferenceHelper()
                                .settingRecordColorReceived() != 0
                        ) {
                            viewModel.getSharedPreferenceHelper()
                                .settingRecordColorReceived()
                        } else {
                            resources.getColor(R.color.colorReceivedSetting)
                        }
                    )
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setPositiveButton("Ok") { _, selectedColor, _ ->
                        binding.viewChooseColorReceived.setBackgroundColor(selectedColor)
                        viewModel.getSharedPreferenceHelper().saveSettingsRecordColorReceived(selectedColor)
                    }
                    .setNegativeButton("Cancel") { _, _ -> }
                    .build()
                    .show()
            }

        // The three record-header text colours have no 0 fallback; the stored value is used as it
        // is for the swatch and for the picker's first colour.
        binding.btnChangeThemeTextColorHeaderRecordToday.setBackgroundColor(
            viewModel.getSharedPreferenceHelper()
                .settingThemeColorTextHeaderRecordToday()
        )
        binding.btnChangeThemeTextColorHeaderRecordToday.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    viewModel.getSharedPreferenceHelper()
                        .settingThemeColorTextHeaderRecordToday()
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.btnChangeThemeTextColorHeaderRecordToday.setBackgroundColor(selectedColor)
                    viewModel.getSharedPreferenceHelper()
                        .saveSettingsThemeColorTextHeaderRecordToday(selectedColor)
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }
        binding.btnChangeThemeTextColorHeaderRecordYesterday
            .setBackgroundColor(
                viewModel.getSharedPreferenceHelper()
                    .settingThemeColorTextHeaderRecordYesterday()
            )
        binding.btnChangeThemeTextColorHeaderRecordYesterday
            .setOnClickListener {
                ColorPickerDialogBuilder.with(requireContext())
                    .setTitle("Choose color")
                    .initialColor(
                        viewModel.getSharedPreferenceHelper()
                            .settingThemeColorTextHeaderRecordYesterday()
                    )
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setPositiveButton("Ok") { _, selectedColor, _ ->
                        binding.btnChangeThemeTextColorHeaderRecordYesterday.setBackgroundColor(selectedColor)
                        viewModel.getSharedPreferenceHelper()
                            .saveSettingsThemeColorTextHeaderRecordYesterday(selectedColor)
                    }
                    .setNegativeButton("Cancel") { _, _ -> }
                    .build()
                    .show()
            }

        binding.btnChangeThemeTextColorHeaderRecordOlder
            .setBackgroundColor(
                viewModel.getSharedPreferenceHelper()
                    .settingThemeColorTextHeaderRecordOlder()
            )
        binding.btnChangeThemeTextColorHeaderRecordOlder
            .setOnClickListener {
                ColorPickerDialogBuilder.with(requireContext())
                    .setTitle("Choose color")
                    .initialColor(
                        viewModel.getSharedPreferenceHelper()
                            .settingThemeColorTextHeaderRecordOlder()
                    )
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setPositiveButton("Ok") { _, selectedColor, _ ->
                        binding.btnChangeThemeTextColorHeaderRecordOlder.setBackgroundColor(selectedColor)
                        viewModel.getSharedPreferenceHelper()
                            .saveSettingsThemeColorTextHeaderRecordOlder(selectedColor)
                    }
                    .setNegativeButton("Cancel") { _, _ -> }
                    .build()
                    .show()
            }

        // The status-bar colour falls back to the base module's colorPrimaryDark when the stored
        // value is 0.
        binding.btnChangeThemeColorHeader
            .setBackgroundColor(
                if (viewModel.getSharedPreferenceHelper()
                        .settingColorStatusBar() != 0
                ) {
                    viewModel.getSharedPreferenceHelper()
                        .settingColorStatusBar()
                } else {
                    resources.getColor(com.base.R.color.colorPrimaryDark)
                }
            )
        // After saving, the host's updateStatusBarColor runs so the new colour is visible at once.
        // The header-taskbar copy button then appears, holding the colour just picked.
        binding.btnChangeThemeColorHeader.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    if (viewModel.getSharedPreferenceHelper()
                            .settingColorStatusBar() != 0
                    ) {
                        viewModel.getSharedPreferenceHelper()
                            .settingColorStatusBar()
                    } else {
                        resources.getColor(com.base.R.color.colorPrimaryDark)
                    }
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.btnChangeThemeColorHeader.setBackgroundColor(selectedColor)
                    viewModel.getSharedPreferenceHelper().saveSettingsColorStatusBar(selectedColor)
                    (requireActivity() as MoreActivity).updateStatusBarColor()
                    // Offer to apply the same colour to the header taskbar
                    binding.btnDupChangeThemeColorHeaderTaskbar.visible()
                    // A new listener replaces the previous one on every OK, so the copy button
                    // applies the colour from the latest pick. It hides itself after one use.
                    binding.btnDupChangeThemeColorHeaderTaskbar.setOnClickListener {
                        binding.btnDupChangeThemeColorHeaderTaskbar.gone()
                        viewModel.getSharedPreferenceHelper()
                            .saveSettingsColorStatusHeaderTaskbar(selectedColor)
                        binding.btnChangeThemeColorHeaderTaskbar.setBackgroundColor(selectedColor)
                        (requireActivity() as MoreActivity).updateStatusBarColor()
                    }
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }

        // Header taskbar colour, with the same 0 fallback to colorPrimaryDark; a change also calls
        // updateStatusBarColor.
        binding.btnChangeThemeColorHeaderTaskbar
            .setBackgroundColor(
                if (viewModel.getSharedPreferenceHelper()
                        .settingColorStatusHeaderTaskbar() != 0
                ) {
                    viewModel.getSharedPreferenceHelper()
                        .settingColorStatusHeaderTaskbar()
                } else {
                    resources.getColor(com.base.R.color.colorPrimaryDark)
                }
            )
        binding.btnChangeThemeColorHeaderTaskbar.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    if (viewModel.getSharedPreferenceHelper()
                            .settingColorStatusHeaderTaskbar() != 0
                    ) {
                        viewModel.getSharedPreferenceHelper()
                            .settingColorStatusHeaderTaskbar()
                    } else {
                        resources.getColor(com.base.R.color.colorPrimaryDark)
                    }
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.btnChangeThemeColorHeaderTaskbar.setBackgroundColor(selectedColor)
                    viewModel.getSharedPreferenceHelper()
                        .saveSettingsColorStatusHeaderTaskbar(selectedColor)
                    (requireActivity() as MoreActivity).updateStatusBarColor()
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }

        // Taskbar colour, with the same 0 fallback; the footer's copy button below can also write
        // this value.
        binding.btnChangeThemeColorTaskbar
            .setBackgroundColor(
                if (viewModel.getSharedPreferenceHelper()
                        .settingColorTaskbar() != 0
                ) {
                    viewModel.getSharedPreferenceHelper()
                        .settingColorTaskbar()
                } else {
                    resources.getColor(com.base.R.color.colorPrimaryDark)
                }
            )
        binding.btnChangeThemeColorTaskbar.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    if (viewModel.getSharedPreferenceHelper()
                            .settingColorTaskbar() != 0
                    ) {
                        viewModel.getSharedPreferenceHelper()
                            .settingColorTaskbar()
                    } else {
                        resources.getColor(com.base.R.color.colorPrimaryDark)
                    }
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.btnChangeThemeColorTaskbar.setBackgroundColor(selectedColor)
                    viewModel.getSharedPreferenceHelper().saveSettingsColorTaskbar(selectedColor)
                    (requireActivity() as MoreActivity).updateStatusBarColor()
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }

        // Record toolbar colour; it falls back to colorSubMenu rather than colorPrimaryDark when
        // the stored value is 0.
        binding.btnChangeThemeColorRecordToolbar
            .setBackgroundColor(
                if (viewModel.getSharedPreferenceHelper()
                        .settingColorRecordToolbar() != 0
                ) {
                    viewModel.getSharedPreferenceHelper()
                        .settingColorRecordToolbar()
                } else {
                    resources.getColor(R.color.colorSubMenu)
                }
            )
        binding.btnChangeThemeColorRecordToolbar.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    if (viewModel.getSharedPreferenceHelper()
                            .settingColorRecordToolbar() != 0
                    ) {
                        viewModel.getSharedPreferenceHelper()
                            .settingColorRecordToolbar()
                    } else {
                        resources.getColor(R.color.colorSubMenu)
                    }
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.btnChangeThemeColorRecordToolbar.setBackgroundColor(selectedColor)
                    viewModel.getSharedPreferenceHelper().saveSettingsRecordToolbar(selectedColor)
                    (requireActivity() as MoreActivity).updateStatusBarColor()
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }

        // Footer colour. After OK, its copy button offers to store the same colour as the taskbar
        // colour, not the header taskbar colour.
        binding.btnChangeThemeColorFooter
            .setBackgroundColor(
                if (viewModel.getSharedPreferenceHelper()
                        .settingColorStatusBarFooter() != 0
                ) {
                    viewModel.getSharedPreferenceHelper()
                        .settingColorStatusBarFooter()
                } else {
                    resources.getColor(com.base.R.color.colorPrimaryDark)
                }
            )
        binding.btnChangeThemeColorFooter.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    if (viewModel.getSharedPreferenceHelper()
                            .settingColorStatusBarFooter() != 0
                    ) {
                        viewModel.getSharedPreferenceHelper()
                            .settingColorStatusBarFooter()
                    } else {
                        resources.getColor(com.base.R.color.colorPrimaryDark)
                    }
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.btnChangeThemeColorFooter.setBackgroundColor(selectedColor)
                    viewModel.getSharedPreferenceHelper().saveSettingsColorStatusBarFooter(selectedColor)
                    (requireActivity() as MoreActivity).updateStatusBarColor()
                    // Offer to apply the same colour to the taskbar
                    binding.btnDupChangeThemeColorFooter.visible()
                    // The copy button writes the taskbar preference and repaints the taskbar
                    // swatch, so both swatches show the footer colour afterwards.
                    binding.btnDupChangeThemeColorFooter.setOnClickListener {
                        binding.btnDupChangeThemeColorFooter.gone()
                        viewModel.getSharedPreferenceHelper().saveSettingsColorTaskbar(selectedColor)
                        binding.btnChangeThemeColorTaskbar.setBackgroundColor(selectedColor)
                        (requireActivity() as MoreActivity).updateStatusBarColor()
                    }
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }
        // Appointment colours for yesterday, today and tomorrow are read and stored as they are,
        // with no fallback.
        binding.btnChooseColorApptYestrday.setBackgroundColor(
            viewModel.getSharedPreferenceHelper()
                .settingColorApptYesterday()
        )
        binding.btnChooseColorApptYestrday.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    viewModel.getSharedPreferenceHelper()
                        .settingColorApptYesterday()
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.btnChooseColorApptYestrday.setBackgroundColor(selectedColor)
                    viewModel.getSharedPreferenceHelper().saveSettingsColorApptYesterday(selectedColor)
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }
        binding.btnChooseColorApptToday.setBackgroundColor(
            viewModel.getSharedPreferenceHelper()
                .settingColorApptToday()
        )

        binding.btnChooseColorApptToday.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    viewModel.getSharedPreferenceHelper()
                        .settingColorApptToday()
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.btnChooseColorApptToday.setBackgroundColor(selectedColor)
                    viewModel.getSharedPreferenceHelper().saveSettingsColorApptToday(selectedColor)
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }
        binding.btnChooseColorApptTomorrow.setBackgroundColor(
            viewModel.getSharedPreferenceHelper()
                .settingColorApptTomorrow()
        )
        binding.btnChooseColorApptTomorrow.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    viewModel.getSharedPreferenceHelper()
                        .settingColorApptTomorrow()
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.btnChooseColorApptTomorrow.setBackgroundColor(selectedColor)
                    viewModel.getSharedPreferenceHelper().saveSettingsColorApptTomorrow(selectedColor)
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }
        // A change to the unviewed-record colour also refreshes the host's bars through
        // updateStatusBarColor.
        binding.btnChangeThemeColorUnviewedRecord.setBackgroundColor(
            viewModel.getSharedPreferenceHelper()
                .settingRecordColorUnviewedRecord()
        )
        binding.btnChangeThemeColorUnviewedRecord.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    viewModel.getSharedPreferenceHelper()
                        .settingRecordColorUnviewedRecord()
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.btnChangeThemeColorUnviewedRecord.setBackgroundColor(selectedColor)
                    viewModel.getSharedPreferenceHelper()
                        .saveSettingsRecordColorUnviewedRecord(selectedColor)
                    (requireActivity() as MoreActivity).updateStatusBarColor()
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }
        // The three recent-history colours are shown as text colour, not as background, so each
        // picker starts from the button's text colour and writes it back there.
        binding.btnChangeColorRecent1.setTextColor(
            viewModel.getSharedPreferenceHelper()
                .settingColorHistoryRecent1()
        )
        binding.btnChangeColorRecent1.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    viewModel.getSharedPreferenceHelper()
                        .settingColorHistoryRecent1()
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.btnChangeColorRecent1.setTextColor(selectedColor)
                    viewModel.getSharedPreferenceHelper()
                        .saveSettingsColorColorHistoryRecent1(selectedColor)
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }
        binding.btnChangeColorRecent2.setTextColor(
            viewModel.getSharedPreferenceHelper()
                .settingColorHistoryRecent2()
        )
        binding.btnChangeColorRecent2.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    viewModel.getSharedPreferenceHelper()
                        .settingColorHistoryRecent2()
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.btnChangeColorRecent2.setTextColor(selectedColor)
                    viewModel.getSharedPreferenceHelper()
                        .saveSettingsColorColorHistoryRecent2(selectedColor)
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }
        binding.btnChangeColorRecent3.setTextColor(
            viewModel.getSharedPreferenceHelper()
                .settingColorHistoryRecent3()
        )
        binding.btnChangeColorRecent3.setOnClickListener {
            ColorPickerDialogBuilder.with(requireContext())
                .setTitle("Choose color")
                .initialColor(
                    viewModel.getSharedPreferenceHelper()
                        .settingColorHistoryRecent3()
                )
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok") { _, selectedColor, _ ->
                    binding.btnChangeColorRecent3.setTextColor(selectedColor)
                    viewModel.getSharedPreferenceHelper()
                        .saveSettingsColorColorHistoryRecent3(selectedColor)
                }
                .setNegativeButton("Cancel") { _, _ -> }
                .build()
                .show()
        }
        // The search field is looked up in the included search layout; the resource id comes from
        // the staging package's R class.
        edtSearch = binding.layoutEdtSearch.findViewById(com.garretro.android.staging.R.id.edtSearch)
        edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The clear icon is shown only while the field holds text.
                binding.layoutEdtSearch.findViewById<TextView>(R.id.icDelete).visibility = if (s.toString().isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Highlight matches of the search key in the settings content
            override fun afterTextChanged(s: Editable?) {
                // Each change restarts the count at 0, and the walk over layoutContent adds the
                // matches it finds. A blank key still runs the walk, which removes old highlights,
                // and then sets -1 so the counter hides. For example, two matches in one row and
                // one in another give 3 and the plural message.
                isScrollView = true
                resultCount = 0
                val key = edtSearch?.text.toString().trim()
                highlightText(binding.layoutContent, key)
                if (key.isBlank()) {
                    resultCount = -1
                }
                showResultCount(resultCount)
            }
        })
        // Every editor action hides the keyboard and is consumed by returning true, so the search
        // field never passes the action on.
        edtSearch?.setOnEditorActionListener { v, actionId, event ->
            activity?.let {
                KeyboardUtils.hideKeyboard(it)
            }
            return@setOnEditorActionListener true
        }
        edtSearch?.setHint(getString(R.string.help_search_hint))
        // Clearing the text triggers afterTextChanged with a blank key, which removes all
        // highlights and hides the counter.
        binding.layoutEdtSearch.findViewById<TextView>(R.id.icDelete).setOnClickListener {
            edtSearch?.setText("")
        }
        // The search icon forces the keyboard open on the field; the field is found when updateUI
        // runs.
        binding.layoutEdtSearch.findViewById<TextView>(R.id.icSearch).setOnClickListener {
            KeyboardUtils.forceShowKeyboard(edtSearch!!)
        }

        // 300 ms later focus leaves the search field and its text is made selectable.
        Handler().postDelayed({
            edtSearch?.clearFocus()
            edtSearch?.setTextIsSelectable(true)
        }, 300)
        // false refreshes the selection states without broadcasting a settings change or notifying
        // the host.
        updateUISettings(false)
        // The seek bars are set up here and also from the orientation observer. Each setup
        // detaches the old listener first, so building them twice leaves a single listener on each
        // bar.
        initRecordSeekBar()
        initToolbarHeaderSeekbar()
        initSMSSeekbar()
        backupRestoreData()
        // Restores the last saved scroll position with a 10 ms animation, which acts as a jump; it
        // is skipped after a theme change so the screen stays where the user tapped.
        if (!isSetColor) {
            ObjectAnimator.ofInt(
                binding.scrollView,
                "scrollY",
                MainActivity.positionScrollLastSave
            )
                .setDuration(10).start()
        }
        isSetColor = false
    }


    /**
     * Shows the topic name and stores it, even when it is null. The header turns blue only for the
     * exact string "Last visited"; any other value, null included, uses settingTextColor.
     */
    private fun setTextTopic(text: String?) {
        binding
            .viewSettingQmsExpand.findViewById<TextView>(R.id.tvHeaderQms).text = text
        // updateUISettings calls this with the stored name, so on refresh the same value is
        // written back unchanged.
        viewModel.sharedPreferenceHelper.setSettingQmsTopicName(text)
        if (text == "Last visited") {
            binding
                .viewSettingQmsExpand.findViewById<TextView>(R.id.tvHeaderQms).setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.colorTextBlue
                    )
                )
        } else {
            binding
                .viewSettingQmsExpand.findViewById<TextView>(R.id.tvHeaderQms).setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.settingTextColor
                    )
                )
        }
    }

    /**
     * Parses the label into hours: "3Hr" becomes "3hr", then "3", then 3, and "0Hr" gives 0.
     * updateUISettings rebuilds the label as "0Hr" or "<n>hr", which parses back the same way. A
     * label without a number in that form would make toInt throw NumberFormatException.
     */
    private fun setTextSpanTimeRange(text: String) {
        binding
            .viewSettingSpanTimeRange.findViewById<TextView>(R.id.tvHeaderSpanTimeRange).text =
            text
        viewModel.sharedPreferenceHelper.setApptHourRange(text.toLowerCase().replace("hr", "").toInt())
    }

    /**
     * The stored record date size identifies the current step, because each of the five steps
     * writes a different date size: 8, 9, 10, 14 or 16. For example, a stored 14 gives step 4. A
     * size outside these five gives 0.
     */
    private fun initRecordSeekBar() {
        val recordDateSize =
            if (viewModel.isSettingRecordLandscape.value == true) viewModel.sharedPreferenceHelper.settingsRecordDateTextSizeLandscape() else viewModel
                .sharedPreferenceHelper.settingsRecordDateTextSize()
        val progressSave: Float = when (recordDateSize) {
            8 -> {
                1F
            }
            9 -> {
                2F
            }
            10 -> {
                3F
            }
            14 -> {
                4F
            }
            16 -> {
                5F
            }
            else -> 0F
        }

        // The old listener is detached before the bar is rebuilt, so that progress set during the
        // rebuild cannot reach a listener, and a new one is attached afterwards.
        binding.seekBarRecord.onProgressChangedListener = null
        // The range 1 to 5 with 4 sections gives five whole steps. The bubble and section labels
        // are hidden, and touching the track moves the thumb there. The SMS and toolbar bars use
        // the same configuration.
        binding.seekBarRecord.configBuilder.min(1F).max(5F)
            .progress(progressSave).sectionCount(4)
            .trackColor(Color.GRAY).secondTrackColor(
                ContextCompat
                    .getColor(
                        activity!!,
                        R.color.colorHelpView
                    )
            )
            .thumbColor(
                ContextCompat
                    .getColor(
                        activity!!,
                        R.color.colorHelpView
                    )
            )
            .hideBubble().sectionTextSize(0).touchToSeek().autoAdjustSectionMark()
            .sectionTextPosition(2).build()

        binding.seekBarRecord.onProgressChangedListener = object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float
            ) {

            }

            // Only the final-progress callback does work; the other two callbacks are empty, so
            // nothing is stored while the thumb is being dragged.
            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                val recordPhoneSize: Int
                val recordDateSize: Int
                val recordTimeSize: Int
                val iconSize: Int
                val subHeaderTextSize: Int
                val taskbarIconSize: Int

                // One row of six sizes per step. For example, step 2 gives phone 15, date 9, time
                // 12, icon 26, sub-header 12 and taskbar icon 11. Steps 3 and 4 share phone size
                // 18, and every value other than 1 to 4 uses the step-5 row.
                when (progress) {
                    1 -> {
                        recordPhoneSize = 12
                        recordDateSize = 8
                        recordTimeSize = 9
                        iconSize = 17
                        subHeaderTextSize = 9
                        taskbarIconSize = 8
                    }
                    2 -> {
                        recordPhoneSize = 15
                        recordDateSize = 9
                        recordTimeSize = 12
                        iconSize = 26
                        subHeaderTextSize = 12
                        taskbarIconSize = 11
                    }
                    3 -> {
                        recordPhoneSize = 18
                        recordDateSize = 10
                        recordTimeSize = 14
                        iconSize = 30
                        subHeaderTextSize = 14
                        taskbarIconSize = 12
                    }
                    4 -> {
                        recordPhoneSize = 18
                        recordDateSize = 14
                        recordTimeSize = 16
                        iconSize = 32
                        subHeaderTextSize = 16
                        taskbarIconSize = 14
                    }
                    else -> {
                        recordPhoneSize = 20
                        recordDateSize = 16
                        recordTimeSize = 18
                        iconSize = 36
                        subHeaderTextSize = 18
                        taskbarIconSize = 16
                    }
                }

                // The preview texts follow the thumb even when nothing is stored below.
                binding.tvPhoneNumberSize.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    recordPhoneSize.toFloat()
                )
                binding.tvDateSize.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    recordDateSize.toFloat()
                )
                binding.tvTimeSize.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    recordTimeSize.toFloat()
                )
                val savedDateSize =
                    if (viewModel.isSettingRecordLandscape.value == true) viewModel.sharedPreferenceHelper.settingsRecordDateTextSizeLandscape() else viewModel
                        .sharedPreferenceHelper.settingsRecordDateTextSize()
                // Comparing date sizes works as a "step changed" check because the date sizes are
                // unique per step. All six sizes are then written to the landscape or portrait
                // variant chosen by isSettingRecordLandscape.
                if (savedDateSize != recordDateSize) {
                    if (viewModel.isSettingRecordLandscape.value == true) {
                        viewModel.sharedPreferenceHelper.saveSettingsRecordPhoneTextSizeLandscape(recordPhoneSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordDateTextSizeLandscape(recordDateSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordTimeTextSizeLandscape(recordTimeSize)
                        viewModel.sharedPreferenceHelper.saveSettingColumn1IconSizeLandscape(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingAaptTextSizeLandscape(subHeaderTextSize)
                        viewModel.sharedPreferenceHelper.saveSettingsDurationTextSizeLandscape(taskbarIconSize)
                    } else {
                        viewModel.sharedPreferenceHelper.saveSettingsRecordPhoneTextSize(recordPhoneSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordDateTextSize(recordDateSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordTimeTextSize(recordTimeSize)
                        viewModel.sharedPreferenceHelper.saveSettingColumn1IconSize(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingAaptTextSize(subHeaderTextSize)
                        viewModel.sharedPreferenceHelper.saveSettingsDurationTextSize(taskbarIconSize)
                    }

                    isUpdated = true

                    // Moves the other bars along with this one: record steps 1 and 2 give toolbar
                    // step 1, and higher steps give one less (3→2, 4→3, 5→4). The SMS bar takes
                    // the same step. For example, record step 4 sets toolbar 3 and SMS 4.
                    when (progress) {
                        1, 2 -> binding.seekBarToolbarHeader.setProgress(1F)
                        else -> binding.seekBarToolbarHeader.setProgress(progress.toFloat() - 1)
                    }

                    binding.seekBarSMS.setProgress(progress.toFloat())
                    // ACTION_SETTING_CHANGED goes only to receivers registered with
                    // LocalBroadcastManager in this process.
                    LocalBroadcastManager.getInstance(activity!!)
                        .sendBroadcast(Intent("com.garretro.android.staging.ACTION_SETTING_CHANGED"))
                }
            }
        }
    }

    /**
     * Reverse mapping from the stored message text size to a step: 11→1, 12→2, 14→4, 16→5. The
     * size 13 written by step 3, like any other value, falls to 3.
     */
    private fun initSMSSeekbar() {
        val msgTextSize =
            if (viewModel.isSettingRecordLandscape.value == true) viewModel.sharedPreferenceHelper.settingsMsgTextSizeLandscape() else viewModel
                .sharedPreferenceHelper.settingsMsgTextSize()

        val progressSMSTextMessage: Float = when (msgTextSize) {
            11 -> 1F
            12 -> 2F
            14 -> 4F
            16 -> 5F
            else -> 3F
        }

        binding.seekBarSMS.onProgressChangedListener = null
        binding.seekBarSMS.configBuilder.min(1F).max(5F)
            .progress(progressSMSTextMessage).sectionCount(4)
            .trackColor(Color.GRAY).secondTrackColor(
                ContextCompat
                    .getColor(
                        activity!!,
                        R.color.colorHelpView
                    )
            )
            .thumbColor(
                ContextCompat
                    .getColor(
                        activity!!,
                        R.color.colorHelpView
                    )
            )
            .hideBubble().sectionTextSize(0).touchToSeek().autoAdjustSectionMark()
            .sectionTextPosition(2).build()

        binding.seekBarSMS.onProgressChangedListener = object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float
            ) {

            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // Step to message text size; for example, step 3 gives 13 and anything above 4
                // gives 16.
                val textSize: Int = when (progress) {
                    1 -> 11
                    2 -> 12
                    3 -> 13
                    4 -> 14
                    else -> 16
                }

                val msgTextSize =
                    if (viewModel.isSettingRecordLandscape.value == true) viewModel.sharedPreferenceHelper.settingsMsgTextSizeLandscape() else viewModel
                        .sharedPreferenceHelper.settingsMsgTextSize()
                // Only a real change sets isUpdated and broadcasts, but the size below is stored
                // on every final callback, even an unchanged one.
                if (msgTextSize != textSize) {
                    isUpdated = true
                    LocalBroadcastManager.getInstance(activity!!)
                        .sendBroadcast(Intent("com.garretro.android.staging.ACTION_SETTING_CHANGED"))
                }

                if (viewModel.isSettingRecordLandscape.value == true) {
                    viewModel.sharedPreferenceHelper.saveSettingsMsgTextSizeLandscape(textSize)
                } else {
                    viewModel.sharedPreferenceHelper.saveSettingsMsgTextSize(textSize)
                }
            }

        }
    }

    /**
     * Reverse mapping from the stored header icon size to a step: 17→1, 18→2, 23→4, 25→5. The size
     * 20 from step 3, and any other value, gives 3.
     */
    private fun initToolbarHeaderSeekbar() {
        val headerIconSize =
            if (viewModel.isSettingRecordLandscape.value == true) viewModel.sharedPreferenceHelper.settingsHeaderIconSizeLandscape() else viewModel
                .sharedPreferenceHelper.settingsHeaderIconSize()

        val progressToolbarHeader: Float = when (headerIconSize) {
            17 -> 1F
            18 -> 2F
            23 -> 4F
            25 -> 5F
            else -> 3F
        }

        binding.seekBarToolbarHeader.onProgressChangedListener = null
        binding.seekBarToolbarHeader.configBuilder.min(1F).max(5F)
            .progress(progressToolbarHeader).sectionCount(4)
            .trackColor(Color.GRAY).secondTrackColor(
                ContextCompat
                    .getColor(
                        activity!!,
                        R.color.colorHelpView
                    )
            )
            .thumbColor(
                ContextCompat
                    .getColor(
                        activity!!,
                        R.color.colorHelpView
                    )
            )
            .hideBubble().sectionTextSize(0).touchToSeek().autoAdjustSectionMark()
            .sectionTextPosition(2).build()

        binding.seekBarToolbarHeader.onProgressChangedListener = object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float
            ) {

            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                val iconSize: Int
                val textSize: Int

                // Steps 1 and 2 differ only in icon size (17 and 18) and share text size 10; every
                // value other than 1 to 4 uses 25 and 16.
                when (progress) {
                    1 -> {
                        iconSize = 17
                        textSize = 10
                    }
                    2 -> {
                        iconSize = 18
                        textSize = 10
                    }
                    3 -> {
                        iconSize = 20
                        textSize = 12
                    }
                    4 -> {
                        iconSize = 23
                        textSize = 14
                    }
                    else -> {
                        iconSize = 25
                        textSize = 16
                    }
                }

                val headerIconSize =
                    if (viewModel.isSettingRecordLandscape.value == true) viewModel.sharedPreferenceHelper.settingsHeaderIconSizeLandscape() else viewModel
                        .sharedPreferenceHelper.settingsHeaderIconSize()
                // Icon sizes are unique per step, so this check means the step changed. Only then
                // is the same icon and text size pair written to the header, sub-header, record
                // menu and taskbar, in the landscape or portrait variant.
                if (headerIconSize != iconSize) {
                    isUpdated = true
                    LocalBroadcastManager.getInstance(activity!!)
                        .sendBroadcast(Intent("com.garretro.android.staging.ACTION_SETTING_CHANGED"))

                    if (viewModel.isSettingRecordLandscape.value == true) {
                        viewModel.sharedPreferenceHelper.saveSettingsHeaderIconSizeLandscape(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsHeaderTextSizeLandscape(textSize)
                        viewModel.sharedPreferenceHelper.saveSettingsSubHeaderIconSizeLandscape(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsSubHeaderTextSizeLandscape(textSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordMenuIconSizeLandscape(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordMenuTextSizeLandscape(textSize)
                        viewModel.sharedPreferenceHelper.saveSettingsTaskbarIconSizeLandscape(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsTaskbarTextSizeLandscape(textSize)
                    } else {
                        viewModel.sharedPreferenceHelper.saveSettingsHeaderIconSize(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsHeaderTextSize(textSize)
                        viewModel.sharedPreferenceHelper.saveSettingsSubHeaderIconSize(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsSubHeaderTextSize(textSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordMenuIconSize(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsRecordMenuTextSize(textSize)
                        viewModel.sharedPreferenceHelper.saveSettingsTaskbarIconSize(iconSize)
                        viewModel.sharedPreferenceHelper.saveSettingsTaskbarTextSize(textSize)
                    }
                }
            }

        }
    }


    /**
     * Builds the export and import sentences with a clickable "Documents" word and wires the
     * backup, restore and speaker controls. LinkMovementMethod has to be set on each text view, or
     * its ClickableSpan never receives taps.
     */
    private fun backupRestoreData() {

        binding.tvExportDataCommaDelimited.movementMethod = LinkMovementMethod.getInstance()
        // The span covers the whole "Documents" word, is painted in colorParagraph without an
        // underline, and its tap goes to openApplicationSystem.
        binding.tvExportDataCommaDelimited.text = SpannableStringBuilder().apply {
            append("Backup data to")
            append(" ")
            append(SpannableString("Documents").apply {
                setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ResourcesCompat.getColor(resources, R.color.colorParagraph, null)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        openApplicationSystem()
                    }
                }, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            append(" ")
            append("folder.")
        }

        // The export dialog gets openApplicationSystem as its callback, so it can open the same
        // folder target as the inline link.
        binding.btnExportFile.setOnClickListener {
            val dialog = ExportDataDialog(activity as BaseActivity<*, *>) {
                openApplicationSystem()
            }
            dialog.show(childFragmentManager, null)
        }

        // Same clickable-word pattern as the export sentence, ending in a period instead of
        // "folder.".
        binding.tvImportDataCommaDelimited.movementMethod = LinkMovementMethod.getInstance()
        binding.tvImportDataCommaDelimited.text = SpannableStringBuilder().apply {
            append("Import backup from")
            append(" ")
            append(SpannableString("Documents").apply {
                setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ResourcesCompat.getColor(resources, R.color.colorParagraph, null)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        openApplicationSystem()
                    }
                }, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            append(".")
        }

        // The restore dialog gets no callback, unlike the export dialog.
        binding.btnRestoreFile.setOnClickListener {
            val dialog = RestoreDataDialog(activity as BaseActivity<*, *>)
            dialog.show(childFragmentManager, null)
        }

        // Toggles both call directions together: when both are off, both turn on; if either is on,
        // both turn off. For example, outgoing on and incoming off ends with both off. The two
        // rows then show the stored result.
        binding.layoutViewSpeakerOn.setOnClickListener {
            if (!viewModel.sharedPreferenceHelper.settingOutCalls() && !viewModel.sharedPreferenceHelper.settingInCalls()) {
                viewModel.sharedPreferenceHelper.saveSettingOutCalls(true)
                viewModel.sharedPreferenceHelper.saveSettingInCalls(true)
            } else {
                viewModel.sharedPreferenceHelper.saveSettingOutCalls(false)
                viewModel.sharedPreferenceHelper.saveSettingInCalls(false)

            }
            binding.viewOutCalls.isSelected =
                viewModel.sharedPreferenceHelper.settingOutCalls() == true
            binding.viewInCalls.isSelected =
                viewModel.sharedPreferenceHelper.settingInCalls() == true
        }
    }

    /**
     * Picks how to open the backup location. When keep-file-manager is off and a web link of type
     * Application exists, the link of the first such entry is launched as a package name. When it
     * is off and none exists, a chooser picks a package to launch, which is not saved here. When
     * it is on, openFolder runs. A package without a launch intent opens nothing.
     */
    private fun openApplicationSystem() {
        val listAppications =
            viewModel.sharedPreferenceHelper.webLinkData.filter { it.type == WebLinkType.Application }
        if (listAppications.isNotEmpty() && viewModel.sharedPreferenceHelper.settingKeepFileMgr() == false) {
            val appIntent =
                requireActivity().packageManager.getLaunchIntentForPackage(listAppications[0].link)
            if (appIntent != null) startActivity(appIntent)
        } else if (viewModel.sharedPreferenceHelper.settingKeepFileMgr() == false) {
            ChooseApplicationDialog(
                requireActivity()
            ) { packageName, _ ->
                val appIntent =
                    requireActivity().packageManager.getLaunchIntentForPackage(packageName)
                if (appIntent != null) startActivity(appIntent)
            }.show()
        } else {
            openFolder()
        }
    }

    /**
     * From API 29 on, it opens the system folder picker on the primary volume, aimed at its
     * Documents folder. Below API 29, it asks an app to show a fixed Documents path through
     * FileProvider.
     */
    private fun openFolder() {
        if (Build.VERSION.SDK_INT >= 29) {
            val sm: StorageManager =
                context!!.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val intent: Intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
            // Point the document tree picker at the Documents folder of the primary volume
            var startDir = "Documents"
            // The picker's own initial URI is reused: "/root/" becomes "/document/" and the
            // encoded colon plus "Documents" is appended, so a URI ending in /root/X ends up as
            // /document/X%3ADocuments.
            var uri: Uri? = intent.getParcelableExtra("android.provider.extra.INITIAL_URI")
            var scheme: String = uri.toString()
            scheme = scheme.replace("/root/", "/document/")
            startDir = "$scheme%3A$startDir"
            uri = Uri.parse(startDir)
            // Calling startActivityForResult on the host activity with request code 1 sends the
            // result to the activity, not to this fragment.
            intent.putExtra("android.provider.extra.INITIAL_URI", uri)
            (context as Activity).startActivityForResult(intent, 1)
        } else {
            // The provider authority is the application package name plus ".provider"; it has to
            // match the provider declared in the manifest, or getUriForFile throws.
            val location = "/storage/emulated/0/Documents/"
            val intent = Intent(Intent.ACTION_VIEW)
            val myDir: Uri = FileProvider.getUriForFile(
                requireContext(), requireContext().applicationContext
                    .packageName + ".provider", File(location)
            )
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(myDir, "vnd.android.document/directory")
            // The intent is started only if some app can handle it, so the tap does nothing when
            // no app can.
            if (intent.resolveActivityInfo(
                    requireContext().packageManager, 0
                ) != null
            ) {
                context?.startActivity(intent)
            }
        }

    }

    /**
     * Each goTo method scrolls to a section by adding the section's top to the tops of its two
     * enclosing layouts, because top is measured from the direct parent. For example, 120 + 40 +
     * 1800 scrolls to 1960.
     */
    override fun showReportError() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.viewTutorial.top
        ).setDuration(800).start()
    }

    override fun goToScreenRotate() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.tvHeaderScreenSetting.top
        ).setDuration(800).start()
    }

    /**
     * No section is wired for caller id; the navigator call does nothing here.
     */
    override fun goToCallerId() {
    }


    override fun goToFontSize() {
        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top +  binding.tvFontHeader.top
        )
            .setDuration(800)
            .start()
    }

    /**
     * Same target as goToFontSize, but with a 10 ms animation, so it acts as an almost immediate
     * jump.
     */
    override fun goToTopFontSize() {
        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top +  binding.tvFontHeader.top
        )
            .setDuration(10)
            .start()
    }

    /**
     * goToTimeFormat below scrolls to this same header.
     */
    override fun goToTimeStamp() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutHeaderTimeStamp.top
        ).setDuration(800).start()
    }

    override fun goToSMSMessage() {
        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top + binding.viewHeaderSMSMessage.top
        ).setDuration(800)
            .start()
    }

    override fun goToMaps() {

        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top + binding.viewHeaderMaps.top
        ).setDuration(800)
            .start()
    }

    override fun goToToolbars() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutTaskbarSetting.top
        ).setDuration(800).start()
    }

    override fun goToCollaborate() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutCollaborate.top
        ).setDuration(800).start()
    }

    override fun goToPhonePermissions() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutAppPermissions.top
        ).setDuration(800).start()
    }

    override fun goToPerformance() {
        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top + binding.viewPerformance.top
        ).setDuration(800)
            .start()
    }

    override fun goToCamera() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutViewCamera.top
        ).setDuration(800).start()
    }

    override fun goToCalendar() {
        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutCalendarSetting.top
        ).setDuration(800)
            .start()
    }

    override fun goToTheme() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutThemeSetting.top
        ).setDuration(800).start()
    }

    /**
     * Shows the rate dialog only while the fragment is attached to an activity.
     */
    override fun goToRateApp() {
        getActivityContext()?.let {
            RateAppDialog(it).show()
        }
    }

    override fun goToContact() {

    }

    override fun goToTutorial() {

    }

    /**
     * Also the target of the delayed scroll in updateUI when the host was started with
     * isScrollToAppt.
     */
    override fun goToAppointment() {
        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutViewAppointment.top
        ).setDuration(800)
            .start()
    }

    override fun goToTimeFormat() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutHeaderTimeStamp.top
        ).setDuration(800).start()
    }

    override fun goToCurrentVersion() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.viewCurrentVersion.top
        ).setDuration(800).start()
    }

    /*show results*/
    private fun showResultCount(count: Int) {
        binding.tvResultCount.visibility = if (count >= 0) View.VISIBLE else View.INVISIBLE
        binding.tvResultCount.text = when (count) {
            0 -> getString(R.string.no_result)
            1 -> getString(R.string.search_result, "1")
            else -> getString(R.string.search_results, count.toString())
        }
    }

    private fun rateIntentForUrl(url: String): Intent {
        // The parameter is shadowed. The result is the given url followed by
        // "?id=com.garretro.android.staging".
        val url = String.format("%s?id=%s", url, "com.garretro.android.staging")
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(url)
        )
        // The flags keep the opened page out of history and start it as a separate task:
        // NEW_DOCUMENT on API 21 and above, CLEAR_WHEN_TASK_RESET below.
        var flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        flags = if (Build.VERSION.SDK_INT >= 21) {
            flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        } else {
            flags or Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
        }
        intent.addFlags(flags)
        return intent
    }


    // Refreshes the settings screen's selection states, texts and colours from the shared preferences
    override fun updateUISettings(isUpdated: Boolean) {
        if (isUpdated) {
            this.isUpdated = true
            activity?.let {
                LocalBroadcastManager.getInstance(it)
                    .sendBroadcast(Intent("com.garretro.android.staging.ACTION_SETTING_CHANGED"))
            }
            (activity as MoreActivity?)?.changeSetting()

        }
        binding.layoutScreenSettingsPortraitView.isSelected = viewModel.sharedPreferenceHelper.settingsScreenPortraitView()
        binding.layoutScreenSettingsShowDuplicate.isSelected = viewModel.sharedPreferenceHelper.settingsScreenShowDuplicate
        binding.layoutTimestampShowDaysAboveTimestamp.isSelected = viewModel.sharedPreferenceHelper.settingsTimestampIsShowDaysAboveTimestamp()
        binding.layoutShowTimestampFirstRecord.isSelected = viewModel.sharedPreferenceHelper.settingsTimestampFirstRecord()
        // These three rows are "hide" options, so they are selected when the stored "show" flag is
        // false.
        binding.layoutTimestampHideYear.isSelected = !viewModel.sharedPreferenceHelper.settingsTimeStampIsShowYear()
        binding.layoutTimestampHideMonth.isSelected = !viewModel.sharedPreferenceHelper.settingsTimeStampIsShowMonth()
        binding.layoutTimestampHideDay.isSelected = !viewModel.sharedPreferenceHelper.settingsTimeStampIsShowDay()
        // A stored time format of 1 means 24-hour; any other value selects the 12-hour row, so
        // exactly one of the two is always selected.
        binding.layoutTimeFormat24.isSelected = viewModel.sharedPreferenceHelper.settingsTimeFormat() == 1
        binding.layoutTimeFormat12.isSelected = !binding.layoutTimeFormat24.isSelected
        // The four font-size rows match stored indexes 0 to 3. The variant follows the device
        // orientation in currentOrientation, not isSettingRecordLandscape, so an index outside 0
        // to 3 selects none of them.
        binding.layoutFontSize10.isSelected = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) viewModel.sharedPreferenceHelper.settingsFontSizeTextLandscape() == 0
        else viewModel.sharedPreferenceHelper.settingsFontSizeText() == 0
        binding.layoutFontSize13.isSelected = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) viewModel.sharedPreferenceHelper.settingsFontSizeTextLandscape() == 1
        else viewModel.sharedPreferenceHelper.settingsFontSizeText() == 1
        binding.layoutFontSize16.isSelected = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) viewModel.sharedPreferenceHelper.settingsFontSizeTextLandscape() == 2
        else viewModel.sharedPreferenceHelper.settingsFontSizeText() == 2
        binding.layoutFontSize20.isSelected = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) viewModel.sharedPreferenceHelper.settingsFontSizeTextLandscape() == 3
        else viewModel.sharedPreferenceHelper.settingsFontSizeText() == 3
        // A distance format of 1 selects meters; any other value selects miles.
        binding.layoutDistanceFormatMeter.isSelected = viewModel.sharedPreferenceHelper.settingsDistanceFormat() == 1
        binding.layoutDistanceFormatMile.isSelected = !binding.layoutDistanceFormatMeter.isSelected
        binding.layoutSMSShowFirstLine.isSelected = viewModel.sharedPreferenceHelper.settingShowFirstLineMsg()
        binding.layoutTaskbarShowText.isSelected = viewModel.sharedPreferenceHelper.settingsTaskbarIsHideText()
        binding.layoutHideRecordMenu.isSelected = viewModel.sharedPreferenceHelper.settingsRecordMenuIsHide()
        binding.layoutHeaderShowScrollButtons.isSelected = viewModel.sharedPreferenceHelper.settingsHeaderIsShowScrollButtons()
        binding.layoutHeaderShowIconText.isSelected = viewModel.sharedPreferenceHelper.settingsHeaderHideIconText()
        binding.layoutSubHeaderShowIconText.isSelected = viewModel.sharedPreferenceHelper.settingsSubHeaderHideIconText()
        binding.layoutCalendarAppts.isSelected = viewModel.sharedPreferenceHelper.settingsEnableCalendarAppts()
        binding.layoutCalendarQuicktags.isSelected = viewModel.sharedPreferenceHelper.settingsEnableCalendarQuicktags()
        binding.layoutCalendarTaskbar.isSelected = viewModel.sharedPreferenceHelper.settingsEnableCalendarTaskbar()
        binding.layoutCameraSMS.isSelected = viewModel.sharedPreferenceHelper.settingsEnableCameraSMS()
        binding.layoutCameraEmail.isSelected = viewModel.sharedPreferenceHelper.settingsEnableCameraEmail()
        // The team-collaboration row is selected when auto-forward to members is off, and the task
        // item settings appear only while it is selected.
        binding.layoutQuicktagTeamCollab.isSelected = !viewModel.sharedPreferenceHelper.settingsQuicktagIsAutoFwdMember()
        binding.layoutTaskItemSettings.visibility = if (binding.layoutQuicktagTeamCollab.isSelected) View.VISIBLE else View.GONE
        binding.layoutAlternativeMethode.isSelected = viewModel.sharedPreferenceHelper.settingsAlternativeMethode()
        binding.layoutSMSDialog.isSelected = viewModel.sharedPreferenceHelper.settingsSMSDialog()
        // The taskbar section shows for an UNLIMITED subscription, or otherwise while
        // DateTimeUtils.getDateDiff from firstUsingDate to now is below 90. onUpdatedPurchaseState
        // re-runs this check.
        binding.layoutTaskbarSetting.visibility = if (viewModel.billingClientManager.getSubscriptionType() == SubscriptionType.UNLIMITED) {
            View.VISIBLE
        } else {
            if (DateTimeUtils.getDateDiff(viewModel.sharedPreferenceHelper.firstUsingDate, Date().time) < 90) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.layoutPerformance.isSelected = viewModel.sharedPreferenceHelper.settingSkipDeleteRetain()
        binding.layoutStartupTime.isSelected = viewModel.sharedPreferenceHelper.settingStartUpTime()
        // A stored 0 selects the OpenStreetMaps row and any other value the Google Maps row; the
        // camera choice follows the same 0 rule.
        binding.layoutOpenStreetMaps.isSelected = viewModel.sharedPreferenceHelper.settingsGoogleMaps() == 0
        binding.layoutGoogleMaps.isSelected = !binding.layoutOpenStreetMaps.isSelected
        binding.layoutOpenCamera.isSelected = viewModel.sharedPreferenceHelper.settingsCamera() == 0
        binding.layoutCameraGoogle.isSelected = !binding.layoutOpenCamera.isSelected
        // Any non-zero stored value counts as showing the full address.
        binding.layoutExpandFullAddress.isSelected = viewModel.sharedPreferenceHelper.settingShowFullAddressAppt() != 0
        binding.layoutExpandRecordShowDistance.isSelected = viewModel.sharedPreferenceHelper.settingExpandRecordShowDistance()
        binding.layoutHideCityCallMsg.isSelected = viewModel.sharedPreferenceHelper.settingHideCityCallMsg()
        binding.layoutDontHighlightDone.isSelected = viewModel.sharedPreferenceHelper.settingDontHighlightDone()
        binding.layoutShowBgApptFilterNotActive.isSelected = viewModel.sharedPreferenceHelper.settingShowBgApptFilterNotActive()
        binding.layoutDontShowMinuteAppt.isSelected = viewModel.sharedPreferenceHelper.settingDontShowMinuteAppt()
        setTextTopic(viewModel.sharedPreferenceHelper.settingQmsTopicName)
        binding.layoutAutoOpenSMSQuicktag.isSelected = viewModel.sharedPreferenceHelper.settingAutoOpenSMSQuicktag()
        binding.layoutBold1StLineMsg.isSelected = viewModel.sharedPreferenceHelper.settingBold1StLineMsg()
        binding.layoutFileSizeRecord.isSelected = viewModel.sharedPreferenceHelper.settingFileSizeRecord()
        // Lock and unlock are complementary views of the one weblink-scroll flag.
        binding.layoutWeblinkScrollLock.isSelected = !viewModel.sharedPreferenceHelper.settingWeblinkScroll()
        binding.layoutWeblinkScrollUnLock.isSelected = viewModel.sharedPreferenceHelper.settingWeblinkScroll()
        binding.layoutShowMoreQuicktag.isSelected = viewModel.sharedPreferenceHelper.settingQuicktagMoreItem()
        binding.layoutExportKeepFileMgr.isSelected = viewModel.sharedPreferenceHelper.settingKeepFileMgr()
        binding.layoutEntireRow.isSelected = viewModel.sharedPreferenceHelper.settingEntireRow()
        // The stored hour range is shown in the same label format that setTextSpanTimeRange
        // parses, so the label reads the same way it was written.
        binding.viewSettingSpanTimeRange.findViewById<TextView>(R.id.tvHeaderSpanTimeRange).text = if (viewModel.sharedPreferenceHelper.apptHourRange == 0) {
            "0Hr"
        } else {
            viewModel.sharedPreferenceHelper.apptHourRange.toString() + "hr"
        }
        // First and last install times come from Utils; true asks for the first time and false for
        // the latest.
        binding.tvAppFirstInstallTime.text = context?.let { Utils.getFirstTimeInstallApk(it, true) }
        binding.tvAppLastInstallTime.text = context?.let { Utils.getFirstTimeInstallApk(it, false) }
        binding.tvAppFirstInstallVersion.text = viewModel.sharedPreferenceHelper.versionNameWhenFirstInstall
        binding.tvAppLastInstallVersion.text = BuildConfig.VERSION_NAME
        // The string resource holds HTML, which Html.fromHtml renders into styled text.
        binding.tvPicVideos.text = Html.fromHtml(getString(R.string.msg_add_pics_videos))
        // Two clickable words separated by " | ", each opening a web page in a new task.
        // LinkMovementMethod must be set for the spans to receive taps.
        binding.tvDownloadRecentVersion.movementMethod = LinkMovementMethod.getInstance()
        // create spannable string builder
        binding.tvDownloadRecentVersion.let {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append("${getString(R.string.txt_download_recent_version)} ")
            // set spannable string for website
            val spWebsite = SpannableString(getString(R.string.txt_website))
            spWebsite.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ResourcesCompat.getColor(resources, R.color.colorParagraph, null)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example"))
                    browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context?.startActivity(browserIntent)
                }
            }, 0, spWebsite.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(spWebsite)
            spannableStringBuilder.append(" | ")
            // set spannable string for github
            val spGithub = SpannableString(getString(R.string.txt_github))
            spGithub.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ResourcesCompat.getColor(resources, R.color.colorParagraph, null)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    val urlGithub = "https://github.com/sample-dev/sample-app/"
                    // Only the second link catches ActivityNotFoundException, so a missing browser
                    // makes that tap do nothing.
                    try {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlGithub))
                        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context?.startActivity(browserIntent)
                    } catch (e: ActivityNotFoundException) {
                    }

                }
            }, 0, spGithub.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(spGithub)
            // set spannable string to tvDownloadRecentVersion
            it.text = spannableStringBuilder
        }

        // The header text comes from one of two HTML strings, chosen by the page up/down flag.
        binding.tvHeaderPageUpDown.text = if (viewModel.sharedPreferenceHelper.settingPageUpDownEasterEgg()) Html.fromHtml(getString(R.string.txt_header_page_up_down))
        else Html.fromHtml(getString(R.string.txt_header_page_up_down_hide_icons))
        binding.layoutShowApptToolbar.isSelected = viewModel.sharedPreferenceHelper.settingShowApptToolbar()
        binding.layoutShowLargeCityFiveChar.isSelected = viewModel.sharedPreferenceHelper.settingShowLargeCityFiveChar()
        binding.viewSettingQmsExpand.isSelected = viewModel.sharedPreferenceHelper.settingAutoExpandQms()
        binding.viewSettingShowQsmsRecrod.isSelected = viewModel.sharedPreferenceHelper.settingShowQsmsRecord()
        binding.viewOnSpeaker.isSelected = viewModel.sharedPreferenceHelper.settingAutoOnSpeak()
        binding.viewOutCalls.isSelected = viewModel.sharedPreferenceHelper.settingOutCalls()
        binding.viewInCalls.isSelected = viewModel.sharedPreferenceHelper.settingInCalls()

        // Star buttons 1 to 10 map to quick-tag ids 7, 8, 9, 10, 3, 4, 1, 2, 5, 6.
        // initQuickTagsLayout uses the same mapping, so each button reads and writes the same id.
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar1).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(7))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar2).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(8))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar3).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(9))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar4).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(10))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar5).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(3))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar6).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(4))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar7).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(1))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar8).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(2))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar9).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(5))
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar10).setTextColor(viewModel.sharedPreferenceHelper.settingThemeColorQuickTags(6))
        // Shows or hides the first two star rows from the show-more-quicktags flag.
        updateViewColorQuicktags()

        // Applies the font-size index for the device orientation to every view under viewParent.
        Utils.updateFontSizes(getActivityContext()!!, binding.viewParent, if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) viewModel.sharedPreferenceHelper.settingsFontSizeTextLandscape() else viewModel.sharedPreferenceHelper.settingsFontSizeText())
    }

    /**
     * Each emission rebuilds the topic list from scratch. Items are sorted with
     * QuickMsgSortComparator, and the first item for each topic name supplies that group's icon.
     * For example, sorted topics A, B, A give groups A and B.
     */
    override fun onLoadQuickMsg(data: LiveData<List<QuickMsgItem>>) {
        data.observe(this) { quickMsgList ->
            listGroupMessage = ArrayList()
            val listGroupName = ArrayList<String>()
            quickMsgList.sortedWith(QuickMsgSortComparator()).forEach { itemChild ->
                if (!listGroupName.contains(itemChild.topicName)) {
                    listGroupName.add(itemChild.topicName)
                    listGroupMessage?.add(QuickMsgGroup(itemChild.topicName, itemChild.icon, false))
                }
            }
        }
    }

    /**
     * True only when both coarse and fine location are granted.
     */
    override fun hasLocationPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(getActivity()!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity()!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Request code 100 is the value onRequestPermissionsResult checks for.
     */
    override fun requestLocationPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 100)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant of both permissions turns distance display on and refreshes with a
        // broadcast; a denial leaves everything unchanged.
        if (requestCode == 100) {
            if (hasLocationPermission()) {
                viewModel.sharedPreferenceHelper.saveSettingsAddressFormIsShowDistance(true)
                updateUISettings(true)
            }
        }
    }

    override fun showQuickTagEditor() {
        startActivity(Intent(activity, EditQuickTagActivity::class.java))
    }

    /**
     * A purchase change can alter the subscription check that decides whether the taskbar section
     * is visible, so the screen is redrawn without broadcasting.
     */
    override fun onUpdatedPurchaseState(subscriptionType: SubscriptionType) {
        updateUISettings(false)
    }

    /**
     * Walks the view tree recursively and handles only visible views. Hidden or gone views, and
     * everything under them, are neither counted nor changed, so their highlights stay as they
     * were.
     */
    private fun highlightText(viewGroup: ViewGroup, searchKey: String) {
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            if (view.visibility == View.VISIBLE) {
                if (view is ViewGroup) {
                    highlightText(view, searchKey)
                } else {
                    if (view is TextView) {
                        // Matching runs on the plain text, without spans, while the styled copy
                        // below keeps the existing formatting.
                        val spanText = view.text.toString()
                        // Background spans from an earlier search are dropped, which clears old
                        // highlights, while links and other formatting are kept.
                        val currentText = SpannableString(view.text)
                        currentText.getSpans(0, currentText.length, BackgroundColorSpan::class.java)
                            .forEach { currentText.removeSpan(it) }
                        if (searchKey.isBlank()) {
                            view.setText(currentText)
                        } else {
                            val spannableBuilder = getHighlightedWord(spanText, searchKey, view)
                            // Copies every remaining span from the old text onto the newly
                            // highlighted string, so clickable words still work after a search.
                            TextUtils.copySpansFrom(currentText, 0, currentText.length, Any::class.java, spannableBuilder, 0)
                            view.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only when the orientation really changed: the view model and the layout flag switch
     * variant, the rows refresh with a broadcast, and the three seek bars rebuild from the new
     * variant.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (currentOrientation != newConfig.orientation) {
            currentOrientation = newConfig.orientation
            viewModel.showSettingLandscapeOrPortrait(currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
            binding.isLandscape = currentOrientation == Configuration.ORIENTATION_LANDSCAPE
            updateUISettings(true)
            initRecordSeekBar()
            initToolbarHeaderSeekbar()
            initSMSSeekbar()
        }
    }

    /**
     * Adds one background span per index that StringUtils.findWord returns, each as long as the
     * key, and adds the index count to resultCount. For example, indexes [0, 10] for a
     * three-letter key highlight 0–3 and 10–13 and add 2.
     */
    private fun getHighlightedWord(text: String, searchKey: String, textview: TextView): SpannableString {
        val indexes: List<Int> = StringUtils.findWord(text, searchKey, true)
        val spannableString = SpannableString(text)
        if (indexes.isNotEmpty()) {
            resultCount += indexes.size
            for (index in indexes) {
                spannableString.setSpan(
                    BackgroundColorSpan(HelpAdapter.HIGHLIGHT_COLOR),
                    index, index + searchKey.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }


    /**
     * Opens the address with ACTION_VIEW through this fragment's startActivity.
     */
    private fun openUrl(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    /**
     * Each theme card stores its theme name and moves the bold label to itself. It then sets
     * isSetColor and re-runs updateUI with the saved bundle, so colours are read again without the
     * scroll jump. Only the default card also resets the three recent-history colours to fixed
     * values.
     */
    private fun initTagsLayout() {
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeDefault).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("DEFAULT")
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemeDefault)

            viewModel.sharedPreferenceHelper.saveSettingsColorColorHistoryRecent1(Color.parseColor("#FF7575"))
            viewModel.sharedPreferenceHelper.saveSettingsColorColorHistoryRecent2(Color.parseColor("#61cf16"))
            viewModel.sharedPreferenceHelper.saveSettingsColorColorHistoryRecent3(Color.parseColor("#197DF5"))

            isSetColor = true
            updateUI(bundle)
        }

        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeCoral).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("CORAL")
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemeCoral)
            isSetColor = true
            updateUI(bundle)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemePurple).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("PURPLE")
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemePurple)
            isSetColor = true
            updateUI(bundle)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeApple).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("APPLE")
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemeApple)
            isSetColor = true
            updateUI(bundle)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeOrange).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("ORANGE")
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemeOrange)
            isSetColor = true
            updateUI(bundle)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemePink).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("PINK")
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemePink)
            isSetColor = true
            updateUI(bundle)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeGreenYlw).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("GREEN_YELLOW")
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemeGreenYlw)
            isSetColor = true
            updateUI(bundle)
        }

        // Long click event reset themes
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeDefault).setOnLongClickEvent {
            resetTheme(ThemeType.DEFAULT)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeCoral).setOnLongClickEvent {
            resetTheme(ThemeType.CORAL)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemePurple).setOnLongClickEvent {
            resetTheme(ThemeType.PURPLE)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeApple).setOnLongClickEvent {
            resetTheme(ThemeType.APPLE)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeOrange).setOnLongClickEvent {
            resetTheme(ThemeType.ORANGE)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemePink).setOnLongClickEvent {
            resetTheme(ThemeType.PINK)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeGreenYlw).setOnLongClickEvent {
            resetTheme(ThemeType.GREEN_YELLOW)
        }
    }


    /**
     * Wires the ten star buttons to quick-tag ids with the same mapping updateUISettings uses to
     * colour them.
     */
    private fun initQuickTagsLayout() {
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar1).setOnClickListener {
            changeQuickTagsColor(it, 7)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar2).setOnClickListener {
            changeQuickTagsColor(it, 8)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar3).setOnClickListener {
            changeQuickTagsColor(it, 9)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar4).setOnClickListener {
            changeQuickTagsColor(it, 10)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar5).setOnClickListener {
            changeQuickTagsColor(it, 3)
        }

        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar6).setOnClickListener {
            changeQuickTagsColor(it, 4)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar7).setOnClickListener {
            changeQuickTagsColor(it, 1)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar8).setOnClickListener {
            changeQuickTagsColor(it, 2)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar9).setOnClickListener {
            changeQuickTagsColor(it, 5)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar10).setOnClickListener {
            changeQuickTagsColor(it, 6)
        }
    }

    /**
     * The picker starts from the button's current text colour. OK repaints the button and stores
     * the colour under the given quick-tag id, and Cancel changes nothing.
     */
    private fun changeQuickTagsColor(view: View, quickTagId: Int) {
        ColorPickerDialogBuilder
            .with(requireContext())
            .setTitle("Choose color")
            .initialColor((view as TextView).currentTextColor)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setPositiveButton("Ok") { dialog, selectedColor, integers ->
                view.setTextColor(selectedColor)
                viewModel.sharedPreferenceHelper.saveSettingsThemeColorQuickTags(
                    quickTagId,
                    selectedColor
                )
            }
            .setNegativeButton("Cancel") { dialog, which ->

            }
            .build()
            .show()
    }

    /**
     * The first two star rows appear only while the show-more-quicktags setting is on.
     */
    private fun updateViewColorQuicktags() {
        if (viewModel.sharedPreferenceHelper.settingQuicktagMoreItem()) {
            binding.viewQuicktagColors.findViewById<LinearLayout>(R.id.viewStar1).visibility =
                View.VISIBLE
            binding.viewQuicktagColors.findViewById<LinearLayout>(R.id.viewStar2).visibility =
                View.VISIBLE
        } else {
            binding.viewQuicktagColors.findViewById<LinearLayout>(R.id.viewStar1).visibility =
                View.GONE
            binding.viewQuicktagColors.findViewById<LinearLayout>(R.id.viewStar2).visibility =
                View.GONE
        }
    }

    /**
     * Asks before resetting a theme. The message is the restore text, a blank line, then the enum
     * name with only its first letter in capitals, so GREEN_YELLOW shows as "Green_yellow",
     * coloured from the blank line onwards in that theme's colour. The dialog cannot be cancelled,
     * so one of the two buttons has to be pressed.
     */
    private fun resetTheme(type: ThemeType) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val first = requireContext().getString(R.string.restore_default_capsule)
        val txtc =
            type.name.substring(0, 1)
                .toUpperCase(Locale.ROOT) + type.name.substring(1).toLowerCase(Locale.ROOT)
        val s = SpannableString(first + "\n\n" + txtc)
        s.setSpan(ForegroundColorSpan(ThemeUtils.getThemeColor(type)), first.length,
            s.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        dialogBuilder.setMessage(s)
            // if the dialog is cancelable
            .setCancelable(false)
            // positive button text and action
            .setPositiveButton(getString(R.string.cancel)) { dialog, id ->
                dialog.dismiss()
            }// negative button text and action
            .setNegativeButton(getString(R.string.btn_continue)) { dialog, id ->
                ThemeUtils.resetThemeSetting(requireContext(), type)
                isSetColor = true
                updateUI(bundle)
                dialog.dismiss()
            }
        // create dialog box
        val alert = dialogBuilder.create()
        // set title for alert dialog box
        alert.setTitle(getString(com.hbb20.R.string.app_name))
        // show alert dialog
        alert.show()
    }

    /*
    * Builds a single-line text view showing the group name
    * */
    private fun generateWebLinkTextView(item: QuickMsgGroup): TextView {
        // Creates one topic row: single line, regular font, size from text_size_16 and padding
        // from padding_small and padding_thin, full width. The size uses COMPLEX_UNIT_PX because
        // getDimension already returns pixels.
        val txtTemp = TextView(requireContext())
        val typefaceText: Typeface? =
            ResourcesCompat.getFont(requireContext(), R.font.sourcesanspro_regular)
        txtTemp.isSingleLine = true
        txtTemp.typeface = typefaceText
        txtTemp.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            requireContext().resources.getDimension(R.dimen.text_size_16)
        )
        txtTemp.gravity = Gravity.CENTER_VERTICAL
        txtTemp.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorTextPrimary
            )
        )
        txtTemp.text = item.groupName
        val tempLL = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val padding = requireContext().resources.getDimensionPixelSize(R.dimen.padding_small)
        val paddingHorizontal =
            requireContext().resources.getDimensionPixelSize(R.dimen.padding_thin)
        txtTemp.setPadding(
            paddingHorizontal,
            padding,
            paddingHorizontal,
            padding
        )
        txtTemp.layoutParams = tempLL
        return txtTemp
    }

}
