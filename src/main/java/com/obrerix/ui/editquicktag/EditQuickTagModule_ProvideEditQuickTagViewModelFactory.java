/*
 * Creates EditQuickTagViewModel objects for the injection graph from four dependencies: a
 * DataManager, a SchedulerProvider, a SharedPreferenceHelper and a BillingClientManager. get()
 * delegates to the static provideInstance, which resolves each provider in that order and hands
 * the results to proxyProvideEditQuickTagViewModel. That method calls the module and turns a null
 * result into an exception. create and the constructor take the same five arguments in the same
 * order.
 */
package com.obrerix.ui.editquicktag;

import com.obrerix.data.DataManager;
import com.obrerix.di.module.BillingClientManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates EditQuickTagViewModel through EditQuickTagModule.provideEditQuickTagViewModel from its
 * four dependencies. Every get() fetches them again and calls the module again, so nothing is
 * reused between calls here.
 */
public final class EditQuickTagModule_ProvideEditQuickTagViewModelFactory implements Factory<EditQuickTagViewModel> {
  private final EditQuickTagModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  /**
   * Keeps the providers unresolved; each is called once per get(), so a provider that builds a new
   * object each time yields a fresh dependency for every view model.
   */
  public EditQuickTagModule_ProvideEditQuickTagViewModelFactory(EditQuickTagModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  @Override
  public EditQuickTagViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider, billingClientManagerProvider);
  }

  public static EditQuickTagViewModel provideInstance(EditQuickTagModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideEditQuickTagViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get(), billingClientManagerProvider.get());
  }

  public static EditQuickTagModule_ProvideEditQuickTagViewModelFactory create(EditQuickTagModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new EditQuickTagModule_ProvideEditQuickTagViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider, billingClientManagerProvider);
  }

  /**
   * Usable without providers when a caller already holds all four dependencies; the arguments
   * reach the module method unchanged and in this order.
   */
  public static EditQuickTagViewModel proxyProvideEditQuickTagViewModel(EditQuickTagModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper, BillingClientManager billingClientManager) {
    // Throws a NullPointerException with this message if the module returns null, so neither get()
    // nor provideInstance returns null.
    return Preconditions.checkNotNull(
        instance.provideEditQuickTagViewModel(dataManager, schedulerProvider, sharedPreferenceHelper, billingClientManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
