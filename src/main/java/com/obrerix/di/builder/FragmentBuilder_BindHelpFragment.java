/*
 * Declares the Dagger Android binding for HelpFragment: a HelpModule-backed subcomponent whose
 * builder serves as the fragment's AndroidInjector factory through a map multibinding.
 */
package com.obrerix.di.builder;

import androidx.fragment.app.Fragment;

import com.obrerix.ui.help.HelpFragment;
import com.obrerix.ui.help.HelpModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindHelpFragment.HelpFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindHelpFragment {
    private FragmentBuilder_BindHelpFragment() { }

    @Subcomponent(modules = HelpModule.class)
    public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HelpFragment> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HelpFragmentSubcomponent.Builder builder);
}
