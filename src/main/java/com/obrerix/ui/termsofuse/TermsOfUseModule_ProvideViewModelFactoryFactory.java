/*
 * Supplies the ViewModelProvider.Factory for the terms-of-use screen by handing a
 * TermsOfUseViewModel to TermsOfUseModule.provideViewModelFactory. The module and the view-model
 * provider are fixed at construction. get() passes both stored fields to the static
 * provideInstance, which resolves the view model and then calls proxyProvideViewModelFactory. The
 * static methods can also be called directly with a module and provider, and create is the static
 * way to build an instance.
 */
package com.obrerix.ui.termsofuse;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a TermsOfUseViewModel in a ViewModelProvider.Factory; each get() requests the view model
 * again and builds a new wrapper from it.
 */
public final class TermsOfUseModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final TermsOfUseModule module;

  private final Provider<TermsOfUseViewModel> mainViewModelProvider;

  public TermsOfUseModule_ProvideViewModelFactoryFactory(TermsOfUseModule module,
      Provider<TermsOfUseViewModel> mainViewModelProvider) {
    this.module = module;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, mainViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(TermsOfUseModule module,
      Provider<TermsOfUseViewModel> mainViewModelProvider) {
    // The view model is resolved here, before the module method runs.
    return proxyProvideViewModelFactory(module, mainViewModelProvider.get());
  }

  public static TermsOfUseModule_ProvideViewModelFactoryFactory create(TermsOfUseModule module,
      Provider<TermsOfUseViewModel> mainViewModelProvider) {
    return new TermsOfUseModule_ProvideViewModelFactoryFactory(module, mainViewModelProvider);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException carrying the given
   * message, so get() either returns a factory or fails.
   */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(TermsOfUseModule instance,
      TermsOfUseViewModel mainViewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(mainViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
