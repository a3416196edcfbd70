package com.obrerix.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AppDbHelper by asking the provider for an AppDatabase on each get(). The factory keeps
 * no instance itself.
 */
public final class AppDbHelper_Factory implements Factory<AppDbHelper> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDbHelper_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AppDbHelper get() {
    return provideInstance(appDatabaseProvider);
  }

  public static AppDbHelper provideInstance(Provider<AppDatabase> appDatabaseProvider) {
    return new AppDbHelper(appDatabaseProvider.get());
  }

  public static AppDbHelper_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new AppDbHelper_Factory(appDatabaseProvider);
  }

  /**
   * Skips the provider, for callers that already hold the database.
   */
  public static AppDbHelper newAppDbHelper(AppDatabase appDatabase) {
    return new AppDbHelper(appDatabase);
  }
}
