/*
 * Wires VerifyCodeActivity into Dagger Android injection: a subcomponent with VerifyCodeModule
 * serves that activity, and its builder is bound as the injector factory through a map
 * multibinding.
 */
package com.obrerix.di.builder;

import android.app.Activity;

import com.obrerix.ui.verifycode.VerifyCodeActivity;
import com.obrerix.ui.verifycode.VerifyCodeModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindVerifyCodeActivity.VerifyCodeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindVerifyCodeActivity {
    private ActivityBuilder_BindVerifyCodeActivity() { }

    @Subcomponent(modules = VerifyCodeModule.class)
    public interface VerifyCodeActivitySubcomponent extends AndroidInjector<VerifyCodeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VerifyCodeActivity> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(VerifyCodeActivitySubcomponent.Builder builder);
}
