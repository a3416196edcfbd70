/*
 * The component calls create once with the module and view-model provider; from then on get() runs
 * the chain provideInstance, then proxyProvideViewModelFactory, then
 * LoginModule.provideViewModelFactory, with a null check at the end.
 */
package com.obrerix.ui.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a LoginViewModel in a ViewModelProvider.Factory; each get() requests the view model again
 * and builds a new wrapper from it.
 */
public final class LoginModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The module whose provider method builds the wrapper, held so every get() can call it later.
   */
  private final LoginModule module;

  /**
   * Asked once per get(), so whether the view model is shared depends on how this provider is
   * scoped.
   */
  private final Provider<LoginViewModel> loginViewModelProvider;

  public LoginModule_ProvideViewModelFactoryFactory(LoginModule module,
      Provider<LoginViewModel> loginViewModelProvider) {
    this.module = module;
    this.loginViewModelProvider = loginViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, loginViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(LoginModule module,
      Provider<LoginViewModel> loginViewModelProvider) {
    return proxyProvideViewModelFactory(module, loginViewModelProvider.get());
  }

  public static LoginModule_ProvideViewModelFactoryFactory create(LoginModule module,
      Provider<LoginViewModel> loginViewModelProvider) {
    return new LoginModule_ProvideViewModelFactoryFactory(module, loginViewModelProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(LoginModule instance,
      LoginViewModel loginViewModel) {
    // A null from the module throws NullPointerException with this message instead of being handed
    // on.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(loginViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
