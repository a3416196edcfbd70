/*
 * Supplies the app object's two dispatching injectors. injectMembers pulls one activity injector
 * and one fragment injector from their providers and writes each into its matching field through
 * the static setters. Callers that already hold the values can call those setters directly.
 */
package com.obrerix;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PhoneTagsApp_MembersInjector implements MembersInjector<PhoneTagsApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public PhoneTagsApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<PhoneTagsApp> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new PhoneTagsApp_MembersInjector(activityInjectorProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PhoneTagsApp instance) {
    // Each provider's get runs once per injectMembers call, activity before fragment. If the
    // second get throws, the activity field stays assigned.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectActivityInjector(PhoneTagsApp instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    // Direct field writes need activityInjector and fragmentInjector to be visible from this
    // package.
    instance.activityInjector = activityInjector;
  }

  public static void injectFragmentInjector(PhoneTagsApp instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
