/*
 * Holds a count, an oldest date and an optional CallMessage list.
 */
package com.obrerix.model

class DeviceRecord {
    var totalCount: Int = 0
    var oldestDate: Long = 0
    var listCallMessage: ArrayList<CallMessage>? = null
}
