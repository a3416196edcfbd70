/*
 * Serves the SchedulerProvider binding; the static create and provideInstance let the component
 * build the factory or get an instance directly.
 */
package com.obrerix.di.module;

import com.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no dependencies: each get() asks the module for a new SchedulerProvider.
 */
public final class AppModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  public AppModule_ProvideSchedulerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideInstance(module);
  }

  public static SchedulerProvider provideInstance(AppModule module) {
    return proxyProvideSchedulerProvider(module);
  }

  public static AppModule_ProvideSchedulerProviderFactory create(AppModule module) {
    return new AppModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider proxyProvideSchedulerProvider(AppModule instance) {
    // AppModule marks this binding @Singleton, so the component keeps the first
    // AppSchedulerProvider and this check runs once; a null would throw NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
