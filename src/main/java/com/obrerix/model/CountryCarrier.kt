/*
 * Gson maps CountryPhoneCode and Data; a missing Data key keeps the empty list.
 */
package com.obrerix.model

import com.google.gson.annotations.SerializedName

class CountryCarrier {
    @SerializedName("CountryPhoneCode")
    var countryPhoneCode: Int = 0

    @SerializedName("Data")
    var data: ArrayList<Carrier> = arrayListOf()
}
