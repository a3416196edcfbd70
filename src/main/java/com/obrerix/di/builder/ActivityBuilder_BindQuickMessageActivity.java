/*
 * Registers QuickMessageActivity with Dagger's Android injection: it declares the activity's
 * subcomponent, built with QuickMessageModule, and binds the subcomponent builder as that
 * activity's injector factory in the multibound map.
 */
package com.obrerix.di.builder;

import android.app.Activity;

import com.obrerix.ui.quickMsg.QuickMessageActivity;
import com.obrerix.ui.quickMsg.QuickMessageModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindQuickMessageActivity.QuickMessageActivitySubcomponent.class)
public abstract class ActivityBuilder_BindQuickMessageActivity {
    private ActivityBuilder_BindQuickMessageActivity() { }

    @Subcomponent(modules = QuickMessageModule.class)
    public interface QuickMessageActivitySubcomponent extends AndroidInjector<QuickMessageActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<QuickMessageActivity> { }
    }

    /**
     * The wildcard over Activity in the return type lets builders for different activity classes
     * share one map value type.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QuickMessageActivitySubcomponent.Builder builder);
}
