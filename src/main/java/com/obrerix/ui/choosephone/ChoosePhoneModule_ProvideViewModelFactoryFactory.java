/*
 * Supplies a ViewModelProvider.Factory built around a ChoosePhoneViewModel to the injection graph.
 * get() passes the stored module and view-model provider to provideInstance, which resolves one
 * view model and hands it to proxyProvideViewModelFactory. That method asks the module's
 * provideViewModelFactory for the wrapper and rejects a null result. The static create builds this
 * factory from the same two arguments as the constructor.
 */
package com.obrerix.ui.choosephone;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a ChoosePhoneViewModel in a ViewModelProvider.Factory; each get() requests the view model
 * again and builds a new wrapper from it.
 */
public final class ChoosePhoneModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ChoosePhoneModule module;

  private final Provider<ChoosePhoneViewModel> choosePhoneViewModelProvider;

  public ChoosePhoneModule_ProvideViewModelFactoryFactory(ChoosePhoneModule module,
      Provider<ChoosePhoneViewModel> choosePhoneViewModelProvider) {
    this.module = module;
    this.choosePhoneViewModelProvider = choosePhoneViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, choosePhoneViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(ChoosePhoneModule module,
      Provider<ChoosePhoneViewModel> choosePhoneViewModelProvider) {
    // The view model is resolved here, before the module method runs.
    return proxyProvideViewModelFactory(module, choosePhoneViewModelProvider.get());
  }

  public static ChoosePhoneModule_ProvideViewModelFactoryFactory create(ChoosePhoneModule module,
      Provider<ChoosePhoneViewModel> choosePhoneViewModelProvider) {
    return new ChoosePhoneModule_ProvideViewModelFactoryFactory(module, choosePhoneViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(ChoosePhoneModule instance,
      ChoosePhoneViewModel choosePhoneViewModel) {
    // checkNotNull returns the wrapper unchanged when present and throws a NullPointerException
    // with this message when the module returns null, so get() never yields null.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(choosePhoneViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
