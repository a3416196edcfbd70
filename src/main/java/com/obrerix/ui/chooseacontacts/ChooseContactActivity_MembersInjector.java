/*
 * Injects a ChooseContactActivity by giving its view-model factory to
 * BaseActivity_MembersInjector.injectViewFactory, which sets the field that the activity's base
 * class declares.
 */
package com.obrerix.ui.chooseacontacts;

import androidx.lifecycle.ViewModelProvider;

import com.obrerix.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseContactActivity_MembersInjector implements MembersInjector<ChooseContactActivity> {
  private final Provider<ViewModelProvider.Factory> viewFactoryProvider;

  public ChooseContactActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
  }

  public static MembersInjector<ChooseContactActivity> create(
      Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    return new ChooseContactActivity_MembersInjector(viewFactoryProvider);
  }

  @Override
  public void injectMembers(ChooseContactActivity instance) {
    // A factory is obtained from the provider on each injection, and this method injects no member
    // other than the view-model factory.
    BaseActivity_MembersInjector.injectViewFactory(instance, viewFactoryProvider.get());
  }
}
