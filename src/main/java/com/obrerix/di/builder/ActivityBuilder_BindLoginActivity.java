/*
 * Registers LoginActivity for Dagger Android injection, declaring a LoginModule-backed
 * subcomponent and binding its builder as the factory that produces the activity's injector.
 */
package com.obrerix.di.builder;

import android.app.Activity;

import com.obrerix.ui.login.LoginActivity;
import com.obrerix.ui.login.LoginModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLoginActivity {
    private ActivityBuilder_BindLoginActivity() { }

    @Subcomponent(modules = LoginModule.class)
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);
}
