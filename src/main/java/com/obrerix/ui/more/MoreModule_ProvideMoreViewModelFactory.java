/*
 * Builds a MoreViewModel on demand from three providers. get() hands the stored module and
 * providers to the static provideInstance, which resolves them and passes the values to
 * proxyProvideMoreViewModel; that method calls the module and rejects a null result.
 */
package com.obrerix.ui.more;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates MoreViewModel through MoreModule.provideMoreViewModel from its three dependencies. Every
 * get() fetches them again and calls the module again, so nothing is reused between calls here.
 */
public final class MoreModule_ProvideMoreViewModelFactory implements Factory<MoreViewModel> {
  /**
   * The same module instance serves every get().
   */
  private final MoreModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public MoreModule_ProvideMoreViewModelFactory(MoreModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // References are kept as given, with no null check; a null one fails only when get() first
    // uses it.
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public MoreViewModel get() {
    // Three get() calls lead to three fetches per provider and three module calls.
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Arguments are evaluated left to right, so a provider that throws stops the later providers and
   * the module call.
   */
  public static MoreViewModel provideInstance(MoreModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideMoreViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static MoreModule_ProvideMoreViewModelFactory create(MoreModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new MoreModule_ProvideMoreViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static MoreViewModel proxyProvideMoreViewModel(MoreModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // A null from the module becomes a NullPointerException with the message below; the arguments
    // are not checked here.
    return Preconditions.checkNotNull(
        instance.provideMoreViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
