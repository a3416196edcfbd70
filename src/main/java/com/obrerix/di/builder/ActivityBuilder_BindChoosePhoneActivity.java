/*
 * Declares the Dagger Android binding for ChoosePhoneActivity, giving that activity its own
 * subcomponent built from ChoosePhoneModule and publishing the subcomponent's builder into the map
 * of activity injector factories.
 */
package com.obrerix.di.builder;

import android.app.Activity;

import com.obrerix.ui.choosephone.ChoosePhoneActivity;
import com.obrerix.ui.choosephone.ChoosePhoneModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChoosePhoneActivity.ChoosePhoneActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChoosePhoneActivity {
    private ActivityBuilder_BindChoosePhoneActivity() { }

    @Subcomponent(modules = {ChoosePhoneModule.class})
    public interface ChoosePhoneActivitySubcomponent extends AndroidInjector<ChoosePhoneActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChoosePhoneActivity> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChoosePhoneActivitySubcomponent.Builder builder);
}
