/*
 * A no-argument callback that the permission view invokes when its info buttons are tapped.
 */
package com.obrerix.ui.settings

interface OnClickInfoListener {
    fun onClick()
}
