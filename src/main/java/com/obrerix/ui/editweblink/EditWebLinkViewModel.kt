/*
 * Saves the edited web links and then notifies its navigator.
 */
package com.obrerix.ui.editweblink

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.di.module.BillingClientManager
import com.obrerix.model.WebLink
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

class EditWebLinkViewModel(dataManager: DataManager,
                             schedulerProvider: SchedulerProvider,
                             sharedPreferenceHelper: SharedPreferenceHelper,
                           val billingClientManager: BillingClientManager)
    : BaseViewModel<EditWebLinkNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {


    /**
     * Writes the list to shared preferences before calling onSavedWebLink, so the screen closes
     * only after the list is stored. The navigator must be set first, as the activity does in
     * getViewModel.
     */
    fun saveWebLinkSetting(webLinks: ArrayList<WebLink>) {
        sharedPreferenceHelper.setWebLinkData(webLinks)
        navigator.onSavedWebLink()
    }

}
