/*
 * Sets up Dagger Android injection for TermsOfUseActivity by declaring its subcomponent,
 * configured with TermsOfUseModule, and binding that subcomponent's builder into the map of
 * activity injector factories.
 */
package com.obrerix.di.builder;

import android.app.Activity;

import com.obrerix.ui.termsofuse.TermsOfUseActivity;
import com.obrerix.ui.termsofuse.TermsOfUseModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindTermsOfUseActivity.TermsOfUseActivitySubcomponent.class)
public abstract class ActivityBuilder_BindTermsOfUseActivity {
    /**
     * Private so the module holder cannot be created; Dagger needs no instance since the only
     * method is abstract.
     */
    private ActivityBuilder_BindTermsOfUseActivity() { }

    @Subcomponent(modules = TermsOfUseModule.class)
    public interface TermsOfUseActivitySubcomponent extends AndroidInjector<TermsOfUseActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TermsOfUseActivity> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(TermsOfUseActivitySubcomponent.Builder builder);
}
