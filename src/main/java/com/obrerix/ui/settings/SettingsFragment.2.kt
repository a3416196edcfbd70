package com.obrerix.ui.settings

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.OnItemClickListener
import com.garretro.android.R
import com.garretro.android.databinding.FragmentSettingsBinding
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.obrerix.base.BaseActivity
import com.obrerix.base.BaseFragment
import com.obrerix.di.module.BillingClientManager
import com.obrerix.extension.gone
import com.obrerix.extension.visible
import com.obrerix.model.MenuItem
import com.obrerix.model.QuickMsgGroup
import com.obrerix.ui.editquicktag.EditQuickTagActivity
import com.obrerix.ui.editweblink.EditWebLinkActivity
import com.obrerix.ui.main.CameraHelpDialog
import com.obrerix.ui.main.MainActivity
import com.obrerix.ui.more.MoreActivity
import com.obrerix.ui.privacypolicy.PrivacyPolicyActivity
import com.obrerix.ui.start.StartActivity
import com.obrerix.ui.termsofuse.TermsOfUseActivity
import com.obrerix.utils.Constants
import com.obrerix.utils.Utils
import com.obrerix.utils.eventbus.ShowWeblinkEvent
import com.obrerix.view.widget.EnterNumberDialog
import com.obrerix.view.widget.EnterZipCodeDialog
import com.obrerix.view.widget.HintMessageCommonDialog
import com.obrerix.view.widget.HintShowTimestampFirstRecordDialog
import com.utils.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * This fragment is the settings screen. It expects to be hosted by MoreActivity, because it casts
 * its activity to MoreActivity for the status bar, help and error calls.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsFragmentViewModel>(),
    SettingsFragmentNavigator,
    BillingClientManager.Callback {

    private var bundle: Bundle? = null
    private var currentOrientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * When true, the next updateUI skips restoring the saved scroll position. updateUI always
     * clears it at the end, so it suppresses at most one restore.
     */
    private var isSetColor = false
    private var themeStyleSelected: TextView? = null
    /**
     * Readable from outside but assigned only in updateUI.
     */
    var edtSearch: AutoCompleteTextView? = null
        private set
    /**
     * Stays null until it is assigned elsewhere. The topic popup handles null by listing no topic
     * rows.
     */
    private var listGroupMessage: ArrayList<QuickMsgGroup>? = null
    /**
     * A value of -1 means no search is active and is what showResultCount receives before any
     * search. 0 or more is the count from the latest non-blank key. The watcher below keeps to
     * these two states.
     */
    private var resultCount = -1
    /**
     * Set back to true on every change to the search text.
     */
    private var isScrollView = true

    /**
     * This wires every control and loads stored values into the views. Each call replaces the
     * listeners set by the previous one.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        // Keeps the saved state passed to the latest updateUI call.
        bundle = savedInstanceState
        (requireActivity() as MoreActivity).updateStatusBarColor()
        // Only a launch intent carrying isScrollToAppt = true triggers the jump. It is posted 300
        // ms later instead of running now, so it happens after the rest of this method has
        // finished setting up the screen.
        activity?.takeIf {
            it.intent.getBooleanExtra("isScrollToAppt", false)
        }?.also {
            Handler().postDelayed({
                goToAppointment()
            }, 300)
        }
        // This does nothing until themeStyleSelected has been assigned.
        themeStyleSelected?.typeface = Typeface.DEFAULT_BOLD
        // check orientation of device
        currentOrientation = resources.configuration.orientation
        // The view model is only told about landscape. Portrait leaves its current flag unchanged,
        // while the binding flag below is set for both cases.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE){
            viewModel.showSettingLandscapeOrPortrait(true)
        }
        binding.isLandscape = currentOrientation == Configuration.ORIENTATION_LANDSCAPE
        showResultCount(resultCount)
        binding.layoutScreenSettingsPortraitView.setOnClickListener {
            // The portrait-view setting changes only when the system write permission check
            // passes. Otherwise the tap has no effect here.
            if ((activity as BaseActivity<*, *>).checkSystemWritePermission()) {
                viewModel.updateScreenPortraitView()
            }
        }
        // Support, contact and feedback all use the same showError(-1) path.
        binding.btnSupport.setOnClickListener { (activity as MoreActivity?)?.showError(-1) }
        binding.btnCameraInfo.setOnClickListener {
            CameraHelpDialog(activity as BaseActivity<*, *>, true).show(childFragmentManager, null)
        }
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
        // The dialog limits the number to 3 to 6. Only the button label is updated on done.
        binding.btnChangeNumberLargeCity.setOnClickListener {
            EnterNumberDialog(
                activity!!,
                minNumber = 3,
                maxNumber = 6,
                listener = object : EnterNumberDialog.OnDoneListener {
                    override fun onDone(number: Int) {
                        binding.btnChangeNumberLargeCity.text =
                            String.format(
                                getString(R.string.txt_show_large_city_five_char_2),
                                number
                            )
                    }
                }
            ).show()
        }
        // Only the button label is updated on done, using the same format string as the initial
        // label set further down.
        binding.btnChangeZipCodeFormat.setOnClickListener {
            EnterZipCodeDialog(
                activity!!,
                listener = object : EnterZipCodeDialog.OnDoneListener {
                    override fun onDone(format: String) {
                        binding.btnChangeZipCodeFormat.text =
                            String.format(
                                getString(R.string.zipcode_txt_msg_value),
                                format
                            )
                    }
                }
            ).show()
        }
        binding.btnChangeLongPressTime.setOnClickListener {
            EnterNumberDialog(
                activity!!,
                minNumber = 0,
                maxNumber = 0,
                listener = object : EnterNumberDialog.OnDoneListener {
                    override fun onDone(number: Int) {
                        binding.btnChangeLongPressTime.text =
                            String.format(
                                getString(R.string.long_press_speed_value),
                                number.toString()
                            )
                    }
                }
            ).show()
        }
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

                // Each topic row's text is also the value passed on when it is tapped. With
                // listGroupMessage still null, the popup lists only the last-visited entry.
                listGroupMessage?.forEach {
                    val viewTopic = generateWebLinkTextView(it)
                    viewTopic.setOnClickListener {
                        setTextTopic(viewTopic.text.toString())
                        popUpWindow.dismiss()
                    }
                    popupView.findViewById<LinearLayout>(R.id.listTopic)
                        .addView(viewTopic)
                }
                popupView.findViewById<TextView>(R.id.btnLastVisited).setOnClickListener {
                    // The value passed on is the button's displayed label, not a separate key.
                    setTextTopic(popupView.findViewById<TextView>(R.id.btnLastVisited).text.toString())
                    popUpWindow.dismiss()
                }
                // New-topic entry is hidden here, so this popup can only pick existing topics or
                // the last visited one.
                popupView.findViewById<TextView>(R.id.btnNewTopic).visibility = View.GONE


                // On older Android versions, PopupWindow ignores outside touches unless it has a
                // background. The empty drawable lets the next line close the popup when the user
                // taps outside it.
                popUpWindow.setBackgroundDrawable(BitmapDrawable())
                popUpWindow.isOutsideTouchable = true
                popUpWindow.setOnDismissListener {  }
                // The offsets come from the header's own geometry. x is pivotX, which is half the
                // view width unless a pivot has been set. y is 1.5 times the view's top position.
                // For example, a 400 px wide view at y = 200 gives offsets of 200 and 300.
                popUpWindow.showAsDropDown(
                    binding.viewSettingQmsExpand,
                    binding.viewSettingQmsExpand.pivotX.toInt(),
                    (binding.viewSettingQmsExpand.y.toInt() * 1.5f).toInt()
                )
            }
        // The drop arrow forwards to the header's click, so both open the same popup.
        binding.viewSettingQmsExpand.findViewById<TextView>(R.id.tvDropHeaderQms)
            .setOnClickListener {
                binding.viewSettingQmsExpand.findViewById<TextView>(R.id.tvHeaderQms).performClick()
            }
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

                // Each span button passes its own label text as the chosen value, so the labels in
                // popup_span_time_range are what setTextSpanTimeRange receives.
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

                popUpWindow.showAsDropDown(
                    binding.viewSettingSpanTimeRange,
                    binding.viewSettingSpanTimeRange.pivotX.toInt(),
                    (binding.viewSettingSpanTimeRange.y.toInt() * 1.5f).toInt()
                )
            }
        // The drop arrow forwards to the header's click, so both open the same span popup.
        binding.viewSettingSpanTimeRange.findViewById<TextView>(R.id.tvDropHeaderSpanTimeRange)
            .setOnClickListener {
                binding.viewSettingSpanTimeRange.findViewById<TextView>(R.id.tvHeaderSpanTimeRange)
                    .performClick()
            }
        binding.btnAddMoreQuictags.setOnClickListener {
            activity?.let {
                // This returns RESULT_OK with extra_edit_quicktags = true to the caller, then
                // closes. If the fragment has no activity, nothing is returned and nothing closes.
                val intent = Intent()
                intent.putExtra("extra_edit_quicktags", true)
                it.setResult(Activity.RESULT_OK, intent)
            }
            activity?.finish()
        }
        // Every info button below opens the same dialog type, with a title and a message resource;
        // only the texts differ.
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
        // This info button uses its own dialog type instead of the common hint dialog.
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
        // The theme title shows the same hint as btnThemeInfo.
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
                // Only this hint sets isHideLink = true.
                HintMessageCommonDialog(
                    activity as BaseActivity<*, *>,
                    getString(R.string.settings),
                    "",
                    message = getString(R.string.show_sms_topic_below_record_hint),
                    isHideLink = true
                ).show(childFragmentManager, null)
            }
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
        // Scrolls to the top over 800 ms instead of jumping there.
        binding.btnTop.setOnClickListener {
            ObjectAnimator.ofInt(
                binding.scrollView,
                "scrollY",
                0
            )
                .setDuration(800).start()
        }
        binding.btnTest.setOnClickListener {
            // LocalBroadcastManager delivers only inside this process, and only to receivers
            // registered with it. The screen closes immediately after sending.
            LocalBroadcastManager.getInstance(activity!!)
                .sendBroadcast(Intent("com.garretro.android.staging.ACTION_FILTER_ADDRESS"))
            activity?.finish()
        }
        binding.btnFeedback.setOnClickListener { (activity as MoreActivity?)?.showError(-1) }
        binding.tvVersion.text = ""
        // Initial labels are read from the stored preferences. They use the same format strings as
        // the dialogs' onDone, so both paths show matching text.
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
                viewModel.getSharedPreferenceHelper().timeLongPressClick.toString()
            )

        // Opens the start flow in demo mode, with isDemo = true.
        binding.btnHelp.setOnClickListener {
            activity?.startActivity(
                Intent(context, StartActivity::class.java).also {
                    it.putExtra("isDemo", true)
                }
            )
        }
        binding.tvPhoneNumberSize.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (viewModel.isSettingRecordLandscape().value != true) {
                viewModel.getSharedPreferenceHelper().settingsRecordPhoneTextSize()
            } else {
                viewModel.getSharedPreferenceHelper().settingsRecordPhoneTextSizeLandscape().toFloat()
            }
        )
        binding.tvDateSize.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, if (viewModel.isSettingRecordLandscape().value != true) {
                viewModel.getSharedPreferenceHelper().settingsRecordDateTextSize()
            } else {
                viewModel.getSharedPreferenceHelper().settingsRecordTimeTextSizeLandscape().toFloat()
            }
        )
        binding.tvTimeSize.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, if (viewModel.isSettingRecordLandscape().value != true) {
                viewModel.getSharedPreferenceHelper().settingsRecordTimeTextSize()
            } else {
                viewModel.getSharedPreferenceHelper().settingsRecordTimeTextSizeLandscape().toFloat()
            }
        )
        binding.tvDateSize.text = Utils.getCurrentDateInSpecificFormatSetting(Calendar.getInstance())
        binding.tvTimeSize.text = Utils.getTimeString(activity!!, Date().time)
        binding.rcTaskSetting.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rcApptFilterTask.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Each toggle position maps to its own auto-forward preference
        binding.rcTaskSetting.adapter = SettingTaskAdapter(
            Constants.generateTaskSettingMenuItems(activity!!),
            object : OnItemClickListener<MenuItem> {
                override fun onItemClickListener(item: MenuItem, position: Int) {
                    // The index must follow the order of Constants.generateTaskSettingMenuItems.
                    // Reordering that list without changing this mapping would save a toggle into
                    // the wrong preference. Any position above 4 is ignored.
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
        binding.rcApptFilterTask.adapter = SettingTaskAdapter(
            Constants.generateApptFilterTaskSettingMenuItems(activity!!),
            object : OnItemClickListener<MenuItem> {
                override fun onItemClickListener(item: MenuItem, position: Int) {
                    // The index must follow the order of
                    // Constants.generateApptFilterTaskSettingMenuItems. Positions 0 to 5 each
                    // write one preference, and any higher position is ignored. This order differs
                    // from the task list above, for example follow-up is 1 there but 2 here.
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
        binding.btnViewToolbar.setOnClickListener {
            viewModel.getSharedPreferenceHelper().quickLinkEnabled = true
            // The activity is asked to finish before the event is posted. finish() does not stop
            // this block, so ShowWeblinkEvent still reaches the subscribers registered at that
            // moment.
            requireActivity().finish()
            EventBus.getDefault().post(ShowWeblinkEvent)
        }
        binding.btnEditToolbar.setOnClickListener {
            viewModel.getSharedPreferenceHelper().quickLinkEnabled = true
            // The event is posted before the editor opens, and this screen stays open underneath
            // it.
            EventBus.getDefault().post(ShowWeblinkEvent)
            startActivity(
                Intent(
                    requireActivity(),
                    EditWebLinkActivity::class.java
                )
            )
        }
        // A stored value of 0 means no colour was ever chosen, so the resource colour is shown
        // instead. A side effect is that picking fully transparent black (0x00000000) saves 0, and
        // on the next load it reads back as the default colour rather than as transparent. The
        // same rule applies to every colour below that is checked against 0.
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
        // The picker opens on the colour currently shown, using the same fallback. The preference
        // is written only on Ok, and Cancel leaves both the view and the stored value unchanged.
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

        // These three header text colours are used as stored, with no 0 fallback. A stored 0 shows
        // as a transparent swatch.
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
                    // The status bar is refreshed immediately so the new colour shows without
                    // leaving the screen.
                    viewModel.getSharedPreferenceHelper().saveSettingsColorStatusBar(selectedColor)
                    (requireActivity() as MoreActivity).updateStatusBarColor()
                    // Offer to apply the same colour to the header taskbar
                    binding.btnDupChangeThemeColorHeaderTaskbar.visible()
                    // This listener captures the colour just picked. Choosing another header
                    // colour replaces the listener, so the button always copies the latest pick.
                    // After one use the button hides itself until the next pick.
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
                    // This copies the footer colour into the taskbar setting
                    // (saveSettingsColorTaskbar), not into the header taskbar. It refreshes the
                    // taskbar swatch to match and hides itself after one use. A later footer pick
                    // replaces the captured colour.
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
        // The appointment day colours are also used as stored, with no 0 fallback.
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
        // The recent-history colours are applied as text colour, not background, both here and
        // after picking.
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
        // This must be assigned before the search icon or delete icon listeners can be used.
        edtSearch = binding.layoutEdtSearch.findViewById(com.garretro.android.staging.R.id.edtSearch)
        edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The delete icon shows only while the field holds some text.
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
                // Each edit restarts the search. The count is set to 0 before highlightText walks
                // the content. The key is trimmed, so "  " counts as blank. A blank key puts the
                // count back to -1 after highlighting, so showResultCount receives the "no search"
                // value instead of 0.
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
        // Every editor action, whatever its id, only hides the keyboard. Returning true consumes
        // the action, so the default handling never runs.
        edtSearch?.setOnEditorActionListener { v, actionId, event ->
            activity?.let {
                KeyboardUtils.hideKeyboard(it)
            }
            return@setOnEditorActionListener true
        }
        edtSearch?.setHint(getString(R.string.help_search_hint))
        binding.layoutEdtSearch.findViewById<TextView>(R.id.icDelete).setOnClickListener {
            // Clearing the text fires the watcher, which hides the delete icon and sets the count
            // back to -1.
            edtSearch?.setText("")
        }
        binding.layoutEdtSearch.findViewById<TextView>(R.id.icSearch).setOnClickListener {
            // This requires edtSearch to be set, which the lookup above does before any click can
            // arrive.
            KeyboardUtils.forceShowKeyboard(edtSearch!!)
        }

        // This runs 300 ms after setup. Any focus the field gained while the screen was being
        // built is dropped, and the field becomes selectable only after that.
        Handler().postDelayed({
            edtSearch?.clearFocus()
            edtSearch?.setTextIsSelectable(true)
        }, 300)
        // These run after all listeners are attached, so any state they set up appears on a fully
        // wired screen.
        updateUISettings(false)
        initRecordSeekBar()
        initToolbarHeaderSeekbar()
        initSMSSeekbar()
        backupRestoreData()
        // This restores the scroll offset kept in MainActivity.positionScrollLastSave, which is
        // shared across instances. The 10 ms animation makes the jump look instant.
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

}
