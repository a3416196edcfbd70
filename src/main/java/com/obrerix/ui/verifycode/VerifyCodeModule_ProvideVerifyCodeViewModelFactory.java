/*
 * Supplies VerifyCodeViewModel objects by handing a DataManager, a SchedulerProvider and a
 * SharedPreferenceHelper to VerifyCodeModule.provideVerifyCodeViewModel. get() sends the module
 * and the three providers stored at construction through the static provideInstance. That method
 * pulls one value from each provider, in declaration order, and gives them to
 * proxyProvideVerifyCodeViewModel. Any reuse of the dependencies or of the view model comes from
 * the providers and module passed in, not from this class.
 */
package com.obrerix.ui.verifycode;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates VerifyCodeViewModel through VerifyCodeModule.provideVerifyCodeViewModel from its three
 * dependencies. Every get() fetches them again and calls the module again, so nothing is reused
 * between calls here.
 */
public final class VerifyCodeModule_ProvideVerifyCodeViewModelFactory implements Factory<VerifyCodeViewModel> {
  private final VerifyCodeModule module;

  /**
   * The providers are stored rather than their values, so every get() asks them again and can
   * receive either fresh or shared dependencies.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public VerifyCodeModule_ProvideVerifyCodeViewModelFactory(VerifyCodeModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public VerifyCodeViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static VerifyCodeViewModel provideInstance(VerifyCodeModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideVerifyCodeViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static VerifyCodeModule_ProvideVerifyCodeViewModelFactory create(VerifyCodeModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new VerifyCodeModule_ProvideVerifyCodeViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Takes dependencies that are already resolved and only calls the module. A null result makes
   * checkNotNull throw a NullPointerException with the given message, so callers never receive
   * null.
   */
  public static VerifyCodeViewModel proxyProvideVerifyCodeViewModel(VerifyCodeModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    return Preconditions.checkNotNull(
        instance.provideVerifyCodeViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
