/*
 * Produces the Context binding by passing the PhoneTagsApp from its provider to
 * AppModule.provideContext. Requests go from get to provideInstance and then to
 * proxyProvideContext, and a null result from the module is rejected.
 */
package com.obrerix.di.module;

import android.content.Context;

import com.obrerix.PhoneTagsApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<PhoneTagsApp> phoneTagsAppProvider;

  public AppModule_ProvideContextFactory(AppModule module,
      Provider<PhoneTagsApp> phoneTagsAppProvider) {
    this.module = module;
    this.phoneTagsAppProvider = phoneTagsAppProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, phoneTagsAppProvider);
  }

  public static Context provideInstance(AppModule module,
      Provider<PhoneTagsApp> phoneTagsAppProvider) {
    // The application is looked up only when a Context is requested, not when the factory is
    // created through create.
    return proxyProvideContext(module, phoneTagsAppProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<PhoneTagsApp> phoneTagsAppProvider) {
    return new AppModule_ProvideContextFactory(module, phoneTagsAppProvider);
  }

  public static Context proxyProvideContext(AppModule instance, PhoneTagsApp phoneTagsApp) {
    // A null return from provideContext fails here with a NullPointerException, so callers never
    // receive a null Context.
    return Preconditions.checkNotNull(
        instance.provideContext(phoneTagsApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
