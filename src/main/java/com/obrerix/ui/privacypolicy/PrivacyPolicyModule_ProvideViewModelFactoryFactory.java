/*
 * Turns a PrivacyPolicyViewModel provider into a ViewModelProvider.Factory. get() routes through
 * the static provideInstance, which resolves the view model, and then through
 * proxyProvideViewModelFactory, which calls the module and rejects a null result.
 */
package com.obrerix.ui.privacypolicy;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a PrivacyPolicyViewModel in a ViewModelProvider.Factory; each get() requests the view model
 * again and builds a new wrapper from it.
 */
public final class PrivacyPolicyModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final PrivacyPolicyModule module;

  /**
   * Queried once per get(), so each wrapper gets whatever view model this provider returns at that
   * moment.
   */
  private final Provider<PrivacyPolicyViewModel> mainViewModelProvider;

  public PrivacyPolicyModule_ProvideViewModelFactoryFactory(PrivacyPolicyModule module,
      Provider<PrivacyPolicyViewModel> mainViewModelProvider) {
    this.module = module;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, mainViewModelProvider);
  }

  /**
   * If the provider throws, the module method is never called.
   */
  public static ViewModelProvider.Factory provideInstance(PrivacyPolicyModule module,
      Provider<PrivacyPolicyViewModel> mainViewModelProvider) {
    // The view model is resolved here, before the module method runs.
    return proxyProvideViewModelFactory(module, mainViewModelProvider.get());
  }

  public static PrivacyPolicyModule_ProvideViewModelFactoryFactory create(PrivacyPolicyModule module,
      Provider<PrivacyPolicyViewModel> mainViewModelProvider) {
    return new PrivacyPolicyModule_ProvideViewModelFactoryFactory(module, mainViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(PrivacyPolicyModule instance,
      PrivacyPolicyViewModel mainViewModel) {
    // checkNotNull throws a NullPointerException with the message below when the module returns
    // null; the view model argument itself is not checked.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(mainViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
