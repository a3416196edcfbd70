/*
 * Contract for a save-completion callback and an optional Context.
 */
package com.obrerix.ui.editquicktag

import android.content.Context

interface EditQuickTagNavigator {
    fun onSavedQuickTagSetting()
    val context: Context?
}
