/*
 * Adapts ExportDataModule.provideViewModelFactory to a Provider. get() goes through
 * provideInstance, which pulls an ExportDialogViewModel from the stored provider. It then goes
 * through proxyProvideViewModelFactory, which hands that view model to the module and throws a
 * NullPointerException if the module returns null. Because this factory depends on the view model
 * provider, the view model binding is resolved before this one produces anything.
 */
package com.obrerix.view.widget.exportdialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a ExportDialogViewModel in a ViewModelProvider.Factory; each get() requests the view model
 * again and builds a new wrapper from it.
 */
public final class ExportDataModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ExportDataModule module;

  /**
   * The scope of the provider passed in decides whether successive factories share one view model
   * or each wrap a new one.
   */
  private final Provider<ExportDialogViewModel> shareViewModelProvider;

  public ExportDataModule_ProvideViewModelFactoryFactory(ExportDataModule module,
      Provider<ExportDialogViewModel> shareViewModelProvider) {
    this.module = module;
    this.shareViewModelProvider = shareViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, shareViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(ExportDataModule module,
      Provider<ExportDialogViewModel> shareViewModelProvider) {
    // The view model is resolved here, before the module method runs.
    return proxyProvideViewModelFactory(module, shareViewModelProvider.get());
  }

  public static ExportDataModule_ProvideViewModelFactoryFactory create(ExportDataModule module,
      Provider<ExportDialogViewModel> shareViewModelProvider) {
    return new ExportDataModule_ProvideViewModelFactoryFactory(module, shareViewModelProvider);
  }

  /**
   * Takes an already resolved view model, for callers that do not go through the provider.
   */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(ExportDataModule instance,
      ExportDialogViewModel shareViewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(shareViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
