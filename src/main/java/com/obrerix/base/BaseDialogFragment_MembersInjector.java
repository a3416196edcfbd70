/*
 * Gives a BaseDialogFragment its view-model factory. injectMembers asks the stored provider for
 * one factory and hands it to the static injectViewFactory, which writes the fragment's
 * viewFactory field.
 */
package com.obrerix.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The binding and view-model type parameters are only passed through to the target type. No code
 * here reads them.
 */
public final class BaseDialogFragment_MembersInjector<T extends ViewDataBinding, V extends BaseViewModel<?>>
        implements MembersInjector<BaseDialogFragment<T, V>> {
    private final Provider<ViewModelProvider.Factory> viewFactoryProvider;

    public BaseDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewFactoryProvider) {
        this.viewFactoryProvider = viewFactoryProvider;
    }

    public static <T extends ViewDataBinding, V extends BaseViewModel<?>> MembersInjector<BaseDialogFragment<T, V>>
    create(Provider<ViewModelProvider.Factory> viewFactoryProvider) {
        return new BaseDialogFragment_MembersInjector<T, V>(viewFactoryProvider);
    }

    @Override
    public void injectMembers(BaseDialogFragment<T, V> instance) {
        // A provider failure here leaves viewFactory unchanged.
        injectViewFactory(instance, viewFactoryProvider.get());
    }

    public static <T extends ViewDataBinding, V extends BaseViewModel<?>> void injectViewFactory(
            BaseDialogFragment<T, V> instance, ViewModelProvider.Factory viewFactory) {
        instance.viewFactory = viewFactory;
    }
}
