/*
 * Builds AppDataManager objects for Dagger. The factory keeps a provider for the database helper
 * and one for the Context, and each get() call takes one value from each and passes both to the
 * constructor.
 */
package com.obrerix.data;

import android.content.Context;

import com.obrerix.data.local.DbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<Context> contextProvider;

  public AppDataManager_Factory(Provider<DbHelper> dbHelperProvider,
      Provider<Context> contextProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDataManager get() {
    return provideInstance(dbHelperProvider, contextProvider);
  }

  public static AppDataManager provideInstance(Provider<DbHelper> dbHelperProvider,
      Provider<Context> contextProvider) {
    // The database helper provider is asked before the Context provider, matching the
    // constructor's argument order, and each is asked exactly once per call.
    return new AppDataManager(dbHelperProvider.get(), contextProvider.get());
  }

  public static AppDataManager_Factory create(Provider<DbHelper> dbHelperProvider,
      Provider<Context> contextProvider) {
    return new AppDataManager_Factory(dbHelperProvider, contextProvider);
  }

  /**
   * Builds from values the caller has already resolved, bypassing the providers.
   */
  public static AppDataManager newAppDataManager(DbHelper dbHelper, Context context) {
    return new AppDataManager(dbHelper, context);
  }
}
