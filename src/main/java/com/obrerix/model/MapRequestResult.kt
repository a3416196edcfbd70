/*
 * Generic Gson wrapper for a "results" key; the no-argument constructor leaves results null.
 */
package com.obrerix.model

import com.google.gson.annotations.SerializedName

class MapRequestResult<T>(
    @SerializedName("results")
    val results: T?
) {
    constructor() : this(null)
}
