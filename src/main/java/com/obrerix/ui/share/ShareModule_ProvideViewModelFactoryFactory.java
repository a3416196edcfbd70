/*
 * create returns a new factory holding the module and provider; each get() then goes through
 * provideInstance and proxyProvideViewModelFactory to ShareModule.provideViewModelFactory, and the
 * result is null-checked before it is returned.
 */
package com.obrerix.ui.share;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a ShareViewModel in a ViewModelProvider.Factory; each get() requests the view model again
 * and builds a new wrapper from it.
 */
public final class ShareModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ShareModule module;

  /**
   * Fetched once per get(), so the number of ShareViewModel instances depends on this provider's
   * scope.
   */
  private final Provider<ShareViewModel> shareViewModelProvider;

  public ShareModule_ProvideViewModelFactoryFactory(ShareModule module,
      Provider<ShareViewModel> shareViewModelProvider) {
    this.module = module;
    this.shareViewModelProvider = shareViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, shareViewModelProvider);
  }

  /**
   * The view model is obtained before the module method runs; an exception from the provider ends
   * the call there.
   */
  public static ViewModelProvider.Factory provideInstance(ShareModule module,
      Provider<ShareViewModel> shareViewModelProvider) {
    return proxyProvideViewModelFactory(module, shareViewModelProvider.get());
  }

  public static ShareModule_ProvideViewModelFactoryFactory create(ShareModule module,
      Provider<ShareViewModel> shareViewModelProvider) {
    return new ShareModule_ProvideViewModelFactoryFactory(module, shareViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(ShareModule instance,
      ShareViewModel shareViewModel) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(shareViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
