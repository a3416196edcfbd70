/*
 * Registers RestoreDataDialog for Dagger Android injection: a subcomponent installing
 * RestoreDataModule, with its builder bound into the androidx Fragment injector factory map.
 */
package com.obrerix.di.builder;

import androidx.fragment.app.Fragment;

import com.obrerix.view.widget.restoredialog.RestoreDataDialog;
import com.obrerix.view.widget.restoredialog.RestoreDataModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindRestoreDataFragment.RestoreDataDialogSubcomponent.class)
public abstract class FragmentBuilder_BindRestoreDataFragment {
    private FragmentBuilder_BindRestoreDataFragment() { }

    @Subcomponent(modules = RestoreDataModule.class)
    public interface RestoreDataDialogSubcomponent extends AndroidInjector<RestoreDataDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RestoreDataDialog> { }
    }

    /**
     * The Fragment-bounded return type means RestoreDataDialog must extend androidx Fragment, and
     * the entry lands in the fragment factory map, not the activity one.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RestoreDataDialogSubcomponent.Builder builder);
}
