/*
 * Serializable data class pairing a phone number string with a Long date.
 */
package com.obrerix.model

import java.io.Serializable

data class MessageWeb(var orgPhoneNumber: String, var date: Long): Serializable
