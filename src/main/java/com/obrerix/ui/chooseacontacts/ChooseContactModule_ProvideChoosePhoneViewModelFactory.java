/*
 * Builds a ChooseContactViewModel by resolving a DataManager, a SchedulerProvider and a
 * SharedPreferenceHelper from their providers and passing them to
 * ChooseContactModule.provideChoosePhoneViewModel. get delegates to the static provideInstance,
 * which resolves the providers and calls proxyProvideChoosePhoneViewModel. That proxy invokes the
 * module and checks the result for null. Nothing is stored between calls, so each get asks the
 * module again.
 */
package com.obrerix.ui.chooseacontacts;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseContactModule_ProvideChoosePhoneViewModelFactory implements Factory<ChooseContactViewModel> {
  private final ChooseContactModule module;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * This field holds a Provider of SchedulerProvider, and its get result is the scheduler object
   * passed to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public ChooseContactModule_ProvideChoosePhoneViewModelFactory(ChooseContactModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public ChooseContactViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static ChooseContactViewModel provideInstance(ChooseContactModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Dependencies are resolved left to right before the module is called, so an exception in an
    // earlier provider skips both the later providers and the module call.
    return proxyProvideChoosePhoneViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  /**
   * create only records the module and providers, so nothing is resolved until the first get.
   */
  public static ChooseContactModule_ProvideChoosePhoneViewModelFactory create(
      ChooseContactModule module, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new ChooseContactModule_ProvideChoosePhoneViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static ChooseContactViewModel proxyProvideChoosePhoneViewModel(
      ChooseContactModule instance, DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // A null view model from provideChoosePhoneViewModel becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideChoosePhoneViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
