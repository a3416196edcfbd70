/*
 * Wires SettingsFragment into Dagger Android injection through a subcomponent that installs
 * SettingsFragmentModule and a map entry whose value is that subcomponent's builder acting as
 * injector factory.
 */
package com.obrerix.di.builder;

import androidx.fragment.app.Fragment;

import com.obrerix.ui.settings.SettingsFragment;
import com.obrerix.ui.settings.SettingsFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindSettingsFragment {
    private FragmentBuilder_BindSettingsFragment() { }

    @Subcomponent(modules = SettingsFragmentModule.class)
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingsFragment> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Builder builder);
}
