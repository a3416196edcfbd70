package com.tellano.smartrate.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gson is a root of the graph: the module builds it with no inputs, and the component shares one
 * instance between the four caches.
 */
public final class RateModule_ProvideGsonFactory implements Factory<Gson> {
  private final RateModule module;

  public RateModule_ProvideGsonFactory(RateModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(RateModule module) {
    return proxyProvideGson(module);
  }

  public static RateModule_ProvideGsonFactory create(RateModule module) {
    return new RateModule_ProvideGsonFactory(module);
  }

  public static Gson proxyProvideGson(RateModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
