/*
 * Connects SettingActivity to Dagger Android injection through a subcomponent that installs
 * SettingsActivityModule and a map-contributed factory, which is the subcomponent's builder.
 */
package com.obrerix.di.builder;

import android.app.Activity;

import com.obrerix.ui.settings.SettingActivity;
import com.obrerix.ui.settings.SettingsActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSettingActivity {
    private ActivityBuilder_BindSettingActivity() { }

    /**
     * The module here is SettingsActivityModule, distinct from the SettingsFragmentModule used by
     * the SettingsFragment subcomponent, so the activity and the fragment draw on different module
     * bindings.
     */
    @Subcomponent(modules = SettingsActivityModule.class)
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingActivity> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SettingActivitySubcomponent.Builder builder);
}
