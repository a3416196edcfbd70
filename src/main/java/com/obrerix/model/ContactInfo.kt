/*
 * Serializable contact record whose getFormattedAddress joins the optional address parts.
 */
package com.obrerix.model

import java.io.Serializable

class ContactInfo : Serializable {
    var name: String = ""
    var contactId: Long = 0
    var phoneNumber: String = ""
    var addressStreet: String? = null
    var addressCity: String? = null
    var addressCountry: String? = null

    /**
     * Joins the non-null parts in street, city, country order with ", ", adding a separator only
     * once text exists: street null, city "Lyon", country "France" gives "Lyon, France"; all three
     * null gives an empty string.
     */
    fun getFormattedAddress(): String {
        var formattedAddress = ""
        if (addressStreet != null) {
            formattedAddress = addressStreet.orEmpty()
        }
        if (addressCity != null) {
            if (formattedAddress.isEmpty()) {
                formattedAddress = addressCity.orEmpty()
            } else {
                formattedAddress += ", " + addressCity.orEmpty()
            }
        }
        if (addressCountry != null) {
            if (formattedAddress.isEmpty()) {
                formattedAddress = addressCountry.orEmpty()
            } else {
                formattedAddress += ", " + addressCountry.orEmpty()
            }
        }
        return formattedAddress
    }
}
