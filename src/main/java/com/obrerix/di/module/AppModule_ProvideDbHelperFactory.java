/*
 * Serves the DbHelper binding: each get() takes one AppDbHelper from its provider and passes it
 * through AppModule.provideDbHelper, which hands it back unchanged. The @Singleton scope on that
 * module method means the component keeps the first result, so this factory's get() runs once per
 * AppComponent.
 */
package com.obrerix.di.module;

import com.obrerix.data.local.AppDbHelper;
import com.obrerix.data.local.DbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the AppDbHelper as the DbHelper binding AppDataManager receives.
 */
public final class AppModule_ProvideDbHelperFactory implements Factory<DbHelper> {
  private final AppModule module;

  private final Provider<AppDbHelper> appDbHelperProvider;

  public AppModule_ProvideDbHelperFactory(AppModule module,
      Provider<AppDbHelper> appDbHelperProvider) {
    this.module = module;
    this.appDbHelperProvider = appDbHelperProvider;
  }

  @Override
  public DbHelper get() {
    return provideInstance(module, appDbHelperProvider);
  }

  public static DbHelper provideInstance(AppModule module,
      Provider<AppDbHelper> appDbHelperProvider) {
    return proxyProvideDbHelper(module, appDbHelperProvider.get());
  }

  public static AppModule_ProvideDbHelperFactory create(AppModule module,
      Provider<AppDbHelper> appDbHelperProvider) {
    return new AppModule_ProvideDbHelperFactory(module, appDbHelperProvider);
  }

  public static DbHelper proxyProvideDbHelper(AppModule instance, AppDbHelper appDbHelper) {
    // A null from the module would throw NullPointerException here, with the message below, before
    // the helper reaches AppDataManager.
    return Preconditions.checkNotNull(
        instance.provideDbHelper(appDbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
