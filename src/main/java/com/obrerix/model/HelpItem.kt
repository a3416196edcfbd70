/*
 * Data class pairing a title with content; equality compares both fields.
 */
package com.obrerix.model

data class HelpItem(var title: String, var content: String)
