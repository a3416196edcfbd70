/*
 * Adapts DeviceRecordModule.provideViewModelFactory to a Provider. get() goes through
 * provideInstance, which pulls a DeviceRecordViewModel from the stored provider. It then goes
 * through proxyProvideViewModelFactory, which hands that view model to the module and throws a
 * NullPointerException if the module returns null. Because this factory depends on the view model
 * provider, the view model binding is resolved before this one produces anything.
 */
package com.obrerix.view.widget.devicerecords;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a DeviceRecordViewModel in a ViewModelProvider.Factory; each get() requests the view model
 * again and builds a new wrapper from it.
 */
public final class DeviceRecordModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final DeviceRecordModule module;

  /**
   * The scope of the provider passed in decides whether successive factories share one view model
   * or each wrap a new one.
   */
  private final Provider<DeviceRecordViewModel> shareViewModelProvider;

  public DeviceRecordModule_ProvideViewModelFactoryFactory(DeviceRecordModule module,
      Provider<DeviceRecordViewModel> shareViewModelProvider) {
    this.module = module;
    this.shareViewModelProvider = shareViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, shareViewModelProvider);
  }

  public static ViewModelProvider.Factory provideInstance(DeviceRecordModule module,
      Provider<DeviceRecordViewModel> shareViewModelProvider) {
    // The view model is resolved here, before the module method runs.
    return proxyProvideViewModelFactory(module, shareViewModelProvider.get());
  }

  public static DeviceRecordModule_ProvideViewModelFactoryFactory create(DeviceRecordModule module,
      Provider<DeviceRecordViewModel> shareViewModelProvider) {
    return new DeviceRecordModule_ProvideViewModelFactoryFactory(module, shareViewModelProvider);
  }

  /**
   * Takes an already resolved view model, for callers that do not go through the provider.
   */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(DeviceRecordModule instance,
      DeviceRecordViewModel shareViewModel) {
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(shareViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
