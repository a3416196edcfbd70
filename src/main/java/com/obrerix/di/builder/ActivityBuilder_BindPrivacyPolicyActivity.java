/*
 * Provides Dagger Android wiring for PrivacyPolicyActivity, pairing a subcomponent that installs
 * PrivacyPolicyModule with a @Binds map contribution exposing its builder as an AndroidInjector
 * factory.
 */
package com.obrerix.di.builder;

import android.app.Activity;

import com.obrerix.ui.privacypolicy.PrivacyPolicyActivity;
import com.obrerix.ui.privacypolicy.PrivacyPolicyModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPrivacyPolicyActivity {
    private ActivityBuilder_BindPrivacyPolicyActivity() { }

    /**
     * Injecting the activity builds an instance of this subcomponent and calls its inject method
     * on that activity.
     */
    @Subcomponent(modules = PrivacyPolicyModule.class)
    public interface PrivacyPolicyActivitySubcomponent extends AndroidInjector<PrivacyPolicyActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PrivacyPolicyActivity> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PrivacyPolicyActivitySubcomponent.Builder builder);
}
