/*
 * Binds the app-wide services, all scoped @Singleton, so within one AppComponent each module
 * method runs at most once and every screen shares its result. The application object serves as
 * the Context for preferences, billing and the Room database. The DataManager and DbHelper
 * bindings return their implementation unchanged, so code asking for DataManager receives an
 * AppDataManager and code asking for DbHelper receives an AppDbHelper.
 */
package com.obrerix.di.module

import android.content.Context
import androidx.room.Room
import com.obrerix.PhoneTagsApp
import com.obrerix.data.AppDataManager
import com.obrerix.data.DataManager
import com.obrerix.data.local.AppDatabase
import com.obrerix.data.local.AppDbHelper
import com.obrerix.data.local.DbHelper
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.AppSchedulerProvider
import com.utils.SchedulerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideContext(phoneTagsApp: PhoneTagsApp): Context {
        return phoneTagsApp
    }

    @Provides
    @Singleton
    fun provideSharedPreferenceHelper(context: Context): SharedPreferenceHelper {
        return SharedPreferenceHelper(context)
    }

    /**
     * One billing manager for the whole app, so every screen sees the same purchase state.
     */
    @Provides
    @Singleton
    fun provideBillingClientManager(context: Context): BillingClientManager {
        return BillingClientManager(context)
    }

    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase {
        // Renaming this file makes Room create a new, empty database and leaves the old one's data
        // behind.
        return Room.databaseBuilder(context, AppDatabase::class.java, "phonetags.db").build()
    }

    @Provides
    @Singleton
    fun provideDataManager(appDataManager: AppDataManager): DataManager {
        return appDataManager
    }

    @Provides
    @Singleton
    fun provideDbHelper(appDbHelper: AppDbHelper): DbHelper {
        return appDbHelper
    }

    @Provides
    @Singleton
    fun provideSchedulerProvider(): SchedulerProvider {
        return AppSchedulerProvider()
    }
}
