/*
 * Hands Dagger a StoreLinkResolver by calling the module's provideStoreLinkResolver, which takes
 * no arguments. The factory therefore holds only the module, and get() goes straight through
 * provideInstance to the null-checking proxy.
 */
package com.tellano.smartrate.di;

import com.tellano.smartrate.logic.StoreLinkResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * No inputs: the resolver depends on nothing in the graph.
 */
public final class RateModule_ProvideStoreLinkResolverFactory implements Factory<StoreLinkResolver> {
  private final RateModule module;

  public RateModule_ProvideStoreLinkResolverFactory(RateModule module) {
    this.module = module;
  }

  @Override
  public StoreLinkResolver get() {
    return provideInstance(module);
  }

  public static StoreLinkResolver provideInstance(RateModule module) {
    // No providers to unwrap. The module method is invoked on every call.
    return proxyProvideStoreLinkResolver(module);
  }

  public static RateModule_ProvideStoreLinkResolverFactory create(RateModule module) {
    return new RateModule_ProvideStoreLinkResolverFactory(module);
  }

  public static StoreLinkResolver proxyProvideStoreLinkResolver(RateModule instance) {
    // A null resolver from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStoreLinkResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
