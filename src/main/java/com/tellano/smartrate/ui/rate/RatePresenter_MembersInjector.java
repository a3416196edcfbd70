/*
 * Provides RatePresenter's single getAppIcon dependency. injectMembers asks the stored provider
 * for a GetAppIcon and writes it through the static injectGetAppIcon.
 */
package com.tellano.smartrate.ui.rate;

import com.tellano.smartrate.interactor.GetAppIcon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatePresenter_MembersInjector implements MembersInjector<RatePresenter> {
  private final Provider<GetAppIcon> getAppIconProvider;

  public RatePresenter_MembersInjector(Provider<GetAppIcon> getAppIconProvider) {
    this.getAppIconProvider = getAppIconProvider;
  }

  public static MembersInjector<RatePresenter> create(Provider<GetAppIcon> getAppIconProvider) {
    return new RatePresenter_MembersInjector(getAppIconProvider);
  }

  @Override
  public void injectMembers(RatePresenter instance) {
    // The lookup happens once per presenter, at injection time.
    injectGetAppIcon(instance, getAppIconProvider.get());
  }

  public static void injectGetAppIcon(RatePresenter instance, GetAppIcon getAppIcon) {
    instance.getAppIcon = getAppIcon;
  }
}
