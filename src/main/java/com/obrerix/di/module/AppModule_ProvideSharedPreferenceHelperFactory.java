/*
 * Creates a SharedPreferenceHelper from a Context by calling
 * AppModule.provideSharedPreferenceHelper. The same module instance is reused across calls, and
 * the Context is fetched fresh on each one. get, provideInstance and
 * proxyProvideSharedPreferenceHelper form a single chain that ends in a null check.
 */
package com.obrerix.di.module;

import android.content.Context;

import com.obrerix.utils.SharedPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferenceHelperFactory implements Factory<SharedPreferenceHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferenceHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceHelper get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferenceHelper provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // Because the Context is resolved per call and the result is not stored, any sharing of one
    // helper must come from how this factory is wrapped.
    return proxyProvideSharedPreferenceHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferenceHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferenceHelperFactory(module, contextProvider);
  }

  public static SharedPreferenceHelper proxyProvideSharedPreferenceHelper(AppModule instance,
      Context context) {
    // A null helper from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideSharedPreferenceHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
