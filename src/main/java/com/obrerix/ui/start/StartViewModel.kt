package com.obrerix.ui.start

import com.garretro.android.BuildConfig
import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import java.util.Date

class StartViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper
) : BaseViewModel<StartNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {

    /**
     * The 90-day trial counts from first_using_date, so the first start stores it (and the version
     * name first installed) once and later starts keep it. Then: no signed-in number → login; first run (or the demo) → the intro;
     * otherwise straight on to the main screen.
     */
    fun start(isDemo: Boolean) {
        if (sharedPreferenceHelper.getFirstUsingDate() == 0L) {
            sharedPreferenceHelper.setFirstUsingDate(Date().time)
        }
        if (sharedPreferenceHelper.getVersionNameWhenFirstInstall() == null) {
            sharedPreferenceHelper.saveVersionNameWhenFirstInstall(BuildConfig.VERSION_NAME)
        }
        when {
            !isDemo && sharedPreferenceHelper.getLoginUserPhoneNumber().isNullOrEmpty() -> navigator.openLogin()
            isDemo || sharedPreferenceHelper.isFirstTime() -> navigator.showIntro()
            else -> navigator.openMain()
        }
    }

    /**
     * Both toggles return the new state. The team toggle stands for quick tags without automatic
     * forwarding to a member, as in the settings.
     */
    fun toggleShowTaskBar(): Boolean {
        sharedPreferenceHelper.saveSettingsTaskbarIsShowTaskbar(!sharedPreferenceHelper.settingsTaskbarIsShowTaskbar())
        return sharedPreferenceHelper.settingsTaskbarIsShowTaskbar()
    }

    fun toggleShowTeamCollab(): Boolean {
        sharedPreferenceHelper.saveSettingsQuicktagIsAutoFwdMember(!sharedPreferenceHelper.settingsQuicktagIsAutoFwdMember())
        return !sharedPreferenceHelper.settingsQuicktagIsAutoFwdMember()
    }

    /**
     * The intro is shown once per install or upgrade: Continue clears the first-run flag.
     */
    fun onContinue() {
        sharedPreferenceHelper.setIsFirstTime(false)
        navigator.openMain()
    }
}
