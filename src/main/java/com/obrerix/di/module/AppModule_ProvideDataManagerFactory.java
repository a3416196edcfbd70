/*
 * Serves the DataManager binding: each get() takes one AppDataManager from its provider and passes
 * it to AppModule.provideDataManager, which returns it as is. That binding is @Singleton, so the
 * component calls this factory once. The static methods let the same work be done without a
 * factory instance.
 */
package com.obrerix.di.module;

import com.obrerix.data.AppDataManager;
import com.obrerix.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the AppDataManager as the DataManager binding the view models receive.
 */
public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public AppModule_ProvideDataManagerFactory(AppModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    return provideInstance(module, appDataManagerProvider);
  }

  public static DataManager provideInstance(AppModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    return proxyProvideDataManager(module, appDataManagerProvider.get());
  }

  public static AppModule_ProvideDataManagerFactory create(AppModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    return new AppModule_ProvideDataManagerFactory(module, appDataManagerProvider);
  }

  public static DataManager proxyProvideDataManager(AppModule instance,
      AppDataManager appDataManager) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching a view model.
    return Preconditions.checkNotNull(
        instance.provideDataManager(appDataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
