/*
 * Data class with a calendar id, name and account name. Its equality covers all three fields.
 */
package com.obrerix.model

data class CalendarObj(var id: Long = 0, var name: String = "", var accountName: String = "")
