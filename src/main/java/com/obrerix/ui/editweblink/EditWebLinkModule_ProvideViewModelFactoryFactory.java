/*
 * Turns an EditWebLinkViewModel into a ViewModelProvider.Factory by passing it to
 * EditWebLinkModule.provideViewModelFactory. get() resolves the view model provider, then the
 * static proxy calls the module and rejects a null result.
 */
package com.obrerix.ui.editweblink;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditWebLinkModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final EditWebLinkModule module;

  /**
   * Resolving this provider is what builds or fetches the view model, so each factory made here
   * first needs a view model.
   */
  private final Provider<EditWebLinkViewModel> editQuickTagViewModelProvider;

  public EditWebLinkModule_ProvideViewModelFactoryFactory(EditWebLinkModule module,
      Provider<EditWebLinkViewModel> editQuickTagViewModelProvider) {
    this.module = module;
    this.editQuickTagViewModelProvider = editQuickTagViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, editQuickTagViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(EditWebLinkModule module,
      Provider<EditWebLinkViewModel> editQuickTagViewModelProvider) {
    // The view model is obtained before the module method is called, so errors from building it
    // come out of get().
    return proxyProvideViewModelFactory(module, editQuickTagViewModelProvider.get());
  }

  public static EditWebLinkModule_ProvideViewModelFactoryFactory create(EditWebLinkModule module,
      Provider<EditWebLinkViewModel> editQuickTagViewModelProvider) {
    return new EditWebLinkModule_ProvideViewModelFactoryFactory(module, editQuickTagViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(EditWebLinkModule instance,
      EditWebLinkViewModel editQuickTagViewModel) {
    // A null factory from the module becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(editQuickTagViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
