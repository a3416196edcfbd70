/*
 * Supplies a PurchaseViewModel by resolving a DataManager, a SchedulerProvider, a
 * SharedPreferenceHelper and a BillingClientManager from their providers and passing them to a
 * PurchaseModule method. The instance method get() forwards the stored module and providers to the
 * static provideInstance. That method resolves them and hands the values to
 * proxyProvidePurchaseViewModel, the only place the module is invoked and a null result turned
 * into an exception. The static create builds a factory without resolving anything, so no
 * dependency is requested until get() runs.
 */
package com.obrerix.ui.purchase;

import com.obrerix.data.DataManager;
import com.obrerix.di.module.BillingClientManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates PurchaseViewModel through PurchaseModule.providePurchaseViewModel from its four
 * dependencies. Every get() fetches them again and calls the module again, so nothing is reused
 * between calls here.
 */
public final class PurchaseModule_ProvidePurchaseViewModelFactory implements Factory<PurchaseViewModel> {
  private final PurchaseModule module;

  /**
   * Providers are kept rather than their values, so each get() asks again and each provider's own
   * scoping decides whether the same instance comes back.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public PurchaseModule_ProvidePurchaseViewModelFactory(PurchaseModule module,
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
  public PurchaseViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider, billingClientManagerProvider);
  }

  /**
   * Static, so a caller holding a module and providers can build a view model without a factory
   * object; the four get() calls run in argument order, left to right.
   */
  public static PurchaseViewModel provideInstance(PurchaseModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvidePurchaseViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get(), billingClientManagerProvider.get());
  }

  /**
   * Only stores its arguments; nothing is checked for null here, so a null provider surfaces as a
   * NullPointerException at the first get(), not at creation.
   */
  public static PurchaseModule_ProvidePurchaseViewModelFactory create(PurchaseModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new PurchaseModule_ProvidePurchaseViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider, billingClientManagerProvider);
  }

  /**
   * Takes already resolved values, so it also serves callers that hold instances rather than
   * providers.
   */
  public static PurchaseViewModel proxyProvidePurchaseViewModel(PurchaseModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper, BillingClientManager billingClientManager) {
    // If providePurchaseViewModel returns null, checkNotNull throws NullPointerException with this
    // message, so null never reaches the caller.
    return Preconditions.checkNotNull(
        instance.providePurchaseViewModel(dataManager, schedulerProvider, sharedPreferenceHelper, billingClientManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
