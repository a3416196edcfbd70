/*
 * Gson maps the JSON keys Location and AreaCode onto location and code.
 */
package com.obrerix.model

import com.google.gson.annotations.SerializedName

class Carrier {
    @SerializedName("Location")
    var location: String = ""

    @SerializedName("AreaCode")
    var code: String = ""
}
