/*
 * Supplies a StartViewModel by resolving a DataManager, a SchedulerProvider and a
 * SharedPreferenceHelper and passing them to StartModule.provideStartViewModel, which constructs
 * the view model from them. get() forwards the stored module and providers to the static
 * provideInstance. That method resolves them and calls proxyProvideStartViewModel, the one place
 * the module runs and a null result is rejected. create only stores its arguments.
 */
package com.obrerix.ui.start;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates StartViewModel through StartModule.provideStartViewModel from its three dependencies.
 * Every get() fetches them again and calls the module again, so nothing is reused between calls
 * here.
 */
public final class StartModule_ProvideStartViewModelFactory implements Factory<StartViewModel> {
  /**
   * Held by reference; provideStartViewModel builds a new StartViewModel on each call, so nothing
   * is cached in the module either.
   */
  private final StartModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public StartModule_ProvideStartViewModelFactory(StartModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public StartViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Left-to-right evaluation resolves the DataManager first; a provider that throws stops the
   * later ones and the constructor call.
   */
  public static StartViewModel provideInstance(StartModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideStartViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static StartModule_ProvideStartViewModelFactory create(StartModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new StartModule_ProvideStartViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static StartViewModel proxyProvideStartViewModel(StartModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // checkNotNull throws NullPointerException with this message on a null result; the shown
    // StartModule always constructs one.
    return Preconditions.checkNotNull(
        instance.provideStartViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
