/*
 * Declares how StartActivity gets injected: Dagger builds a subcomponent with StartModule for it,
 * and the subcomponent's builder is contributed as the activity's AndroidInjector factory.
 */
package com.obrerix.di.builder;

import android.app.Activity;

import com.obrerix.ui.start.StartActivity;
import com.obrerix.ui.start.StartModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindStartActivity.StartActivitySubcomponent.class)
public abstract class ActivityBuilder_BindStartActivity {
    private ActivityBuilder_BindStartActivity() { }

    @Subcomponent(modules = {StartModule.class})
    public interface StartActivitySubcomponent extends AndroidInjector<StartActivity> {
        // Extending AndroidInjector.Builder gives the builder the factory role, which is why the
        // @Binds method below can accept it unchanged.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StartActivity> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(StartActivitySubcomponent.Builder builder);
}
