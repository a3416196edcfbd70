/*
 * Supplies a GetPackageName by passing the Context from its provider to
 * RateModule.provideGetPackageName. Each get() resolves the Context and calls the module again,
 * unless the component's DoubleCheck wrapper has already cached a result.
 */
package com.tellano.smartrate.di;

import android.content.Context;

import com.tellano.smartrate.interactor.GetPackageName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateModule_ProvideGetPackageNameFactory implements Factory<GetPackageName> {
  private final RateModule module;

  private final Provider<Context> contextProvider;

  public RateModule_ProvideGetPackageNameFactory(RateModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetPackageName get() {
    return provideInstance(module, contextProvider);
  }

  public static GetPackageName provideInstance(RateModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved lazily here. In the component, it is the same cached instance that
    // the caches and PackageManager use.
    return proxyProvideGetPackageName(module, contextProvider.get());
  }

  public static RateModule_ProvideGetPackageNameFactory create(RateModule module,
      Provider<Context> contextProvider) {
    return new RateModule_ProvideGetPackageNameFactory(module, contextProvider);
  }

  public static GetPackageName proxyProvideGetPackageName(RateModule instance, Context context) {
    // Rejects a null result from the module with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideGetPackageName(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
