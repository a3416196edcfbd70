package com.obrerix.ui.start

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivityStartBinding
import com.obrerix.base.BaseActivity
import com.obrerix.ui.login.LoginActivity
import com.obrerix.ui.main.MainActivity
import com.obrerix.ui.privacypolicy.PrivacyPolicyActivity
import com.obrerix.ui.termsofuse.TermsOfUseActivity
import com.utils.ViewUtils

/**
 * The launcher. Login, verify code, the settings' help and the help page's demo (extra isDemo)
 * all lead here too; the view model decides whether to sign in, show the intro or go on.
 */
class StartActivity : BaseActivity<ActivityStartBinding, StartViewModel>(), StartNavigator {

    override fun getLayoutId(): Int = R.layout.activity_start

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getViewModel(): StartViewModel {
        viewModel = ViewModelProviders.of(this, viewFactory).get(StartViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        viewModel.start(intent.getBooleanExtra("isDemo", false))
    }

    override fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * The two toggles show their setting as the selected state; the links open the full texts.
     */
    override fun showIntro() {
        binding.layoutShowTaskBar.isSelected = viewModel.sharedPreferenceHelper.settingsTaskbarIsShowTaskbar()
        binding.layoutShowTeamCollab.isSelected = !viewModel.sharedPreferenceHelper.settingsQuicktagIsAutoFwdMember()
        binding.layoutShowTaskBar.setOnClickListener { it.isSelected = viewModel.toggleShowTaskBar() }
        binding.layoutShowTeamCollab.setOnClickListener { it.isSelected = viewModel.toggleShowTeamCollab() }

        ViewUtils.underline(binding.tvTermsOfUse)
        ViewUtils.underline(binding.tvPrivacyPolicy)
        binding.tvTermsOfUse.setOnClickListener { startActivity(Intent(this, TermsOfUseActivity::class.java)) }
        binding.tvPrivacyPolicy.setOnClickListener { startActivity(Intent(this, PrivacyPolicyActivity::class.java)) }

        binding.btnContinue.setOnClickListener { viewModel.onContinue() }
    }

    override fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
