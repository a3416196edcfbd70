/*
 * Creates a HelpViewModel through HelpModule.provideHelpViewModel from a DataManager,
 * SchedulerProvider and SharedPreferenceHelper drawn from providers. get() calls the static
 * provideInstance, which resolves the providers and hands the values to proxyProvideHelpViewModel.
 * That proxy invokes the module and rejects null.
 */
package com.obrerix.ui.help;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideHelpViewModelFactory implements Factory<HelpViewModel> {
  /**
   * Module whose provider method builds the view model; it is reused for every call.
   */
  private final HelpModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public HelpModule_ProvideHelpViewModelFactory(HelpModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public HelpViewModel get() {
    // Each call resolves the providers and calls the module again; this factory holds no result.
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static HelpViewModel provideInstance(HelpModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Providers are resolved in parameter order, and any exception from them prevents the module
    // from being called.
    return proxyProvideHelpViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static HelpModule_ProvideHelpViewModelFactory create(HelpModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new HelpModule_ProvideHelpViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static HelpViewModel proxyProvideHelpViewModel(HelpModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // A null return from the module throws a NullPointerException with this message, because the
    // binding is not nullable.
    return Preconditions.checkNotNull(instance.provideHelpViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
