/*
 * Singleton event with no fields; subscribers react to its type alone.
 */
package com.obrerix.utils.eventbus

object ReloadDataFirstInstallEvent
