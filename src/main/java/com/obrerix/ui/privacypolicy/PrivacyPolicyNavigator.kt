/*
 * Declares no callbacks. The activity implements it only to register itself with the view model.
 */
package com.obrerix.ui.privacypolicy

interface PrivacyPolicyNavigator {
}
