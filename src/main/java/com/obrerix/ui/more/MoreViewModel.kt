/*
 * Forwards user actions from the screen to the MoreNavigator, which MoreActivity implements, and
 * logs an analytics event when the purchase tab is selected. It relies on the navigator being set
 * before any method runs, as MoreActivity does in getViewModel.
 */
package com.obrerix.ui.more

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

class MoreViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper
) : BaseViewModel<MoreNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {

    fun showHelp() {
        navigator.showHelp()
    }

    fun showSetting() {
        navigator.showSetting()
    }

    /**
     * Passes -1 so the activity skips choosing a section, and the interface default leaves the
     * title empty, which the activity also skips.
     */
    fun showError() {
        navigator.showError(-1)
    }

    fun showBlanklist() {
        navigator.showBlanklist()
    }

    fun showPurchase() {
        navigator.showPurchase()
    }
    fun showShare() {
        navigator.showShare()
    }

    /**
     * Only TAB_PURCHASE produces an event; every other position returns after fetching the
     * analytics instance. The event uses SELECT_CONTENT with a fixed item id, and its item name is
     * the signed-in user's phone number, or an empty string when there is no user or no number.
     */
    fun postEventGoToTab(position: Int) {
        // Obtain the FirebaseAnalytics instance.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(navigator.getActivityContext())

        if(position == MoreActivity.TAB_PURCHASE){
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "access-inapp-purchase")
            val currentUser = FirebaseAuth.getInstance().currentUser
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, currentUser?.phoneNumber ?: "")
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }

    }


}
