/*
 * Turns a ChooseContactViewModel into a ViewModelProvider.Factory by calling
 * ChooseContactModule.provideViewModelFactory with the view model taken from its provider. The
 * chain runs from get to provideInstance to proxyProvideViewModelFactory, and the last step
 * rejects a null result.
 */
package com.obrerix.ui.chooseacontacts;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseContactModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ChooseContactModule module;

  /**
   * The view model is reached through this provider, so building this factory does not create a
   * view model.
   */
  private final Provider<ChooseContactViewModel> choosePhoneViewModelProvider;

  public ChooseContactModule_ProvideViewModelFactoryFactory(ChooseContactModule module,
      Provider<ChooseContactViewModel> choosePhoneViewModelProvider) {
    this.module = module;
    this.choosePhoneViewModelProvider = choosePhoneViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, choosePhoneViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(ChooseContactModule module,
      Provider<ChooseContactViewModel> choosePhoneViewModelProvider) {
    // Each call resolves the view model before calling the module. If the view-model provider
    // returns new instances, separate calls yield factories bound to different view models.
    return proxyProvideViewModelFactory(module, choosePhoneViewModelProvider.get());
  }

  public static ChooseContactModule_ProvideViewModelFactoryFactory create(
      ChooseContactModule module,
      Provider<ChooseContactViewModel> choosePhoneViewModelProvider) {
    return new ChooseContactModule_ProvideViewModelFactoryFactory(module, choosePhoneViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(ChooseContactModule instance,
      ChooseContactViewModel choosePhoneViewModel) {
    // If the module returns no factory, checkNotNull throws a NullPointerException instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(choosePhoneViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
