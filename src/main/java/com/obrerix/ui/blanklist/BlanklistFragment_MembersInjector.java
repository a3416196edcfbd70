/*
 * Injects a BlanklistFragment by passing a view-model factory to
 * BaseFragment_MembersInjector.injectViewFactory, which fills the field the base class declares.
 */
package com.obrerix.ui.blanklist;

import androidx.lifecycle.ViewModelProvider;

import com.obrerix.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlanklistFragment_MembersInjector implements MembersInjector<BlanklistFragment> {
  private final Provider<ViewModelProvider.Factory> viewFactoryProvider;

  public BlanklistFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
  }

  public static MembersInjector<BlanklistFragment> create(
      Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    return new BlanklistFragment_MembersInjector(viewFactoryProvider);
  }

  @Override
  public void injectMembers(BlanklistFragment instance) {
    // A factory is taken from the provider on every injection, and the view-model factory is the
    // only member this method sets.
    BaseFragment_MembersInjector.injectViewFactory(instance, viewFactoryProvider.get());
  }
}
