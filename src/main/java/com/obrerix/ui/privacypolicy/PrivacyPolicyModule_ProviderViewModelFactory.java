/*
 * Builds a PrivacyPolicyViewModel on demand from three providers. get() hands the stored module
 * and providers to the static provideInstance, which resolves them and passes the values to
 * proxyProviderViewModel; that method calls the module's providerViewModel and rejects a null
 * result.
 */
package com.obrerix.ui.privacypolicy;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates PrivacyPolicyViewModel through PrivacyPolicyModule.providerViewModel from its three
 * dependencies. Every get() fetches them again and calls the module again, so nothing is reused
 * between calls here.
 */
public final class PrivacyPolicyModule_ProviderViewModelFactory implements Factory<PrivacyPolicyViewModel> {
  /**
   * The same module instance is used for every view model this factory builds.
   */
  private final PrivacyPolicyModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public PrivacyPolicyModule_ProviderViewModelFactory(PrivacyPolicyModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Nothing is validated here; a null module or provider surfaces as a NullPointerException only
    // when get() reaches it.
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public PrivacyPolicyViewModel get() {
    // Each call repeats the full resolution, so two calls mean two module calls and two fetches
    // from each provider.
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Java evaluates the arguments left to right, so if the data manager provider throws, the other
   * two are never queried.
   */
  public static PrivacyPolicyViewModel provideInstance(PrivacyPolicyModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every provider is queried before the module method runs.
    return proxyProviderViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static PrivacyPolicyModule_ProviderViewModelFactory create(PrivacyPolicyModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new PrivacyPolicyModule_ProviderViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static PrivacyPolicyViewModel proxyProviderViewModel(PrivacyPolicyModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // A null from providerViewModel becomes a NullPointerException carrying the message below; the
    // three arguments are not checked here.
    return Preconditions.checkNotNull(
        instance.providerViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
