/*
 * Base view model that holds the data manager, the scheduler provider and the preference helper.
 * The scheduler provider is also passed to ViewModelB's constructor.
 */
package com.obrerix.base

import com.base.ViewModelB
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

open class BaseViewModel<N>
constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider,
            @get:JvmName("sharedPreferenceHelper") var sharedPreferenceHelper: SharedPreferenceHelper ) :
    ViewModelB<N>(schedulerProvider) {

    var dataManager: DataManager = dataManager
    var schedulerProvider: SchedulerProvider = schedulerProvider

    /**
     * This compiles to getSharedPreferenceHelper(). JvmName renames the property's getter to
     * sharedPreferenceHelper() so the two JVM signatures do not clash.
     */
    fun getSharedPreferenceHelper() = sharedPreferenceHelper

}
