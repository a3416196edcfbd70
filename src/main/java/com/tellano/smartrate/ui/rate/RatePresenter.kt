/*
 * On start, runs the injected GetAppIcon and shows its result in the view; inject getAppIcon
 * before start.
 */
package com.tellano.smartrate.ui.rate

import com.tellano.smartrate.interactor.GetAppIcon
import javax.inject.Inject

class RatePresenter(private val view: RateView) {

    @Inject lateinit var getAppIcon: GetAppIcon

    fun start() = view.showAppIcon(getAppIcon.execute())
}
