/*
 * Gives the purchase view model access to its host MainActivity.
 */
package com.obrerix.ui.purchase

import com.obrerix.ui.main.MainActivity

interface PurchaseNavigator {
    val activityContext: MainActivity
}
