package com.obrerix.ui.settings

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.garretro.android.R
import com.garretro.android.databinding.FragmentSettingsBinding
import com.obrerix.base.BaseActivity
import com.obrerix.base.BaseFragment
import com.obrerix.di.module.BillingClientManager
import com.obrerix.model.DeviceRecord
import com.obrerix.model.QuickMsgGroup
import com.obrerix.ui.main.MainActivity
import com.obrerix.utils.DataBindingAdapters
import com.obrerix.utils.FontsTypes
import com.obrerix.utils.eventbus.DeviceRecordsEvent
import com.obrerix.view.widget.HintMessageCommonDialog
import com.obrerix.view.widget.devicerecords.DeviceRecordDialog
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsFragmentViewModel>(), SettingsFragmentNavigator, BillingClientManager.Callback {

    private var deviceRecordData: DeviceRecord? = null
    private var currentViewModel: SettingsFragmentViewModel by this::viewModel

    private var currentOrientation = 1
    private var listGroupMessage: ArrayList<QuickMsgGroup>? = null

    private var resultCount = -1
    private var isUpdated: Boolean = false
    var bundle: Bundle? = null
    private var isScrollView = true
    var isSetColor = false
    var edtSearch: AutoCompleteTextView? = null
    var themeStyleSelected: TextView? = null
    var alertDialogStoragePermission: AlertDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun getBindingVariable(): Int {
        return 2
    }

    override fun getViewModel(): SettingsFragmentViewModel {
        val viewModel = ViewModelProviders.of(this, viewFactory).get(SettingsFragmentViewModel::class.java)
        currentViewModel = viewModel
        currentViewModel.setNavigator(this)
        return currentViewModel
    }

    override fun getActivityContext(): FragmentActivity? {
        return activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before super.onViewCreated and removed in onDestroyView, so billing callbacks
        // only reach this fragment while its view exists.
        currentViewModel.billingClientManager.addCallBack(this)
        super.onViewCreated(view, savedInstanceState)

        // EventBus throws if the same subscriber registers twice, so the check covers a view
        // recreated without an unregister in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        startObservingValue()
        initTagsLayout()
        initQuickTagsLayout()
        initViews()
        currentViewModel.getDataDeviceRecords()

        currentViewModel.loadQuickMsgList()


    }

    private fun initViews() {
        // Shows a count of 0 until the first DeviceRecordsEvent arrives with the real total.
        binding.tvDeviceRecords.text = String.format(getString(R.string.device_records), 0)
    }

    override fun onResume() {
        super.onResume()
        // Environment.isExternalStorageManager exists only from API 30; on older versions the
        // permission row is always shown as granted.
        if (Build.VERSION.SDK_INT >= 30) {

            requireView().findViewById<CustomViewAppPermission>(R.id.layoutAppPermissions)
                ?.updatePermissions(Environment.isExternalStorageManager())
        } else {

            requireView().findViewById<CustomViewAppPermission>(R.id.layoutAppPermissions)?.updatePermissions(true)
        }

        requireView().findViewById<CustomViewAppPermission>(R.id.layoutAppPermissions)?.setPermissionInfo(object :
            OnClickInfoListener {
            override fun onClick() {
                HintMessageCommonDialog(activity as BaseActivity<*, *>, getString(R.string.device_permissions), "", getString(R.string.txt_allow_app_device_permissions)).show(childFragmentManager, null)
            }

        })

        requireView().findViewById<CustomViewAppPermission>(R.id.layoutAppPermissions)?.setApprovedAppInfo(object :
            OnClickInfoListener {
            override fun onClick() {
                HintMessageCommonDialog(activity as BaseActivity<*, *>, getString(com.hbb20.R.string.app_name), "", getString(R.string.txt_allow_app_approved_permissions)).show(childFragmentManager, null)
            }

        })

    }

    private fun startObservingValue() {

        // Bound to viewLifecycleOwner so the observer stops with the view. Exactly one of the two
        // labels is bold: landscape when true, portrait when false.
        currentViewModel.isSettingRecordLandscape().observe(viewLifecycleOwner) {
            DataBindingAdapters.font(binding.tvSettingRecordLandscape, if (it) FontsTypes.SOURCESANPRO_BOLD else FontsTypes.SOURCESANPRO_REGULAR)
            DataBindingAdapters.font(binding.tvSettingRecordPortrait, if (!it) FontsTypes.SOURCESANPRO_BOLD else FontsTypes.SOURCESANPRO_REGULAR)

            initRecordSeekBar()
            initToolbarHeaderSeekbar()
            initSMSSeekbar()

        }

    }

    /**
     * Delivered on the main thread because the handler updates views and listeners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCallingEvent(event: DeviceRecordsEvent) {

        deviceRecordData = event.data

        binding.tvDeviceRecords.text = String.format(getString(R.string.device_records), event.data.totalCount)


        // Above 2000 records the click opens the record dialog; at 2000 or fewer it shows a hint
        // instead. For example, 2000 gives the hint and 2001 the dialog.
        if (event.data.totalCount > 2000) {
            binding.tvDeviceRecords.setOnClickListener {

                // deviceRecordData is read at click time, so the latest event is used; an empty
                // DeviceRecord is the fallback when it is null.
                val deviceRecordDialog = DeviceRecordDialog(this@SettingsFragment.activity as BaseActivity<*, *>, deviceRecordData ?: DeviceRecord(), { updateApiCallStatus() }, { callHistory -> setDeleteMessagesData(callHistory) })
                deviceRecordDialog.show(childFragmentManager, null)

            }
        } else {
            binding.tvDeviceRecords.setOnClickListener {

                HintMessageCommonDialog(this@SettingsFragment.activity as BaseActivity<*, *>, getString(R.string.settings), "", getString(R.string.delete_records_per)).show(childFragmentManager, null)
            }
        }
    }

    override fun onDestroyView() {
        currentViewModel.billingClientManager.removeCallback(this)
        EventBus.getDefault().unregister(this)

        // The scroll offset is kept on MainActivity so it outlives this view. It is read before
        // super.onDestroyView.
        MainActivity.positionScrollLastSave = binding.scrollView.scrollY

        super.onDestroyView()
    }


}
