/*
 * Builds ConfirmRemovingMessageViewModel instances for the injection graph. get() forwards the
 * module and the three providers to provideInstance, which resolves a DataManager, a
 * SchedulerProvider and a SharedPreferenceHelper in that argument order. provideInstance passes
 * them to proxyProvideConfirmRemovingMessageModule, where the module method produces the view
 * model and a null result is rejected. create builds the factory from the same four arguments the
 * constructor takes.
 */
package com.obrerix.ui.confirmRemovingMessage;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates ConfirmRemovingMessageViewModel through
 * ConfirmRemovingMessageModule.provideConfirmRemovingMessageModule from its three dependencies.
 * Every get() fetches them again and calls the module again, so nothing is reused between calls
 * here.
 */
public final class ConfirmRemovingMessageModule_ProvideConfirmRemovingMessageModuleFactory implements Factory<ConfirmRemovingMessageViewModel> {
  private final ConfirmRemovingMessageModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get() runs, so a
   * dependency that fails to build only fails on the first request.
   */
  public ConfirmRemovingMessageModule_ProvideConfirmRemovingMessageModuleFactory(ConfirmRemovingMessageModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public ConfirmRemovingMessageViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static ConfirmRemovingMessageViewModel provideInstance(ConfirmRemovingMessageModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideConfirmRemovingMessageModule(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static ConfirmRemovingMessageModule_ProvideConfirmRemovingMessageModuleFactory create(ConfirmRemovingMessageModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new ConfirmRemovingMessageModule_ProvideConfirmRemovingMessageModuleFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller that already holds the three objects can
   * obtain the view model without any Provider.
   */
  public static ConfirmRemovingMessageViewModel proxyProvideConfirmRemovingMessageModule(ConfirmRemovingMessageModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // A null view model from the module ends here as a NullPointerException carrying this message
    // rather than reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideConfirmRemovingMessageModule(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
