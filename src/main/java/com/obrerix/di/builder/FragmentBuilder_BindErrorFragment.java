/*
 * Provides Dagger Android wiring for ErrorFragment: a subcomponent installing ErrorModule and a
 * map contribution exposing its builder as the fragment's AndroidInjector factory.
 */
package com.obrerix.di.builder;

import androidx.fragment.app.Fragment;

import com.obrerix.ui.error.ErrorFragment;
import com.obrerix.ui.error.ErrorModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindErrorFragment.ErrorFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindErrorFragment {
    private FragmentBuilder_BindErrorFragment() { }

    @Subcomponent(modules = ErrorModule.class)
    public interface ErrorFragmentSubcomponent extends AndroidInjector<ErrorFragment> {
        /**
         * Dagger implements this builder; its create call seeds the ErrorFragment instance into
         * the subcomponent before building it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ErrorFragment> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ErrorFragmentSubcomponent.Builder builder);
}
