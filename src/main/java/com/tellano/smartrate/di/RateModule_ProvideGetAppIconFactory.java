/*
 * Supplies a GetAppIcon by passing a PackageManager and a GetPackageName, each pulled from its
 * provider, to RateModule.provideGetAppIcon. Every get() resolves both providers and calls the
 * module again. A single shared instance comes only from the DoubleCheck wrapper that the
 * component places around this factory.
 */
package com.tellano.smartrate.di;

import android.content.pm.PackageManager;

import com.tellano.smartrate.interactor.GetAppIcon;
import com.tellano.smartrate.interactor.GetPackageName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateModule_ProvideGetAppIconFactory implements Factory<GetAppIcon> {
  private final RateModule module;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<GetPackageName> getPackageNameProvider;

  public RateModule_ProvideGetAppIconFactory(RateModule module,
      Provider<PackageManager> packageManagerProvider,
      Provider<GetPackageName> getPackageNameProvider) {
    this.module = module;
    this.packageManagerProvider = packageManagerProvider;
    this.getPackageNameProvider = getPackageNameProvider;
  }

  @Override
  public GetAppIcon get() {
    return provideInstance(module, packageManagerProvider, getPackageNameProvider);
  }

  public static GetAppIcon provideInstance(RateModule module,
      Provider<PackageManager> packageManagerProvider,
      Provider<GetPackageName> getPackageNameProvider) {
    // The providers are resolved left to right, PackageManager first. In the component, both
    // objects ultimately derive from the same cached Context.
    return proxyProvideGetAppIcon(module, packageManagerProvider.get(), getPackageNameProvider.get());
  }

  public static RateModule_ProvideGetAppIconFactory create(RateModule module,
      Provider<PackageManager> packageManagerProvider,
      Provider<GetPackageName> getPackageNameProvider) {
    return new RateModule_ProvideGetAppIconFactory(module, packageManagerProvider, getPackageNameProvider);
  }

  public static GetAppIcon proxyProvideGetAppIcon(RateModule instance,
      PackageManager packageManager, GetPackageName getPackageName) {
    // A null result from the module is turned into a NullPointerException carrying this message,
    // so a missing icon interactor surfaces at injection time.
    return Preconditions.checkNotNull(instance.provideGetAppIcon(packageManager, getPackageName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
