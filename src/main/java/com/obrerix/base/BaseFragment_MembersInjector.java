/*
 * Injects the view-model factory into a BaseFragment. injectMembers fetches one factory per call
 * from the held provider and assigns it to viewFactory via the static setter. Callers can also use
 * that setter alone.
 */
package com.obrerix.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends ViewDataBinding, V extends BaseViewModel<?>>
        implements MembersInjector<BaseFragment<T, V>> {
    private final Provider<ViewModelProvider.Factory> viewFactoryProvider;

    public BaseFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewFactoryProvider) {
        this.viewFactoryProvider = viewFactoryProvider;
    }

    public static <T extends ViewDataBinding, V extends BaseViewModel<?>> MembersInjector<BaseFragment<T, V>> create(
            Provider<ViewModelProvider.Factory> viewFactoryProvider) {
        return new BaseFragment_MembersInjector<T, V>(viewFactoryProvider);
    }

    @Override
    public void injectMembers(BaseFragment<T, V> instance) {
        // The get call is deferred until a fragment is actually injected.
        injectViewFactory(instance, viewFactoryProvider.get());
    }

    public static <T extends ViewDataBinding, V extends BaseViewModel<?>> void injectViewFactory(
            BaseFragment<T, V> instance, ViewModelProvider.Factory viewFactory) {
        // This needs viewFactory to be non-private and reachable from this package.
        instance.viewFactory = viewFactory;
    }
}
