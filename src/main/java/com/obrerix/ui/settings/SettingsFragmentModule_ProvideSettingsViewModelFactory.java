/*
 * Supplies a SettingsFragmentViewModel by resolving a DataManager, a SchedulerProvider, a
 * SharedPreferenceHelper and a BillingClientManager and passing them to
 * SettingsFragmentModule.provideSettingsViewModel. get() forwards the stored module and providers
 * to the static provideInstance, which resolves them and calls proxyProvideSettingsViewModel. That
 * proxy alone invokes the module and rejects a null result. create only stores its arguments, so
 * no dependency is requested before get().
 */
package com.obrerix.ui.settings;

import com.obrerix.data.DataManager;
import com.obrerix.di.module.BillingClientManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates SettingsFragmentViewModel through SettingsFragmentModule.provideSettingsViewModel from
 * its four dependencies. Every get() fetches them again and calls the module again, so nothing is
 * reused between calls here.
 */
public final class SettingsFragmentModule_ProvideSettingsViewModelFactory implements Factory<SettingsFragmentViewModel> {
  /**
   * Held by reference, so state inside the module is shared by every view model built here.
   */
  private final SettingsFragmentModule module;

  /**
   * Providers rather than values are kept, so each get() asks again and the provider's scoping
   * decides whether the DataManager is shared.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  /**
   * Stores without checks; a null provider surfaces as a NullPointerException on the first get().
   */
  public SettingsFragmentModule_ProvideSettingsViewModelFactory(SettingsFragmentModule module,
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
  public SettingsFragmentViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider, billingClientManagerProvider);
  }

  /**
   * Four get() calls run left to right, DataManager first and BillingClientManager last; if one
   * throws, the later providers are not queried and the module is not called.
   */
  public static SettingsFragmentViewModel provideInstance(SettingsFragmentModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideSettingsViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get(), billingClientManagerProvider.get());
  }

  public static SettingsFragmentModule_ProvideSettingsViewModelFactory create(SettingsFragmentModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new SettingsFragmentModule_ProvideSettingsViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider, billingClientManagerProvider);
  }

  public static SettingsFragmentViewModel proxyProvideSettingsViewModel(SettingsFragmentModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper, BillingClientManager billingClientManager) {
    // If provideSettingsViewModel returns null, checkNotNull throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        instance.provideSettingsViewModel(dataManager, schedulerProvider, sharedPreferenceHelper, billingClientManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
