/*
 * Injects the view model factory into an EditWebLinkActivity by handing it to the BaseActivity
 * injector, which sets the field the activity inherits.
 */
package com.obrerix.ui.editweblink;

import androidx.lifecycle.ViewModelProvider;

import com.obrerix.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditWebLinkActivity_MembersInjector implements MembersInjector<EditWebLinkActivity> {
  private final Provider<ViewModelProvider.Factory> viewFactoryProvider;

  public EditWebLinkActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
  }

  public static MembersInjector<EditWebLinkActivity> create(
      Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    return new EditWebLinkActivity_MembersInjector(viewFactoryProvider);
  }

  @Override
  public void injectMembers(EditWebLinkActivity instance) {
    // The factory is requested from the provider on every injectMembers call and is not kept here,
    // so the provider's scope decides whether activities share one.
    BaseActivity_MembersInjector.injectViewFactory(instance, viewFactoryProvider.get());
  }
}
