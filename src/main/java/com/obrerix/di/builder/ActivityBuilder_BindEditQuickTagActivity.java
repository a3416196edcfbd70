/*
 * Connects EditQuickTagActivity to Dagger Android injection by declaring a subcomponent that uses
 * EditQuickTagModule and contributing its builder as an AndroidInjector factory into the activity
 * factory map.
 */
package com.obrerix.di.builder;

import android.app.Activity;

import com.obrerix.ui.editquicktag.EditQuickTagActivity;
import com.obrerix.ui.editquicktag.EditQuickTagModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindEditQuickTagActivity.EditQuickTagActivitySubcomponent.class)
public abstract class ActivityBuilder_BindEditQuickTagActivity {
    private ActivityBuilder_BindEditQuickTagActivity() { }

    /**
     * Being a subcomponent, it sees the bindings of the parent component that includes this
     * module, plus those from EditQuickTagModule.
     */
    @Subcomponent(modules = EditQuickTagModule.class)
    public interface EditQuickTagActivitySubcomponent extends AndroidInjector<EditQuickTagActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditQuickTagActivity> { }
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EditQuickTagActivitySubcomponent.Builder builder);
}
