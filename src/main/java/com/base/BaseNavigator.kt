package com.base

/**
 * Marker for the callbacks a view model makes into its screen.
 */
interface BaseNavigator
