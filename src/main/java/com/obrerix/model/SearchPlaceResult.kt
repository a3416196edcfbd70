/*
 * Gson model for a place-search result, where each SerializedName key maps one JSON field: the
 * result nests a Place, which holds a Geometry of coordinates and a Property of address parts.
 * Every String and nested object is nullable, so callers must check each level before reading it.
 */
package com.obrerix.model

import com.google.gson.annotations.SerializedName

class SearchPlaceResult(
    @SerializedName("id") val id: String? = null,
    @SerializedName("displayString") val displayString: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("place") var place: Place? = null
) {
    class Place(
        @SerializedName("id") val id: String? = null,
        @SerializedName("geometry") var geometry: Geometry? = null,
        @SerializedName("properties") val properties: Property? = null
    )

    /**
     * Unlike the other fields, coordinates is non-null and defaults to a two-element array.
     */
    class Geometry(
        @SerializedName("coordinates") var coordinates: DoubleArray = doubleArrayOf(2.0, 2.0)
    )

    class Property(
        @SerializedName("city") val city: String? = null,
        @SerializedName("stateCode") val stateCode: String? = null,
        @SerializedName("postalCode") val postalCode: String? = null,
        @SerializedName("county") val county: String? = null,
        @SerializedName("countryCode") val countryCode: String? = null,
        @SerializedName("street") val street: String? = null
    )
}
