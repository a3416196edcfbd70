/*
 * Wraps a BlanklistViewModel in a ViewModelProvider.Factory by passing it to
 * BlanklistModule.provideViewModelFactory. The view model comes from its provider each time get
 * runs, so every returned factory is paired with the view model resolved for that call.
 */
package com.obrerix.ui.blanklist;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlanklistModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final BlanklistModule module;

  /**
   * The view model is supplied lazily through this provider, so creating the factory does not
   * build a view model.
   */
  private final Provider<BlanklistViewModel> blanklistViewModelProvider;

  public BlanklistModule_ProvideViewModelFactoryFactory(BlanklistModule module,
      Provider<BlanklistViewModel> blanklistViewModelProvider) {
    this.module = module;
    this.blanklistViewModelProvider = blanklistViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, blanklistViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(BlanklistModule module,
      Provider<BlanklistViewModel> blanklistViewModelProvider) {
    // The view model is resolved first and the module call comes second. If the view-model
    // provider makes a new instance per call, two calls give two factories over two different view
    // models.
    return proxyProvideViewModelFactory(module, blanklistViewModelProvider.get());
  }

  public static BlanklistModule_ProvideViewModelFactoryFactory create(BlanklistModule module,
      Provider<BlanklistViewModel> blanklistViewModelProvider) {
    return new BlanklistModule_ProvideViewModelFactoryFactory(module, blanklistViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(BlanklistModule instance,
      BlanklistViewModel blanklistViewModel) {
    // A null factory from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(blanklistViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
