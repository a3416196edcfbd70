/*
 * Supplies a ViewModelProvider.Factory wrapped around an EditQuickTagViewModel. get() sends the
 * stored module and provider to provideInstance, which resolves the view model and passes it to
 * proxyProvideViewModelFactory. That method has the module build the wrapper and throws if it is
 * null. The stored fields are final and set once, so one factory instance can serve many get()
 * calls.
 */
package com.obrerix.ui.editquicktag;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a EditQuickTagViewModel in a ViewModelProvider.Factory; each get() requests the view model
 * again and builds a new wrapper from it.
 */
public final class EditQuickTagModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final EditQuickTagModule module;

  private final Provider<EditQuickTagViewModel> editQuickTagViewModelProvider;

  public EditQuickTagModule_ProvideViewModelFactoryFactory(EditQuickTagModule module,
      Provider<EditQuickTagViewModel> editQuickTagViewModelProvider) {
    this.module = module;
    this.editQuickTagViewModelProvider = editQuickTagViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, editQuickTagViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(EditQuickTagModule module,
      Provider<EditQuickTagViewModel> editQuickTagViewModelProvider) {
    // The view model is resolved here, before the module method runs.
    return proxyProvideViewModelFactory(module, editQuickTagViewModelProvider.get());
  }

  public static EditQuickTagModule_ProvideViewModelFactoryFactory create(EditQuickTagModule module,
      Provider<EditQuickTagViewModel> editQuickTagViewModelProvider) {
    return new EditQuickTagModule_ProvideViewModelFactoryFactory(module, editQuickTagViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(EditQuickTagModule instance,
      EditQuickTagViewModel editQuickTagViewModel) {
    // checkNotNull returns the wrapper as is when present and throws a NullPointerException with
    // this message when it is null.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(editQuickTagViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
