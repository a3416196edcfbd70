/*
 * Shows the quick-tag menu items in a list the user can edit, and saves them along with a toggle
 * for the quick-tag auto-forward confirmation popup. The base activity obtains the view model
 * through getViewModel, which also registers this screen as its navigator. Building the screen
 * happens in updateUI. onCreate subscribes to billing updates and onDestroy unsubscribes. Pressing
 * save hands the adapter's current data and the toggle state to the view model, which reports back
 * through onSavedQuickTagSetting. That callback broadcasts a change notice and closes the screen
 * with RESULT_OK.
 */
package com.obrerix.ui.editquicktag

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivityEditQuickTagBinding
import com.obrerix.base.BaseActivity
import com.obrerix.di.module.BillingClientManager
import com.obrerix.ui.more.MoreActivity
import com.obrerix.utils.Constants
import com.obrerix.utils.SubscriptionType
import com.obrerix.utils.Utils
import com.obrerix.view.WaveView
import com.obrerix.view.widget.RateAppDialog
import com.utils.CommonUtils

class EditQuickTagActivity : BaseActivity<ActivityEditQuickTagBinding, EditQuickTagViewModel>(),
    EditQuickTagNavigator, BillingClientManager.Callback {

    private var mAdapter: EditQuickTagAdapter? = null
    /**
     * Delegates to the base class's viewModel property, so the assignment in getViewModel also
     * sets viewModel itself.
     */
    private var mViewModel: EditQuickTagViewModel by this::viewModel

    override fun getLayoutId(): Int = R.layout.activity_edit_quick_tag

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getViewModel(): EditQuickTagViewModel
        {
            mViewModel = ViewModelProviders.of(this, viewFactory).get(EditQuickTagViewModel::class.java)
            // Registering the navigator is what lets the view model call onSavedQuickTagSetting
            // after a save.
            mViewModel.setNavigator(this)
            return mViewModel
        }

    override val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Paired with the removal in onDestroy, so purchase-state callbacks stop once this
        // activity is destroyed.
        viewModel.billingClientManager.addCallBack(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.billingClientManager.removeCallback(this)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        showNavBtnLeft(R.string.icon_arrow_back) {
            finish()
        }
        setNavTitle(R.string.edit_quicktags)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.isAutoMeasureEnabled = true
        binding.rcQuickTag.layoutManager = layoutManager

        // A stored value of 0 means no custom colour is set, so the default status bar and header
        // styling are kept.
        if (viewModel.sharedPreferenceHelper.settingColorStatusBar() != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = viewModel.sharedPreferenceHelper.settingColorStatusBar()

            // A light colour gets dark status-bar icons and black header text. A dark colour
            // clears the flags and uses white text, so the text stays readable against the wave
            // background.
            if (!CommonUtils.isColorDark(viewModel.sharedPreferenceHelper.settingColorStatusBar())) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                binding.layoutHeader.findViewById<TextView>(R.id.navBtnLeft).setTextColor(Color.BLACK)
                binding.layoutHeader.findViewById<TextView>(R.id.navTvTitle).setTextColor(Color.BLACK)
            }
            else {
                window.decorView.systemUiVisibility = 0
                binding.layoutHeader.findViewById<TextView>(R.id.navBtnLeft).setTextColor(Color.WHITE)
                binding.layoutHeader.findViewById<TextView>(R.id.navTvTitle).setTextColor(Color.WHITE)
            }

            binding.layoutHeader.findViewById<WaveView>(R.id.viewNav)
                .setWaveColor(viewModel.sharedPreferenceHelper.settingColorStatusBar())
        }

        // The adapter's data list is what the save button later reads, so edits made through the
        // adapter are what get persisted.
        mAdapter = EditQuickTagAdapter(
            this,
            Constants.generateQuickTagMenuItems(this, viewModel.sharedPreferenceHelper.settingQuicktagMoreItem()),
            viewModel.sharedPreferenceHelper,
            viewModel.billingClientManager
        )
        binding.rcQuickTag.adapter = mAdapter

        binding.btnSave.setOnClickListener {  }
        binding.layoutShowConfirmPopup.isSelected = viewModel.sharedPreferenceHelper
            .isShowConfirmQuickTagAutoForward()
        binding.layoutShowConfirmPopup.setOnClickListener {
            // The flipped state is written to preferences at once and is also passed along again
            // when saving.
            binding.layoutShowConfirmPopup.isSelected = !binding.layoutShowConfirmPopup.isSelected
            viewModel.sharedPreferenceHelper.setIsShowConfirmQuickTagAutoForward(
                binding.layoutShowConfirmPopup.isSelected
            )
        }

        binding.btnSave.setOnClickListener {
            // mAdapter is only null before updateUI has run; in that case the click does nothing.
            mAdapter?.let {
                viewModel.saveQuickTagSetting(it.data, binding.layoutShowConfirmPopup.isSelected)
            }
        }
        binding.btnRateApp.setOnClickListener {
            RateAppDialog(this).show()
        }
        binding.btnSupport.setOnClickListener {
            val intent = Intent(this@EditQuickTagActivity, MoreActivity::class.java)
            // Opens MoreActivity with its error tab preselected.
            intent.putExtra(MoreActivity.EXTRA_SELECTED_TAB, MoreActivity.TAB_ERROR)
            startActivity(intent)
        }

        // Scales text throughout layoutContent to the font size saved in preferences.
        Utils.updateFontSizes(
            this@EditQuickTagActivity, binding.layoutContent,
            viewModel.sharedPreferenceHelper.settingsFontSizeText()
        )
    }

    override fun onUpdatedPurchaseState(subscriptionType: SubscriptionType) {
        // Redraws every row so the list reflects the new subscription state.
        mAdapter?.notifyDataSetChanged()
    }

    override fun onSavedQuickTagSetting() {
        // This broadcast is local to the app, so only in-app receivers registered for this action
        // learn that the quick-tag settings changed.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("com.garretro.android.staging.ACTION_QUICKTAG_SETTING_CHANGED"))
        setResult(Activity.RESULT_OK)
        finish()
    }
}
