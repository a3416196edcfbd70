/*
 * Member injection for RateDisplayer and RatePresenter; singletons last as long as the component,
 * which each SmartRate.init call replaces.
 */
package com.tellano.smartrate.di

import com.tellano.smartrate.logic.RateDisplayer
import com.tellano.smartrate.ui.rate.RatePresenter
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [RateModule::class])
interface RateComponent {

    fun inject(rateDisplayer: RateDisplayer)

    fun inject(presenter: RatePresenter)
}
