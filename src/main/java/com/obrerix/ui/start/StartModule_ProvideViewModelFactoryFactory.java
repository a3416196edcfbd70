/*
 * After create stores the module and provider, get() delegates to the static provideInstance,
 * which takes a StartViewModel from the provider and lets proxyProvideViewModelFactory call
 * StartModule.provideViewModelFactory with it, rejecting a null result.
 */
package com.obrerix.ui.start;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a StartViewModel in a ViewModelProvider.Factory; each get() requests the view model again
 * and builds a new wrapper from it.
 */
public final class StartModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The same module instance is used for every get().
   */
  private final StartModule module;

  /**
   * Called on each get(); this factory caches nothing between calls.
   */
  private final Provider<StartViewModel> startViewModelProvider;

  public StartModule_ProvideViewModelFactoryFactory(StartModule module,
      Provider<StartViewModel> startViewModelProvider) {
    this.module = module;
    this.startViewModelProvider = startViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, startViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(StartModule module,
      Provider<StartViewModel> startViewModelProvider) {
    return proxyProvideViewModelFactory(module, startViewModelProvider.get());
  }

  public static StartModule_ProvideViewModelFactoryFactory create(StartModule module,
      Provider<StartViewModel> startViewModelProvider) {
    return new StartModule_ProvideViewModelFactoryFactory(module, startViewModelProvider);
  }

  /**
   * Public and static, so the module method can be invoked with a ready view model, bypassing the
   * provider.
   */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(StartModule instance,
      StartViewModel startViewModel) {
    // On null the check throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(startViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
