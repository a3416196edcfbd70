/*
 * Produces an ErrorViewModel from ErrorModule.provideSettingsViewModel using a DataManager,
 * SchedulerProvider and SharedPreferenceHelper supplied by providers. get() delegates to the
 * static provideInstance, which resolves the three providers and passes the values to
 * proxyProvideSettingsViewModel. That proxy calls the module and throws if it returns null. The
 * static pair can be used without constructing the factory.
 */
package com.obrerix.ui.error;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorModule_ProvideSettingsViewModelFactory implements Factory<ErrorViewModel> {
    /**
     * Module whose method creates the view model; the same instance is used for every get().
     */
    private final ErrorModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

    public ErrorModule_ProvideSettingsViewModelFactory(ErrorModule module,
                                                       Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
                                                       Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    }

    @Override
    public ErrorViewModel get() {
        // No result is cached, so each call resolves the providers again and calls the module
        // again.
        return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
    }

    public static ErrorViewModel provideInstance(ErrorModule module,
                                                 Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
                                                 Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
        // Dependencies are resolved in parameter order, so an exception from any provider stops
        // the chain before the module runs.
        return proxyProvideSettingsViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
    }

    public static ErrorModule_ProvideSettingsViewModelFactory create(
            ErrorModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
        return new ErrorModule_ProvideSettingsViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
    }

    public static ErrorViewModel proxyProvideSettingsViewModel(ErrorModule instance,
                                                               DataManager dataManager, SchedulerProvider schedulerProvider,
                                                               SharedPreferenceHelper sharedPreferenceHelper) {
        // Throws a NullPointerException with this message on a null view model, since the provides
        // method is not marked nullable.
        return Preconditions.checkNotNull(instance.provideSettingsViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
