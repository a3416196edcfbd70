/*
 * Wires ConfirmRemovingMessageActivity into Dagger's Android injection: a per-activity
 * subcomponent built from ConfirmRemovingMessageModule, and a map entry whose value is that
 * subcomponent's builder acting as the injector factory.
 */
package com.obrerix.di.builder;

import android.app.Activity;

import com.obrerix.ui.confirmRemovingMessage.ConfirmRemovingMessageActivity;
import com.obrerix.ui.confirmRemovingMessage.ConfirmRemovingMessageModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindConfirmRemovingMessageActivity.ConfirmRemovingMessageActivitySubcomponent.class)
public abstract class ActivityBuilder_BindConfirmRemovingMessageActivity {
    private ActivityBuilder_BindConfirmRemovingMessageActivity() { }

    @Subcomponent(modules = ConfirmRemovingMessageModule.class)
    public interface ConfirmRemovingMessageActivitySubcomponent extends AndroidInjector<ConfirmRemovingMessageActivity> {
        /**
         * Through AndroidInjector.Builder the activity instance is seeded into the subcomponent
         * before build, so bindings in ConfirmRemovingMessageModule can depend on the activity
         * itself.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConfirmRemovingMessageActivity> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ConfirmRemovingMessageActivitySubcomponent.Builder builder);
}
