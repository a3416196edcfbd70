/*
 * Turns a PurchaseViewModel into a ViewModelProvider.Factory. get() passes the module and the
 * view-model provider to provideInstance, which resolves the view model and calls
 * proxyProvideViewModelFactory, where PurchaseModule.provideViewModelFactory runs under a null
 * check; create only stores its arguments.
 */
package com.obrerix.ui.purchase;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a PurchaseViewModel in a ViewModelProvider.Factory; each get() requests the view model
 * again and builds a new wrapper from it.
 */
public final class PurchaseModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final PurchaseModule module;

  /**
   * Queried once per get(); the provider's scoping alone decides whether separate wrappers share
   * one view model.
   */
  private final Provider<PurchaseViewModel> homeViewModelProvider;

  public PurchaseModule_ProvideViewModelFactoryFactory(PurchaseModule module,
      Provider<PurchaseViewModel> homeViewModelProvider) {
    this.module = module;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, homeViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(PurchaseModule module,
      Provider<PurchaseViewModel> homeViewModelProvider) {
    // The view model is resolved here, before the module method runs.
    return proxyProvideViewModelFactory(module, homeViewModelProvider.get());
  }

  public static PurchaseModule_ProvideViewModelFactoryFactory create(PurchaseModule module,
      Provider<PurchaseViewModel> homeViewModelProvider) {
    return new PurchaseModule_ProvideViewModelFactoryFactory(module, homeViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(PurchaseModule instance,
      PurchaseViewModel homeViewModel) {
    // A null from provideViewModelFactory becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(homeViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
