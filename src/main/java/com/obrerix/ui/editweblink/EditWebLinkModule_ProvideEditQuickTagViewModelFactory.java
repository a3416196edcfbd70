/*
 * Builds an EditWebLinkViewModel through EditWebLinkModule.provideEditQuickTagViewModel from four
 * dependencies: a DataManager, SchedulerProvider, SharedPreferenceHelper and BillingClientManager.
 * get() goes through the static provideInstance, which resolves each provider and passes the
 * concrete values to proxyProvideEditQuickTagViewModel. That proxy calls the module and rejects a
 * null result. The static methods work without a factory instance when the module and dependencies
 * are already at hand.
 */
package com.obrerix.ui.editweblink;

import com.obrerix.data.DataManager;
import com.obrerix.di.module.BillingClientManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditWebLinkModule_ProvideEditQuickTagViewModelFactory implements Factory<EditWebLinkViewModel> {
  /**
   * Module whose provider method actually constructs the view model; every get() calls this same
   * instance.
   */
  private final EditWebLinkModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public EditWebLinkModule_ProvideEditQuickTagViewModelFactory(EditWebLinkModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  @Override
  public EditWebLinkViewModel get() {
    // Nothing is cached here, so each call resolves all four providers again and calls the module
    // again.
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider, billingClientManagerProvider);
  }

  public static EditWebLinkViewModel provideInstance(EditWebLinkModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    // Providers are resolved left to right in parameter order before the module method runs, so an
    // exception from any get() stops the chain before the module is reached.
    return proxyProvideEditQuickTagViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get(), billingClientManagerProvider.get());
  }

  public static EditWebLinkModule_ProvideEditQuickTagViewModelFactory create(
      EditWebLinkModule module, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new EditWebLinkModule_ProvideEditQuickTagViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider, billingClientManagerProvider);
  }

  public static EditWebLinkViewModel proxyProvideEditQuickTagViewModel(EditWebLinkModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper pref, BillingClientManager billingClientManager) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // since the binding is not declared nullable.
    return Preconditions.checkNotNull(instance.provideEditQuickTagViewModel(dataManager, schedulerProvider, pref, billingClientManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
