/*
 * Provides the purchase view model, built from its four injected dependencies. It wraps that
 * instance in the ViewModelProvider.Factory that PurchaseFragment hands to ViewModelProviders.of.
 */
package com.obrerix.ui.purchase

import androidx.lifecycle.ViewModelProvider
import com.ViewModelProviderFactory
import com.obrerix.data.DataManager
import com.obrerix.di.module.BillingClientManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class PurchaseModule {

    @Provides
    fun providePurchaseViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        sharedPreferenceHelper: SharedPreferenceHelper,
        billingClientManager: BillingClientManager
    ): PurchaseViewModel {
        return PurchaseViewModel(
            dataManager,
            schedulerProvider,
            sharedPreferenceHelper,
            billingClientManager
        )
    }

    /**
     * Neither method is scoped, so each factory provision receives a freshly built
     * PurchaseViewModel.
     */
    @Provides
    fun provideViewModelFactory(homeViewModel: PurchaseViewModel): ViewModelProvider.Factory {
        return ViewModelProviderFactory(homeViewModel)
    }

}
