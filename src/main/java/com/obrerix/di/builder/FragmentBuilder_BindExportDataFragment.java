/*
 * Connects ExportDataDialog to Dagger Android injection by declaring a subcomponent that uses
 * ExportDataModule and binding its builder into the map of androidx Fragment injector factories.
 */
package com.obrerix.di.builder;

import androidx.fragment.app.Fragment;

import com.obrerix.view.widget.exportdialog.ExportDataDialog;
import com.obrerix.view.widget.exportdialog.ExportDataModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindExportDataFragment.ExportDataDialogSubcomponent.class)
public abstract class FragmentBuilder_BindExportDataFragment {
    private FragmentBuilder_BindExportDataFragment() { }

    /**
     * The seeded dialog instance is available inside this subcomponent, so ExportDataModule
     * bindings may take the ExportDataDialog as a dependency.
     */
    @Subcomponent(modules = ExportDataModule.class)
    public interface ExportDataDialogSubcomponent extends AndroidInjector<ExportDataDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ExportDataDialog> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ExportDataDialogSubcomponent.Builder builder);
}
