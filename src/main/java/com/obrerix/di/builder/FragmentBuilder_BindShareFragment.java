/*
 * Declares a Dagger subcomponent that injects ShareFragment using ShareModule's bindings, and
 * binds its builder into a map of AndroidInjector factories so dagger.android can find the
 * injector for that fragment.
 */
package com.obrerix.di.builder;

import androidx.fragment.app.Fragment;

import com.obrerix.ui.share.ShareFragment;
import com.obrerix.ui.share.ShareModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindShareFragment.ShareFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindShareFragment {

  /**
   * The private constructor stops instantiation, because Dagger only reads this module's
   * annotations and abstract binding.
   */
  private FragmentBuilder_BindShareFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FragmentBuilder_BindShareFragment.ShareFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ShareModule.class)
  public interface ShareFragmentSubcomponent extends AndroidInjector<ShareFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShareFragment> {}
  }
}
