/*
 * Lets the user edit the list of web links. The list is loaded from shared preferences into a
 * mutable list that the RecyclerView adapter shares, and buttons on the screen append a blank
 * link, restore the defaults or save. Saving goes through the view model, which writes the list
 * and then calls onSavedWebLink, where the activity returns RESULT_OK and closes. The activity
 * stays registered with the billing client manager from onCreate to onDestroy and redraws its rows
 * when the purchase state changes. When a custom status bar color is set, it also decides the
 * contrast of the status bar icons and the toolbar text.
 */
package com.obrerix.ui.editweblink

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivityEditWebLinkBinding
import com.obrerix.base.BaseActivity
import com.obrerix.di.module.BillingClientManager
import com.obrerix.model.WebLink
import com.obrerix.ui.more.MoreActivity
import com.obrerix.utils.Constants
import com.obrerix.utils.SubscriptionType
import com.obrerix.utils.Utils
import com.obrerix.view.widget.RateAppDialog
import com.utils.CommonUtils

class EditWebLinkActivity : BaseActivity<ActivityEditWebLinkBinding, EditWebLinkViewModel>(),
    EditWebLinkNavigator, BillingClientManager.Callback {

    private var mAdapter : EditWebLinkAdapter? = null
    /**
     * The adapter is given this list by reference, so every add, clear and save works on this one
     * instance, and each change here must be followed by notifyDataSetChanged.
     */
    private val arrayListIcons = ArrayList<WebLink>()

    override fun getLayoutId(): Int = R.layout.activity_edit_web_link

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getViewModel(): EditWebLinkViewModel {
        viewModel = ViewModelProviders.of(this, viewFactory).get(EditWebLinkViewModel::class.java)
        // Set here so that saveWebLinkSetting can reach onSavedWebLink on this activity.
        viewModel.navigator = this
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeCallback in onDestroy, so the manager stops calling this activity once
        // it is destroyed.
        viewModel.billingClientManager.addCallBack(this)
        // A stored value of 0 keeps the default status bar; any other value is used as the bar
        // color.
        if(viewModel.sharedPreferenceHelper.settingColorStatusBar() != 0){
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = viewModel.sharedPreferenceHelper.settingColorStatusBar()

            // A light color gets the light status bar flag, so the system icons draw dark, and the
            // toolbar text turns black; a dark color clears the flags and uses white text.
            if(!CommonUtils.isColorDark(viewModel.sharedPreferenceHelper.settingColorStatusBar())){
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                binding.navBtnLeft.setTextColor(Color.BLACK)
                binding.navTvTitle.setTextColor(Color.BLACK)
            }
            else{
                window.decorView.systemUiVisibility = 0
                binding.navBtnLeft.setTextColor(Color.WHITE)
                binding.navTvTitle.setTextColor(Color.WHITE)
            }
            binding.viewWave.setWaveColor(viewModel.sharedPreferenceHelper.settingColorStatusBar());
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.billingClientManager.removeCallback(this)
    }

    override fun updateUI(savedInstanceState: Bundle?) {

        binding.navBtnLeft.setOnClickListener {
            // The adapter exists only after updateUI has run, and until then nothing is saved.
            if(mAdapter != null) {
                viewModel.saveWebLinkSetting(arrayListIcons)
            }
        }
        binding.navTvTitle.setText(R.string.txt_weblinks)
        val mLinearLayoutManager = LinearLayoutManager(this)
        mLinearLayoutManager.isAutoMeasureEnabled = true
        binding.rcQuickTag.layoutManager = mLinearLayoutManager
        // Appends to the list, so it starts out holding whatever the preferences returned.
        arrayListIcons.addAll(viewModel.sharedPreferenceHelper.getWebLinkData())
        mAdapter =
            EditWebLinkAdapter(this, arrayListIcons, viewModel.sharedPreferenceHelper, viewModel.billingClientManager){
                binding.viewAddNew.performClick()
            }
        binding.rcQuickTag.adapter = mAdapter
        binding.navBtnRight.setOnClickListener {
            if(mAdapter != null) {
                viewModel.saveWebLinkSetting(arrayListIcons)
            }
        }
        binding.navBtnRight.visibility = View.VISIBLE

        binding.btnRateApp.setOnClickListener {
            RateAppDialog(this).show()
        }
        binding.btnSupport.setOnClickListener { startActivity(Intent(this, MoreActivity::class.java).apply {
            putExtra(MoreActivity.EXTRA_SELECTED_TAB, MoreActivity.TAB_ERROR)
        }) }

        binding.btnDefaultLink.setOnClickListener {
            val mBuilder = AlertDialog.Builder(this)
            mBuilder.setMessage( R.string.txt_msg_reset_weblink)
            mBuilder.setPositiveButton(
                Html.fromHtml("<u>${getString(R.string.btn_exit)}</u>")
            ) { _, _ -> }
            // The negative button, labeled continue, does the reset; the positive button, labeled
            // exit, only dismisses the dialog.
            mBuilder.setNegativeButton(R.string.btn_continue) { dialog, id ->
                viewModel.sharedPreferenceHelper.setWebLinkData(null)
                arrayListIcons.clear()
                Constants.DEFAULT_WEB_LINKS.forEach {
                    arrayListIcons.add(WebLink(it.id, it.icon, it.link, it.name, it.color, it.type, it.isAwesomeFont))
                }
                mAdapter?.notifyDataSetChanged()
            }
            val dialog = mBuilder.create()
            dialog.show()
            // The dialog's buttons can be reached only after show(); this keeps their labels in
            // the case they were given.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false)
        }

        binding.viewAddNew.setOnClickListener {
            // The new id is one past the last row's id, so a last id of 7 gives 8. last() needs at
            // least one row, because it throws on an empty list.
            arrayListIcons.add(WebLink(arrayListIcons.last().id.plus(1), "", "", ""))
            mAdapter?.notifyDataSetChanged()
            // The delay gives the RecyclerView time to lay out the new row before the enclosing
            // layout scrolls to its bottom.
            Handler().postDelayed({binding.layoutContent.fullScroll(View.FOCUS_DOWN)}, 300)
        }

        binding.btnWordTextInfo.setOnClickListener {
            Toast.makeText(this, getString(R.string.txt_msg_reset_weblink), Toast.LENGTH_SHORT).show()
        }

        Utils.updateFontSizes(this, binding.layoutContent, viewModel.sharedPreferenceHelper.settingsFontSizeText())
    }

    /**
     * Redraws every row whenever the billing manager reports a new subscription type.
     */
    override fun onUpdatedPurchaseState(subscriptionType: SubscriptionType) {
       mAdapter?.notifyDataSetChanged()
    }

    override fun onSavedWebLink() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back saves the links; the activity is finished from onSavedWebLink
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(mAdapter != null) {
                viewModel.saveWebLinkSetting(arrayListIcons)
            }
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }
}
