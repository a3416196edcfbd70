/*
 * Builds a MainViewModel on demand from five providers. get() passes the stored module and
 * providers to the static provideInstance, which resolves each provider and hands the values to
 * proxyProvideMainViewModel; that method calls the module and rejects a null result. The static
 * methods can also be called directly, without an instance.
 */
package com.obrerix.ui.main;

import android.content.Context;

import com.obrerix.data.DataManager;
import com.obrerix.di.module.BillingClientManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates MainViewModel through MainModule.provideMainViewModel from its five dependencies. Every
 * get() fetches them again and calls the module again, so nothing is reused between calls here.
 */
public final class MainModule_ProvideMainViewModelFactory implements Factory<MainViewModel> {
  /**
   * Module whose provideMainViewModel builds each view model; the same module is used on every
   * get().
   */
  private final MainModule module;

  /**
   * Providers are stored rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public MainModule_ProvideMainViewModelFactory(MainModule module,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    // References are stored as given, with no null check; a null module or provider fails with a
    // NullPointerException only once get() uses it.
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Two calls to get() mean two fetches from each of the five providers and two module calls.
    return provideInstance(module, contextProvider, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider, billingClientManagerProvider);
  }

  /**
   * Java evaluates the get() calls left to right, context first, so if one provider throws, the
   * later ones are not queried and the module is not called.
   */
  public static MainViewModel provideInstance(MainModule module,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideMainViewModel(module, contextProvider.get(), dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get(), billingClientManagerProvider.get());
  }

  public static MainModule_ProvideMainViewModelFactory create(MainModule module,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new MainModule_ProvideMainViewModelFactory(module, contextProvider, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider, billingClientManagerProvider);
  }

  public static MainViewModel proxyProvideMainViewModel(MainModule instance,
      Context context, DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper, BillingClientManager billingClientManager) {
    // checkNotNull passes a non-null result through and throws a NullPointerException carrying the
    // message below when the module returns null; the five arguments are not checked here.
    return Preconditions.checkNotNull(
        instance.provideMainViewModel(context, dataManager, schedulerProvider, sharedPreferenceHelper, billingClientManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
