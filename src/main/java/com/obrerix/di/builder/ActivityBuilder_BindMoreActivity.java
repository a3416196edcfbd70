/*
 * Declares the Dagger Android binding for MoreActivity: a subcomponent using MoreModule, plus a
 * map entry whose value is that subcomponent's builder acting as the injector factory.
 */
package com.obrerix.di.builder;

import android.app.Activity;

import com.obrerix.ui.more.MoreActivity;
import com.obrerix.ui.more.MoreModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMoreActivity.MoreActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMoreActivity {
    private ActivityBuilder_BindMoreActivity() { }

    @Subcomponent(modules = MoreModule.class)
    public interface MoreActivitySubcomponent extends AndroidInjector<MoreActivity> {
        /**
         * Dagger generates this builder; its create call seeds the MoreActivity instance and then
         * builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MoreActivity> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MoreActivitySubcomponent.Builder builder);
}
