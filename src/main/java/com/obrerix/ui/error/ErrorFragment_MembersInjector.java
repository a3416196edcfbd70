/*
 * Injects the view model factory into an ErrorFragment by handing it to the BaseFragment injector,
 * which sets the field the fragment inherits.
 */
package com.obrerix.ui.error;

import androidx.lifecycle.ViewModelProvider;

import com.obrerix.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorFragment_MembersInjector implements MembersInjector<ErrorFragment> {
  private final Provider<ViewModelProvider.Factory> viewFactoryProvider;

  public ErrorFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
  }

  public static MembersInjector<ErrorFragment> create(
      Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    return new ErrorFragment_MembersInjector(viewFactoryProvider);
  }

  @Override
  public void injectMembers(ErrorFragment instance) {
    // The provider is asked for the factory on every call, and this class keeps no copy, so reuse
    // depends on the provider's scope.
    BaseFragment_MembersInjector.injectViewFactory(instance, viewFactoryProvider.get());
  }
}
