/*
 * Supplies the ViewModelProvider.Factory for the verify-code screen by handing a
 * VerifyCodeViewModel to VerifyCodeModule.provideViewModelFactory. get() passes the module and the
 * view-model provider stored at construction to the static provideInstance. provideInstance
 * resolves the view model and calls proxyProvideViewModelFactory. The static methods can also be
 * used directly, and create builds an instance from the same two arguments.
 */
package com.obrerix.ui.verifycode;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a VerifyCodeViewModel in a ViewModelProvider.Factory; each get() requests the view model
 * again and builds a new wrapper from it.
 */
public final class VerifyCodeModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final VerifyCodeModule module;

  private final Provider<VerifyCodeViewModel> mainViewModelProvider;

  public VerifyCodeModule_ProvideViewModelFactoryFactory(VerifyCodeModule module,
      Provider<VerifyCodeViewModel> mainViewModelProvider) {
    this.module = module;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, mainViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(VerifyCodeModule module,
      Provider<VerifyCodeViewModel> mainViewModelProvider) {
    // The view model is resolved here, before the module method runs.
    return proxyProvideViewModelFactory(module, mainViewModelProvider.get());
  }

  public static VerifyCodeModule_ProvideViewModelFactoryFactory create(VerifyCodeModule module,
      Provider<VerifyCodeViewModel> mainViewModelProvider) {
    return new VerifyCodeModule_ProvideViewModelFactoryFactory(module, mainViewModelProvider);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException with the given message,
   * so get() either returns a factory or fails.
   */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(VerifyCodeModule instance,
      VerifyCodeViewModel mainViewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(mainViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
