/*
 * Applies a picked package name to the given link and to every link in the list that shares its
 * type, then saves the full list through the view model.
 */
package com.obrerix.ui.main

import com.obrerix.model.WebLink

internal class WebLinkPickerFor4(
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
        // This cast throws unless the list is an ArrayList.
        activity.viewModel.saveWebLinkSetting(listWebLink as ArrayList<WebLink>)
    }
}
