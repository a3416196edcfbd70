/*
 * Supplies SharedPreferenceHelper instances to Dagger. get() asks the stored Context provider for
 * a Context on every call and passes it to the constructor, so each call builds a new helper.
 */
package com.obrerix.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferenceHelper_Factory implements Factory<SharedPreferenceHelper> {
  private final Provider<Context> contextProvider;

  public SharedPreferenceHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceHelper get() {
    return provideInstance(contextProvider);
  }

  public static SharedPreferenceHelper provideInstance(Provider<Context> contextProvider) {
    return new SharedPreferenceHelper(contextProvider.get());
  }

  public static SharedPreferenceHelper_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferenceHelper_Factory(contextProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a Context.
   */
  public static SharedPreferenceHelper newSharedPreferenceHelper(Context context) {
    return new SharedPreferenceHelper(context);
  }
}
