/*
 * Creates LoginViewModel objects for the injection graph. get() calls provideInstance with the
 * stored module and providers, and provideInstance resolves a DataManager, a SchedulerProvider and
 * a SharedPreferenceHelper. It passes them to proxyProvideLoginViewModel, which calls the module's
 * provideLoginViewModel and throws on a null result. create is a static shortcut for the
 * constructor.
 */
package com.obrerix.ui.login;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates LoginViewModel through LoginModule.provideLoginViewModel from its three dependencies.
 * Every get() fetches them again and calls the module again, so nothing is reused between calls
 * here.
 */
public final class LoginModule_ProvideLoginViewModelFactory implements Factory<LoginViewModel> {
  private final LoginModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * Only stores references; the providers are first called when get() runs, so building this
   * factory builds none of its dependencies.
   */
  public LoginModule_ProvideLoginViewModelFactory(LoginModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public LoginViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static LoginViewModel provideInstance(LoginModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideLoginViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static LoginModule_ProvideLoginViewModelFactory create(LoginModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new LoginModule_ProvideLoginViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies obtain a LoginViewModel without going
   * through any Provider.
   */
  public static LoginViewModel proxyProvideLoginViewModel(LoginModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // A null from the module raises a NullPointerException carrying this message, so a successful
    // call returns a LoginViewModel.
    return Preconditions.checkNotNull(
        instance.provideLoginViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
