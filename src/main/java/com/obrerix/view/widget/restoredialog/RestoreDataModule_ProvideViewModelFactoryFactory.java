/*
 * Adapts RestoreDataModule.provideViewModelFactory to a Provider. get() pulls a
 * RestoreDialogViewModel from the stored provider and hands it to the module, which wraps it in a
 * new ViewModelProviderFactory. When the stored provider is the unscoped view model binding, each
 * factory therefore wraps its own freshly built view model. A null from the module would raise a
 * NullPointerException in proxyProvideViewModelFactory, but the Kotlin method's non-null return
 * type rules that out.
 */
package com.obrerix.view.widget.restoredialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a RestoreDialogViewModel in a ViewModelProvider.Factory; each get() requests the view model
 * again and builds a new wrapper from it.
 */
public final class RestoreDataModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final RestoreDataModule module;

  /**
   * This provider is queried once per get(), and nothing in this class keeps its result.
   */
  private final Provider<RestoreDialogViewModel> restoreDialogViewModelProvider;

  public RestoreDataModule_ProvideViewModelFactoryFactory(RestoreDataModule module,
      Provider<RestoreDialogViewModel> restoreDialogViewModelProvider) {
    this.module = module;
    this.restoreDialogViewModelProvider = restoreDialogViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, restoreDialogViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(RestoreDataModule module,
      Provider<RestoreDialogViewModel> restoreDialogViewModelProvider) {
    // The view model is resolved here, before the module method runs.
    return proxyProvideViewModelFactory(module, restoreDialogViewModelProvider.get());
  }

  public static RestoreDataModule_ProvideViewModelFactoryFactory create(RestoreDataModule module,
      Provider<RestoreDialogViewModel> restoreDialogViewModelProvider) {
    return new RestoreDataModule_ProvideViewModelFactoryFactory(module, restoreDialogViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(RestoreDataModule instance,
      RestoreDialogViewModel restoreDialogViewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(restoreDialogViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
