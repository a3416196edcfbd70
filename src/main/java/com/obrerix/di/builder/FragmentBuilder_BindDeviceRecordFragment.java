/*
 * Registers DeviceRecordDialog for Dagger Android injection through a subcomponent using
 * DeviceRecordModule, contributing that subcomponent's builder to the map of androidx Fragment
 * injector factories.
 */
package com.obrerix.di.builder;

import androidx.fragment.app.Fragment;

import com.obrerix.view.widget.devicerecords.DeviceRecordDialog;
import com.obrerix.view.widget.devicerecords.DeviceRecordModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindDeviceRecordFragment.DeviceRecordDialogSubcomponent.class)
public abstract class FragmentBuilder_BindDeviceRecordFragment {
    private FragmentBuilder_BindDeviceRecordFragment() { }

    @Subcomponent(modules = DeviceRecordModule.class)
    public interface DeviceRecordDialogSubcomponent extends AndroidInjector<DeviceRecordDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceRecordDialog> { }
    }

    /**
     * Because the builder must fit AndroidInjector.Factory<? extends Fragment>, DeviceRecordDialog
     * has to be an androidx Fragment subtype for this to compile.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DeviceRecordDialogSubcomponent.Builder builder);
}
