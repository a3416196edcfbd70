/*
 * Supplies TermsOfUseViewModel objects by handing a DataManager, a SchedulerProvider and a
 * SharedPreferenceHelper to TermsOfUseModule.providerViewModel. The module and the three providers
 * are fixed at construction. get() routes them through the static provideInstance, which pulls one
 * value from each provider in declaration order and passes them to proxyProviderViewModel. Whether
 * dependencies are shared between calls is decided by the providers and the module supplied, not
 * by this class.
 */
package com.obrerix.ui.termsofuse;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates TermsOfUseViewModel through TermsOfUseModule.providerViewModel from its three
 * dependencies. Every get() fetches them again and calls the module again, so nothing is reused
 * between calls here.
 */
public final class TermsOfUseModule_ProviderViewModelFactory implements Factory<TermsOfUseViewModel> {
  private final TermsOfUseModule module;

  /**
   * Providers are kept instead of their values, so each get() asks for the dependencies again and
   * receives whatever those providers return at that moment.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public TermsOfUseModule_ProviderViewModelFactory(TermsOfUseModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public TermsOfUseViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static TermsOfUseViewModel provideInstance(TermsOfUseModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every provider is queried before the module method runs.
    return proxyProviderViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  /**
   * The static create takes the same four arguments in the same order as the constructor and gives
   * the same result.
   */
  public static TermsOfUseModule_ProviderViewModelFactory create(TermsOfUseModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new TermsOfUseModule_ProviderViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Takes dependencies that are already resolved and only calls the module. A null result makes
   * checkNotNull throw a NullPointerException with the given message, so the view model is never
   * null.
   */
  public static TermsOfUseViewModel proxyProviderViewModel(TermsOfUseModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    return Preconditions.checkNotNull(
        instance.providerViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
