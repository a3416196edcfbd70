/*
 * Exposes the billing client manager publicly so the fragment can start purchases and read or
 * watch subscription state; the remaining dependencies go straight to BaseViewModel.
 */
package com.obrerix.ui.purchase

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.di.module.BillingClientManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

class PurchaseViewModel (
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper,
    val billingClientManager: BillingClientManager
) : BaseViewModel<PurchaseNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper)
