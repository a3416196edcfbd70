/*
 * Hosts the settings screen. The view model comes from the injected factory and is bound to the
 * layout's viewModel variable. When the UI is built, the activity places a fragment in frmMain,
 * shows a back button that finishes the activity, and sets the settings title.
 */
package com.obrerix.ui.settings

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivitySettingsBinding
import com.obrerix.base.BaseActivity
import com.obrerix.ui.error.ErrorFragment

class SettingActivity : BaseActivity<ActivitySettingsBinding, SettingsActivityViewModel>(), SettingsActivityNavigator {

    override fun getLayoutId(): Int = R.layout.activity_settings

    // data binding variable id of the view model
    override fun getBindingVariable(): Int = BR.viewModel

    override fun getViewModel(): SettingsActivityViewModel {
        // The injected factory returns the module-provided instance, and each call re-registers
        // this activity as the navigator.
        viewModel = ViewModelProviders.of(this, viewFactory).get(SettingsActivityViewModel::class.java)
        viewModel!!.setNavigator(this)
        return viewModel!!
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Each updateUI call replaces whatever is in frmMain with a new ErrorFragment. Committing
        // with allowed state loss avoids an exception if state was already saved.
        supportFragmentManager.beginTransaction().replace(R.id.frmMain, ErrorFragment()).commitAllowingStateLoss()
        showNavBtnLeft(R.string.icon_arrow_back) { finish() }
        setNavTitle(R.string.settings)
    }
}
