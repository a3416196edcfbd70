/*
 * Message(message = "x") needs a named argument, since only message lacks a default.
 */
package com.obrerix.model

data class Message(
    var type: Int = 0,
    var message: String?,
    var date: Long = 0L
)
