/*
 * Supplies a ShareViewModel by resolving a DataManager, a SchedulerProvider and a
 * SharedPreferenceHelper and passing them to ShareModule.provideShareViewModel. get() forwards the
 * stored module and providers to the static provideInstance, which resolves them and calls
 * proxyProvideShareViewModel, the one place the module runs and a null result is rejected. create
 * only stores its arguments, so nothing is resolved before get().
 */
package com.obrerix.ui.share;

import com.obrerix.data.DataManager;
import com.obrerix.utils.SharedPreferenceHelper;
import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates ShareViewModel through ShareModule.provideShareViewModel from its three dependencies.
 * Every get() fetches them again and calls the module again, so nothing is reused between calls
 * here.
 */
public final class ShareModule_ProvideShareViewModelFactory implements Factory<ShareViewModel> {
  private final ShareModule module;

  /**
   * Kept as a provider, so each get() asks again and the provider's scoping decides whether view
   * models share a DataManager.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  /**
   * No argument is checked here; a null provider fails only once get() is called.
   */
  public ShareModule_ProvideShareViewModelFactory(ShareModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public ShareViewModel get() {
    return provideInstance(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  /**
   * Arguments are evaluated left to right; a provider that throws stops the later ones and the
   * module call.
   */
  public static ShareViewModel provideInstance(ShareModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    // Every provider is queried before the module method runs.
    return proxyProvideShareViewModel(module, dataManagerProvider.get(), schedulerProvider.get(), sharedPreferenceHelperProvider.get());
  }

  public static ShareModule_ProvideShareViewModelFactory create(ShareModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new ShareModule_ProvideShareViewModelFactory(module, dataManagerProvider, schedulerProvider, sharedPreferenceHelperProvider);
  }

  public static ShareViewModel proxyProvideShareViewModel(ShareModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      SharedPreferenceHelper sharedPreferenceHelper) {
    // If provideShareViewModel returns null, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideShareViewModel(dataManager, schedulerProvider, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
