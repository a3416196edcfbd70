/*
 * Gives Dagger a PackageManager by taking the Context its provider returns and passing it to the
 * module's providePackageManager. get(), provideInstance and the proxy form one chain: factory
 * object, then unwrapped providers, then plain values.
 */
package com.tellano.smartrate.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Reads the PackageManager from the Context given at get() time.
 */
public final class RateModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final RateModule module;

  private final Provider<Context> contextProvider;

  public RateModule_ProvidePackageManagerFactory(RateModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return provideInstance(module, contextProvider);
  }

  public static PackageManager provideInstance(RateModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched anew on each call, so the PackageManager comes from whichever Context
    // the provider returns then.
    return proxyProvidePackageManager(module, contextProvider.get());
  }

  public static RateModule_ProvidePackageManagerFactory create(RateModule module,
      Provider<Context> contextProvider) {
    return new RateModule_ProvidePackageManagerFactory(module, contextProvider);
  }

  public static PackageManager proxyProvidePackageManager(RateModule instance,
      Context context) {
    // A null PackageManager from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(instance.providePackageManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
