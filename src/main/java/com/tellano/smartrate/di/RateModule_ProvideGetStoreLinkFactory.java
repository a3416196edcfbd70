/*
 * Supplies a GetStoreLink by passing the StoreLinkResolver from its provider to
 * RateModule.provideGetStoreLink. Unlike the session interactors, it depends on no repository or
 * Context. Each get() calls the module again unless the component's DoubleCheck wrapper has cached
 * a result.
 */
package com.tellano.smartrate.di;

import com.tellano.smartrate.interactor.store.GetStoreLink;
import com.tellano.smartrate.logic.StoreLinkResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateModule_ProvideGetStoreLinkFactory implements Factory<GetStoreLink> {
  private final RateModule module;

  private final Provider<StoreLinkResolver> storeLinkResolverProvider;

  public RateModule_ProvideGetStoreLinkFactory(RateModule module,
      Provider<StoreLinkResolver> storeLinkResolverProvider) {
    this.module = module;
    this.storeLinkResolverProvider = storeLinkResolverProvider;
  }

  @Override
  public GetStoreLink get() {
    return provideInstance(module, storeLinkResolverProvider);
  }

  public static GetStoreLink provideInstance(RateModule module,
      Provider<StoreLinkResolver> storeLinkResolverProvider) {
    // The resolver is fetched only when a GetStoreLink is requested. In the component, it is a
    // single cached resolver.
    return proxyProvideGetStoreLink(module, storeLinkResolverProvider.get());
  }

  public static RateModule_ProvideGetStoreLinkFactory create(RateModule module,
      Provider<StoreLinkResolver> storeLinkResolverProvider) {
    return new RateModule_ProvideGetStoreLinkFactory(module, storeLinkResolverProvider);
  }

  public static GetStoreLink proxyProvideGetStoreLink(RateModule instance,
      StoreLinkResolver storeLinkResolver) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetStoreLink(storeLinkResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
