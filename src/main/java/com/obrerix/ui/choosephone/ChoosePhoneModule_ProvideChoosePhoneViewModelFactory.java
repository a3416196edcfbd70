/*
 * Builds ChoosePhoneViewModel from the app's DataManager, SchedulerProvider and
 * SharedPreferenceHelper. The constructor and create() only store the module and the providers.
 * The work starts at get(), which goes through the static provideInstance and
 * proxyProvideChoosePhoneViewModel, so the same path can also be used without a factory object.
 */
package com.obrerix.ui.choosephone;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates ChoosePhoneViewModel through ChoosePhoneModule.provideChoosePhoneViewModel from its three
 * dependencies. Every get() fetches them again and calls the module again, so nothing is reused
 * between calls here.
 */
public final class ChoosePhoneModule_ProvideChoosePhoneViewModelFactory implements Factory<ChoosePhoneViewModel> {
  private final ChoosePhoneModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Holds providers rather than values, so a dependency is resolved only when a view model is
   * asked for, not when the factory is made.
   */
  public ChoosePhoneModule_ProvideChoosePhoneViewModelFactory(ChoosePhoneModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public ChoosePhoneViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Java evaluates the arguments left to right: DataManager, then SchedulerProvider, then
   * SharedPreferenceHelper. If one of them throws, the later ones aren't fetched and the module
   * isn't called.
   */
  public static ChoosePhoneViewModel provideInstance(ChoosePhoneModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideChoosePhoneViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static ChoosePhoneModule_ProvideChoosePhoneViewModelFactory create(ChoosePhoneModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new ChoosePhoneModule_ProvideChoosePhoneViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static ChoosePhoneViewModel proxyProvideChoosePhoneViewModel(ChoosePhoneModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // A null view model from the module stops here with a NullPointerException carrying this
    // message, so a caller never receives null.
    return Preconditions.checkNotNull(
        instance.provideChoosePhoneViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
