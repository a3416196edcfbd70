/*
 * Mutable record holding a creation time, two phone-number strings and a contact name.
 */
package com.obrerix.model

class BlanklistItem {
  var createdDate:Long = 0L
  var phoneNumber = ""
  var orgPhoneNumber = ""
  var contactName = ""
}
