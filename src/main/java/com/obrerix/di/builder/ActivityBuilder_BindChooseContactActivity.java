/*
 * Registers an injector factory for ChooseContactActivity with Dagger's Android map multibinding:
 * the nested subcomponent, configured with ChooseContactModule, is created per injection, and its
 * builder is exposed as the factory that creates it.
 */
package com.obrerix.di.builder;

import android.app.Activity;

import com.obrerix.ui.chooseacontacts.ChooseContactActivity;
import com.obrerix.ui.chooseacontacts.ChooseContactModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChooseContactActivity.ChooseContactActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChooseContactActivity {
    /**
     * Private constructor keeps the holder from being instantiated or subclassed; Dagger reads
     * only its annotations.
     */
    private ActivityBuilder_BindChooseContactActivity() { }

    @Subcomponent(modules = {ChooseContactModule.class})
    public interface ChooseContactActivitySubcomponent extends AndroidInjector<ChooseContactActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChooseContactActivity> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChooseContactActivitySubcomponent.Builder builder);
}
