/*
 * Callbacks HelpViewModel uses to reach its screen: the hosting activity, section scrolls and
 * starting the demo.
 */
package com.obrerix.ui.help

import com.obrerix.ui.more.MoreActivity

abstract interface HelpNavigator {
    fun getActivityContext(): MoreActivity?

    fun goToMainViewContent()
    fun goToAppointmentAndNoteContent()
    fun goToTaskbarContent()
    fun goToQuicktagsContent()
    fun goToShareContent()
    fun goToMainErrorContent()
    fun goToMainDemoContent()
}
