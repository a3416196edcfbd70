/*
 * Supplies a SettingsActivityViewModel by resolving a DataManager, a SchedulerProvider and a
 * SharedPreferenceHelper and passing them to
 * SettingsActivityModule.provideSettingActivityViewModel. The instance get() forwards the stored
 * module and providers to the static provideInstance. That method resolves them and calls
 * proxyProvideSettingActivityViewModel, the one place the module is invoked and a null result
 * rejected. create only stores its arguments, so nothing is resolved before get().
 */
package com.obrerix.ui.settings;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates SettingsActivityViewModel through SettingsActivityModule.provideSettingActivityViewModel
 * from its three dependencies. Every get() fetches them again and calls the module again, so
 * nothing is reused between calls here.
 */
public final class SettingsActivityModule_ProvideSettingActivityViewModelFactory implements Factory<SettingsActivityViewModel> {
  /**
   * Held by reference, so any state the module keeps is shared by every view model this factory
   * builds.
   */
  private final SettingsActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * No argument is checked here; a null provider shows up as a NullPointerException at get().
   */
  public SettingsActivityModule_ProvideSettingActivityViewModelFactory(SettingsActivityModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public SettingsActivityViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Static, so a module and providers suffice without a factory instance; left-to-right evaluation
   * resolves the DataManager first, and a throwing provider stops the later ones.
   */
  public static SettingsActivityViewModel provideInstance(SettingsActivityModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideSettingActivityViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static SettingsActivityModule_ProvideSettingActivityViewModelFactory create(SettingsActivityModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new SettingsActivityModule_ProvideSettingActivityViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static SettingsActivityViewModel proxyProvideSettingActivityViewModel(SettingsActivityModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // If provideSettingActivityViewModel returns null, checkNotNull throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        instance.provideSettingActivityViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
