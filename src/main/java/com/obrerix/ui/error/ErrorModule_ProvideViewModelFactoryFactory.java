/*
 * Wraps an ErrorViewModel in a ViewModelProvider.Factory via ErrorModule.provideViewModelFactory.
 * get() resolves the view model provider through provideInstance, and the static proxy then calls
 * the module and rejects a null result.
 */
package com.obrerix.ui.error;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final ErrorModule module;

    /**
     * Resolving this provider is what yields the ErrorViewModel, so each get() here first obtains
     * a view model before any factory exists.
     */
    private final Provider<ErrorViewModel> errorViewModelProvider;

    public ErrorModule_ProvideViewModelFactoryFactory(ErrorModule module,
                                                      Provider<ErrorViewModel> errorViewModelProvider) {
        this.module = module;
        this.errorViewModelProvider = errorViewModelProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return provideInstance(module, errorViewModelProvider);
    }

    public static ViewModelProvider.Factory provideInstance(ErrorModule module,
                                                            Provider<ErrorViewModel> errorViewModelProvider) {
        // The view model is fetched before the module method is called, so errors from building it
        // propagate out of get().
        return proxyProvideViewModelFactory(module, errorViewModelProvider.get());
    }

    public static ErrorModule_ProvideViewModelFactoryFactory create(ErrorModule module,
                                                                    Provider<ErrorViewModel> errorViewModelProvider) {
        return new ErrorModule_ProvideViewModelFactoryFactory(module, errorViewModelProvider);
    }

    public static ViewModelProvider.Factory proxyProvideViewModelFactory(ErrorModule instance,
                                                                         ErrorViewModel errorViewModel) {
        // A null factory from the module is turned into a NullPointerException with this message
        // instead of being returned to the caller.
        return Preconditions.checkNotNull(instance.provideViewModelFactory(errorViewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
