/*
 * Turns a SettingsActivityViewModel into a ViewModelProvider.Factory. get() passes the module and
 * the view-model provider to provideInstance, which resolves the view model and passes it to
 * proxyProvideViewModelFactory, where SettingsActivityModule.provideViewModelFactory runs under a
 * null check; create only stores its two arguments.
 */
package com.obrerix.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a SettingsActivityViewModel in a ViewModelProvider.Factory; each get() requests the view
 * model again and builds a new wrapper from it.
 */
public final class SettingsActivityModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SettingsActivityModule module;

  /**
   * Queried once per get(); the provider's scoping decides whether separate wrappers hold the same
   * view model.
   */
  private final Provider<SettingsActivityViewModel> settingsActivityViewModelProvider;

  public SettingsActivityModule_ProvideViewModelFactoryFactory(SettingsActivityModule module,
      Provider<SettingsActivityViewModel> settingsActivityViewModelProvider) {
    this.module = module;
    this.settingsActivityViewModelProvider = settingsActivityViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, settingsActivityViewModelProvider);
  }

  /**
   * Resolving first means a failure while building the view model surfaces before the module is
   * called.
   */
  public static ViewModelProvider.Factory provideInstance(SettingsActivityModule module,
      Provider<SettingsActivityViewModel> settingsActivityViewModelProvider) {
    // The view model is resolved here, before the module method runs.
    return proxyProvideViewModelFactory(module, settingsActivityViewModelProvider.get());
  }

  public static SettingsActivityModule_ProvideViewModelFactoryFactory create(SettingsActivityModule module,
      Provider<SettingsActivityViewModel> settingsActivityViewModelProvider) {
    return new SettingsActivityModule_ProvideViewModelFactoryFactory(module, settingsActivityViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(SettingsActivityModule instance,
      SettingsActivityViewModel settingsActivityViewModel) {
    // A null from provideViewModelFactory becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(settingsActivityViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
