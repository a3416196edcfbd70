/*
 * Produces the ViewModelProvider.Factory that hands out a ConfirmRemovingMessageViewModel. Control
 * runs from get() to provideInstance, which resolves the view model from its provider, and then to
 * proxyProvideViewModelFactory, which asks the module to wrap it and refuses null. The module
 * reference and the provider are the only state, both set once in the constructor.
 */
package com.obrerix.ui.confirmRemovingMessage;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a ConfirmRemovingMessageViewModel in a ViewModelProvider.Factory; each get() requests the
 * view model again and builds a new wrapper from it.
 */
public final class ConfirmRemovingMessageModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ConfirmRemovingMessageModule module;

  /**
   * Whatever this provider returns, whether new or shared, is what the wrapper receives; this
   * class keeps no copy of it between calls.
   */
  private final Provider<ConfirmRemovingMessageViewModel> confirmRemovingMessageViewModelProvider;

  public ConfirmRemovingMessageModule_ProvideViewModelFactoryFactory(ConfirmRemovingMessageModule module,
      Provider<ConfirmRemovingMessageViewModel> confirmRemovingMessageViewModelProvider) {
    this.module = module;
    this.confirmRemovingMessageViewModelProvider = confirmRemovingMessageViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, confirmRemovingMessageViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(ConfirmRemovingMessageModule module,
      Provider<ConfirmRemovingMessageViewModel> confirmRemovingMessageViewModelProvider) {
    // The view model is resolved here, before the module method runs.
    return proxyProvideViewModelFactory(module, confirmRemovingMessageViewModelProvider.get());
  }

  public static ConfirmRemovingMessageModule_ProvideViewModelFactoryFactory create(ConfirmRemovingMessageModule module,
      Provider<ConfirmRemovingMessageViewModel> confirmRemovingMessageViewModelProvider) {
    return new ConfirmRemovingMessageModule_ProvideViewModelFactoryFactory(module, confirmRemovingMessageViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(ConfirmRemovingMessageModule instance,
      ConfirmRemovingMessageViewModel confirmRemovingMessageViewModel) {
    // A null wrapper from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(confirmRemovingMessageViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
