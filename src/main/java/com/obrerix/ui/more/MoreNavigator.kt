package com.obrerix.ui.more

/**
 * Callbacks the ViewModel uses to switch tabs, refresh fonts or get the activity.
 */
interface MoreNavigator {
    fun showHelp()
    fun showSetting()
    fun showError(selectedSectionIndex: Int, title: String = "")
    fun showBlanklist()
    fun showPurchase()
    fun showShare()
    fun changeSetting()
    fun getActivityContext(): MoreActivity
}
