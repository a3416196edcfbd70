/*
 * Adapts RestoreDataModule.provideShareViewModel to a javax.inject.Provider. get() runs
 * provideInstance, which turns the three stored providers into values, and then
 * proxyProvideShareViewModel, which calls the module and checks the result for null. The module
 * method calls the RestoreDialogViewModel constructor directly, so each get() here yields a
 * distinct view model. That holds even when the three dependency providers hand back shared
 * objects. The static create() and the constructor only store the module and providers.
 */
package com.obrerix.view.widget.restoredialog;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates RestoreDialogViewModel through RestoreDataModule.provideShareViewModel from its three
 * dependencies. Every get() fetches them again and calls the module again, so nothing is reused
 * between calls here.
 */
public final class RestoreDataModule_ProvideShareViewModelFactory implements Factory<RestoreDialogViewModel> {
  /**
   * The module is held by reference; RestoreDataModule keeps no fields, so sharing it across calls
   * carries no state.
   */
  private final RestoreDataModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public RestoreDataModule_ProvideShareViewModelFactory(RestoreDataModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public RestoreDialogViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static RestoreDialogViewModel provideInstance(RestoreDataModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideShareViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static RestoreDataModule_ProvideShareViewModelFactory create(RestoreDataModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new RestoreDataModule_ProvideShareViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Being static, this lets a caller that already holds the three values invoke the module with
   * the null check and bypass the providers.
   */
  public static RestoreDialogViewModel proxyProvideShareViewModel(RestoreDataModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // The module method returns a constructor result of a non-null Kotlin type, so this check
    // never fires for RestoreDataModule.
    return Preconditions.checkNotNull(
        instance.provideShareViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
