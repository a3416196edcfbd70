/*
 * Pairs a phone number with an Int deletedTime, defaulting to empty and zero.
 */
package com.obrerix.model

class DeleteCallMessageInfo {
    var phoneNumber: String = ""
    var deletedTime: Int = 0
}
