/*
 * Supplies a BillingClientManager by getting a Context from its provider and handing it to
 * AppModule.provideBillingClientManager. get passes the stored fields to the static
 * provideInstance, which resolves the Context and calls proxyProvideBillingClientManager, where
 * the module is invoked and the result is checked.
 */
package com.obrerix.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBillingClientManagerFactory implements Factory<BillingClientManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideBillingClientManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientManager get() {
    return provideInstance(module, contextProvider);
  }

  public static BillingClientManager provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // Nothing is cached here, so each call resolves the Context again and asks the module for
    // another manager.
    return proxyProvideBillingClientManager(module, contextProvider.get());
  }

  public static AppModule_ProvideBillingClientManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBillingClientManagerFactory(module, contextProvider);
  }

  public static BillingClientManager proxyProvideBillingClientManager(AppModule instance,
      Context context) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on to the caller.
    return Preconditions.checkNotNull(
        instance.provideBillingClientManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
