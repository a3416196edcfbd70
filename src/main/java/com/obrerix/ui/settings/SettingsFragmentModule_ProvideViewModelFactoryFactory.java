/*
 * Turns a SettingsFragmentViewModel into a ViewModelProvider.Factory. get() passes the module and
 * the view-model provider to provideInstance, which resolves the view model and hands it to
 * proxyProvideViewModelFactory, where SettingsFragmentModule.provideViewModelFactory runs under a
 * null check; create stores its two arguments without resolving anything.
 */
package com.obrerix.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a SettingsFragmentViewModel in a ViewModelProvider.Factory; each get() requests the view
 * model again and builds a new wrapper from it.
 */
public final class SettingsFragmentModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SettingsFragmentModule module;

  /**
   * Asked once per get(); its scoping decides whether two wrappers share one view model.
   */
  private final Provider<SettingsFragmentViewModel> settingsFragmentViewModelProvider;

  public SettingsFragmentModule_ProvideViewModelFactoryFactory(SettingsFragmentModule module,
      Provider<SettingsFragmentViewModel> settingsFragmentViewModelProvider) {
    this.module = module;
    this.settingsFragmentViewModelProvider = settingsFragmentViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, settingsFragmentViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(SettingsFragmentModule module,
      Provider<SettingsFragmentViewModel> settingsFragmentViewModelProvider) {
    // The view model is resolved here, before the module method runs.
    return proxyProvideViewModelFactory(module, settingsFragmentViewModelProvider.get());
  }

  public static SettingsFragmentModule_ProvideViewModelFactoryFactory create(SettingsFragmentModule module,
      Provider<SettingsFragmentViewModel> settingsFragmentViewModelProvider) {
    return new SettingsFragmentModule_ProvideViewModelFactoryFactory(module, settingsFragmentViewModelProvider);
  }

  /**
   * Accepts an already resolved view model, so it serves callers that hold an instance rather than
   * a provider.
   */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(SettingsFragmentModule instance,
      SettingsFragmentViewModel settingsFragmentViewModel) {
    // A null from provideViewModelFactory becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(settingsFragmentViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
