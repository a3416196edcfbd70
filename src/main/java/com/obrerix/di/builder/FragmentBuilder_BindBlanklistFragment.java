/*
 * Registers BlanklistFragment for Dagger Android injection, declaring a subcomponent backed by
 * BlanklistModule and binding its builder into the map of androidx Fragment injector factories.
 */
package com.obrerix.di.builder;

import androidx.fragment.app.Fragment;

import com.obrerix.ui.blanklist.BlanklistFragment;
import com.obrerix.ui.blanklist.BlanklistModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindBlanklistFragment.BlanklistFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindBlanklistFragment {
    private FragmentBuilder_BindBlanklistFragment() { }

    @Subcomponent(modules = BlanklistModule.class)
    public interface BlanklistFragmentSubcomponent extends AndroidInjector<BlanklistFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BlanklistFragment> { }
    }

    /**
     * Typed against androidx.fragment.app.Fragment rather than Activity, so this entry joins the
     * fragment factory map instead of the activity one.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BlanklistFragmentSubcomponent.Builder builder);
}
