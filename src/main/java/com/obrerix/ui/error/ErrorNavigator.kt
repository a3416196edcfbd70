/*
 * Declares no members; ErrorFragment implements it and registers itself as the view model's
 * navigator.
 */
package com.obrerix.ui.error

interface ErrorNavigator
