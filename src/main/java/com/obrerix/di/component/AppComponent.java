/*
 * Roots the whole object graph. The app instance passed to the builder becomes the Context that
 * AppModule hands to the singletons it makes, and the three getters expose those singletons to
 * code that isn't field-injected.
 */
package com.obrerix.di.component;

import com.obrerix.PhoneTagsApp;
import com.obrerix.data.AppDataManager;
import com.obrerix.di.builder.ActivityBuilder;
import com.obrerix.di.builder.FragmentBuilder;
import com.obrerix.di.module.AppModule;
import com.obrerix.di.module.BillingClientManager;
import com.obrerix.utils.SharedPreferenceHelper;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The app-wide graph, built once in PhoneTagsApp.onCreate. Java, so Kotlin callers may use both
 * getSharedPreference() and sharedPreference.
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, ActivityBuilder.class, FragmentBuilder.class})
public interface AppComponent {

    void inject(PhoneTagsApp app);

    SharedPreferenceHelper getSharedPreference();

    BillingClientManager getBillingClientManager();

    AppDataManager getDataManager();

    @Component.Builder
    interface Builder {
        /**
         * Required: build() throws IllegalStateException if the application was never supplied.
         */
        @BindsInstance
        Builder application(PhoneTagsApp application);

        AppComponent build();
    }
}
