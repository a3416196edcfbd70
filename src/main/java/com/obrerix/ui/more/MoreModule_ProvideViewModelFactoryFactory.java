/*
 * The component calls create once; get() forwards to provideInstance, which fetches a
 * MoreViewModel from mainViewModelProvider and passes it with the module to
 * proxyProvideViewModelFactory, the one place in this class that calls
 * MoreModule.provideViewModelFactory.
 */
package com.obrerix.ui.more;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a MoreViewModel in a ViewModelProvider.Factory; each get() requests the view model again
 * and builds a new wrapper from it.
 */
public final class MoreModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * Kept so each get() can call provideViewModelFactory on the same module instance.
   */
  private final MoreModule module;

  /**
   * Supplies the MoreViewModel; it is called anew on every get().
   */
  private final Provider<MoreViewModel> mainViewModelProvider;

  public MoreModule_ProvideViewModelFactoryFactory(MoreModule module,
      Provider<MoreViewModel> mainViewModelProvider) {
    this.module = module;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, mainViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(MoreModule module,
      Provider<MoreViewModel> mainViewModelProvider) {
    return proxyProvideViewModelFactory(module, mainViewModelProvider.get());
  }

  public static MoreModule_ProvideViewModelFactoryFactory create(MoreModule module,
      Provider<MoreViewModel> mainViewModelProvider) {
    return new MoreModule_ProvideViewModelFactoryFactory(module, mainViewModelProvider);
  }

  /**
   * Takes a view model that is already built, skipping the provider.
   */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(MoreModule instance,
      MoreViewModel mainViewModel) {
    // A null result from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(mainViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
