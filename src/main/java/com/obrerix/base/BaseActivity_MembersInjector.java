/*
 * Sets the view-model factory on a BaseActivity. injectMembers takes one factory from the provider
 * and stores it in the activity's viewFactory field through the static injectViewFactory. Code
 * that already holds a resolved factory can call that setter directly.
 */
package com.obrerix.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends ViewDataBinding, V extends BaseViewModel<?>> implements MembersInjector<BaseActivity<T, V>> {
  private final Provider<ViewModelProvider.Factory> viewFactoryProvider;

  public BaseActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
  }

  public static <T extends ViewDataBinding, V extends BaseViewModel<?>> MembersInjector<BaseActivity<T, V>> create(Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    return new BaseActivity_MembersInjector<T, V>(viewFactoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T, V> instance) {
    // The provider is queried at injection time, once for every activity passed in, not when this
    // injector is built.
    injectViewFactory(instance, viewFactoryProvider.get());
  }

  public static <T extends ViewDataBinding, V extends BaseViewModel<?>> void injectViewFactory(
      BaseActivity<T, V> instance, ViewModelProvider.Factory viewFactory) {
    instance.viewFactory = viewFactory;
  }
}
