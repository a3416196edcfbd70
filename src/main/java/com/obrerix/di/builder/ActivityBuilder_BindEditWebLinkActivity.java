/*
 * Sets up Dagger Android injection for EditWebLinkActivity: the subcomponent declared here carries
 * EditWebLinkModule, and its builder is bound into the multibound map of activity injector
 * factories.
 */
package com.obrerix.di.builder;

import android.app.Activity;

import com.obrerix.ui.editweblink.EditWebLinkActivity;
import com.obrerix.ui.editweblink.EditWebLinkModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindEditWebLinkActivity.EditWebLinkActivitySubcomponent.class)
public abstract class ActivityBuilder_BindEditWebLinkActivity {
    private ActivityBuilder_BindEditWebLinkActivity() { }

    @Subcomponent(modules = EditWebLinkModule.class)
    public interface EditWebLinkActivitySubcomponent extends AndroidInjector<EditWebLinkActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditWebLinkActivity> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EditWebLinkActivitySubcomponent.Builder builder);
}
