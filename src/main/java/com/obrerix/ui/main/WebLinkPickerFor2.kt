/*
 * Handles an app choice. It stores the chosen package name on the given link and on every listed
 * link of the same type, then saves the whole list.
 */
package com.obrerix.ui.main

import com.obrerix.model.WebLink

internal class WebLinkPickerFor2(
    private val link: WebLink,
    private val listWebLink: MutableList<WebLink>,
    private val activity: MainActivity
   ) : Function2<String, String, Unit> {

    override operator fun invoke(packageName: String, appName: String) {
        link.linkApp = packageName
        for (weblink in listWebLink) {
            if (weblink.type == link.type) {
                weblink.linkApp = packageName
            }
        }
        // The list must really be an ArrayList, or this cast throws.
        activity.viewModel.saveWebLinkSetting(listWebLink as ArrayList<WebLink>)
    }
}
