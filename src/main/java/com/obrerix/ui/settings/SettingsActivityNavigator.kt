/*
 * Navigator type for the settings view model. It declares no callbacks and serves only as the
 * generic argument for BaseViewModel.
 */
package com.obrerix.ui.settings

interface SettingsActivityNavigator
