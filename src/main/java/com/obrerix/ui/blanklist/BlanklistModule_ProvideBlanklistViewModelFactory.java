/*
 * Builds a BlanklistViewModel from a DataManager, a SchedulerProvider and a SharedPreferenceHelper
 * by calling BlanklistModule.provideBlanklistViewModel. get hands the stored providers to
 * provideInstance, which resolves each one. It then calls proxyProvideBlanklistViewModel, which
 * invokes the module and rejects a null result. No instance is kept, so each get yields whatever
 * the module method returns for that call.
 */
package com.obrerix.ui.blanklist;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlanklistModule_ProvideBlanklistViewModelFactory implements Factory<BlanklistViewModel> {
  private final BlanklistModule module;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Despite its name, this field is a Provider whose get returns the SchedulerProvider that is
   * passed on to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public BlanklistModule_ProvideBlanklistViewModelFactory(BlanklistModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public BlanklistViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static BlanklistViewModel provideInstance(BlanklistModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // The providers are resolved in argument order: data manager, then scheduler provider, then
    // preference helper. An exception from any of them stops the view model from being built.
    return proxyProvideBlanklistViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  /**
   * create is the static entry point and only stores its arguments, so no dependency is resolved
   * until get runs.
   */
  public static BlanklistModule_ProvideBlanklistViewModelFactory create(BlanklistModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new BlanklistModule_ProvideBlanklistViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static BlanklistViewModel proxyProvideBlanklistViewModel(BlanklistModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // A null view model from the module is reported here as a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNull(
        instance.provideBlanklistViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
