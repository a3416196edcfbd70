/*
 * Built once through create; each get() then passes through the static provideInstance, which
 * pulls a MainViewModel and hands it to proxyProvideViewModelFactory, where
 * MainModule.provideViewModelFactory runs under a null check.
 */
package com.obrerix.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a MainViewModel in a ViewModelProvider.Factory; each get() requests the view model again
 * and builds a new wrapper from it.
 */
public final class MainModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final MainModule module;

  /**
   * Queried on every get(); the provider's own scoping decides whether the same MainViewModel
   * comes back each time.
   */
  private final Provider<MainViewModel> mainViewModelProvider;

  public MainModule_ProvideViewModelFactoryFactory(MainModule module,
      Provider<MainViewModel> mainViewModelProvider) {
    this.module = module;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, mainViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(MainModule module,
      Provider<MainViewModel> mainViewModelProvider) {
    // Static, so code holding only the module and provider can build the factory without an
    // instance of this class.
    return proxyProvideViewModelFactory(module, mainViewModelProvider.get());
  }

  public static MainModule_ProvideViewModelFactoryFactory create(MainModule module,
      Provider<MainViewModel> mainViewModelProvider) {
    return new MainModule_ProvideViewModelFactoryFactory(module, mainViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(MainModule instance,
      MainViewModel mainViewModel) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(mainViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
