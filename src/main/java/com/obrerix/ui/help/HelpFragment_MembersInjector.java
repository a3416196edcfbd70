/*
 * Injects the view model factory into a HelpFragment by handing it to the BaseFragment injector,
 * which sets the field the fragment inherits.
 */
package com.obrerix.ui.help;

import androidx.lifecycle.ViewModelProvider;

import com.obrerix.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<ViewModelProvider.Factory> viewFactoryProvider;

  public HelpFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    return new HelpFragment_MembersInjector(viewFactoryProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // The factory is requested from the provider on each injection and is not stored here, so the
    // provider's scope decides sharing.
    BaseFragment_MembersInjector.injectViewFactory(instance, viewFactoryProvider.get());
  }
}
