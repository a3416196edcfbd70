package com.tellano.smartrate

import android.app.Application
import com.tellano.smartrate.di.DaggerRateComponent
import com.tellano.smartrate.di.RateComponent
import com.tellano.smartrate.di.RateModule
import com.tellano.smartrate.logic.RateDisplayer

/**
 * Rate prompt. init, called once per app start, counts that start as a session and shows the
 * prompt over the next resumed activity when ShouldShowRating allows it.
 */
object SmartRate {

    internal lateinit var component: RateComponent

    fun init(application: Application) {
        component = DaggerRateComponent.builder()
            .rateModule(RateModule(application))
            .build()
        RateDisplayer(application).also { component.inject(it) }.start()
    }
}
