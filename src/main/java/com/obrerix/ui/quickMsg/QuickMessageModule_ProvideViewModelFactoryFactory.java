/*
 * Turns a QuickMessageViewModel into a ViewModelProvider.Factory. get() hands the module and
 * confirmRemovingMessageViewModelProvider to provideInstance, which resolves the view model and
 * passes it to proxyProvideViewModelFactory, where QuickMessageModule.provideViewModelFactory is
 * called under a null check; create just stores its two arguments.
 */
package com.obrerix.ui.quickMsg;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a QuickMessageViewModel in a ViewModelProvider.Factory; each get() requests the view model
 * again and builds a new wrapper from it.
 */
public final class QuickMessageModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final QuickMessageModule module;

  /**
   * Queried once per get(); its scoping alone decides whether two wrappers share one view model.
   */
  private final Provider<QuickMessageViewModel> confirmRemovingMessageViewModelProvider;

  public QuickMessageModule_ProvideViewModelFactoryFactory(QuickMessageModule module,
      Provider<QuickMessageViewModel> confirmRemovingMessageViewModelProvider) {
    this.module = module;
    this.confirmRemovingMessageViewModelProvider = confirmRemovingMessageViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, confirmRemovingMessageViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(QuickMessageModule module,
      Provider<QuickMessageViewModel> confirmRemovingMessageViewModelProvider) {
    // The view model is resolved here, before the module method runs.
    return proxyProvideViewModelFactory(module, confirmRemovingMessageViewModelProvider.get());
  }

  /**
   * Resolves nothing; the view model is first requested on the returned factory's get().
   */
  public static QuickMessageModule_ProvideViewModelFactoryFactory create(QuickMessageModule module,
      Provider<QuickMessageViewModel> confirmRemovingMessageViewModelProvider) {
    return new QuickMessageModule_ProvideViewModelFactoryFactory(module, confirmRemovingMessageViewModelProvider);
  }

  /**
   * Takes a resolved view model, for callers that already hold one.
   */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(QuickMessageModule instance,
      QuickMessageViewModel confirmRemovingMessageViewModel) {
    // A null from provideViewModelFactory becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(confirmRemovingMessageViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
