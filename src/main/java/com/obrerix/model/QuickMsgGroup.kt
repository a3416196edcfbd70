/*
 * Mutable data class for a named group with icon and expanded flag.
 */
package com.obrerix.model

data class QuickMsgGroup(
    var groupName: String,
    var icon: String,
    var isExpanded: Boolean
)
