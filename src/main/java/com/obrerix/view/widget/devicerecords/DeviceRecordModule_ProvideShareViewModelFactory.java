/*
 * Adapts DeviceRecordModule's view model method to a javax.inject.Provider, so a
 * DeviceRecordViewModel can be requested on demand. A call runs get(), then provideInstance, then
 * proxyProvideShareViewModel. The middle step turns the three stored providers into values. The
 * last step calls the module and passes its result through Preconditions.checkNotNull, which
 * throws a NullPointerException carrying the given message if the module returned null. The static
 * create() and the constructor only store the module and providers, and no work happens until
 * get().
 */
package com.obrerix.view.widget.devicerecords;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates DeviceRecordViewModel through DeviceRecordModule.provideShareViewModel from its three
 * dependencies. Every get() fetches them again and calls the module again, so nothing is reused
 * between calls here.
 */
public final class DeviceRecordModule_ProvideShareViewModelFactory implements Factory<DeviceRecordViewModel> {
  /**
   * The module is held by reference, so any state the module instance keeps is shared by every
   * get() on this factory.
   */
  private final DeviceRecordModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public DeviceRecordModule_ProvideShareViewModelFactory(DeviceRecordModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public DeviceRecordViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static DeviceRecordViewModel provideInstance(DeviceRecordModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideShareViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static DeviceRecordModule_ProvideShareViewModelFactory create(DeviceRecordModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new DeviceRecordModule_ProvideShareViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Being static, this lets a caller that already holds the three values invoke the module with
   * the null check and bypass the providers.
   */
  public static DeviceRecordViewModel proxyProvideShareViewModel(DeviceRecordModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    return Preconditions.checkNotNull(
        instance.provideShareViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
