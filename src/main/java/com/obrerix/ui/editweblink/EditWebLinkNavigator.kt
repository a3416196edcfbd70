/*
 * Callback the view model uses to report that the web links were saved.
 */
package com.obrerix.ui.editweblink

interface EditWebLinkNavigator {
    fun onSavedWebLink()
}
