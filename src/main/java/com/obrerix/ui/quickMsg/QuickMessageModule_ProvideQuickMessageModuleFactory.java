/*
 * Supplies a QuickMessageViewModel by resolving a DataManager, a SchedulerProvider and a
 * SharedPreferenceHelper and passing them to QuickMessageModule.provideQuickMessageModule. get()
 * forwards the stored module and providers to the static provideInstance, which resolves them and
 * hands the values to proxyProvideQuickMessageModule. That proxy alone invokes the module and
 * rejects a null result. create builds a factory without resolving anything, so no dependency is
 * requested before get().
 */
package com.obrerix.ui.quickMsg;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates QuickMessageViewModel through QuickMessageModule.provideQuickMessageModule from its three
 * dependencies. Every get() fetches them again and calls the module again, so nothing is reused
 * between calls here.
 */
public final class QuickMessageModule_ProvideQuickMessageModuleFactory implements Factory<QuickMessageViewModel> {
  private final QuickMessageModule module;

  /**
   * Kept as a provider, not a value, so the provider's own scoping decides whether successive view
   * models share one DataManager.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public QuickMessageModule_ProvideQuickMessageModuleFactory(QuickMessageModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public QuickMessageViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Arguments are evaluated left to right, so the DataManager is resolved first and the
   * SharedPreferenceHelper last; an exception from one stops the rest and the module call.
   */
  public static QuickMessageViewModel provideInstance(QuickMessageModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideQuickMessageModule(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static QuickMessageModule_ProvideQuickMessageModuleFactory create(QuickMessageModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new QuickMessageModule_ProvideQuickMessageModuleFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static QuickMessageViewModel proxyProvideQuickMessageModule(QuickMessageModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // A null from provideQuickMessageModule is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideQuickMessageModule(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
