/*
 * Wraps a HelpViewModel in a ViewModelProvider.Factory through HelpModule.provideViewModelFactory.
 * get() resolves the view model provider, and the static proxy calls the module and rejects a null
 * result.
 */
package com.obrerix.ui.help;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final HelpModule module;

  /**
   * Resolving this provider yields the HelpViewModel the produced factory wraps.
   */
  private final Provider<HelpViewModel> helpViewModelProvider;

  public HelpModule_ProvideViewModelFactoryFactory(HelpModule module,
      Provider<HelpViewModel> helpViewModelProvider) {
    this.module = module;
    this.helpViewModelProvider = helpViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, helpViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(HelpModule module,
      Provider<HelpViewModel> helpViewModelProvider) {
    // The view model is resolved first, so errors from building it surface from get() before the
    // module runs.
    return proxyProvideViewModelFactory(module, helpViewModelProvider.get());
  }

  public static HelpModule_ProvideViewModelFactoryFactory create(HelpModule module,
      Provider<HelpViewModel> helpViewModelProvider) {
    return new HelpModule_ProvideViewModelFactoryFactory(module, helpViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(HelpModule instance,
      HelpViewModel helpViewModel) {
    // If the module returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(helpViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
