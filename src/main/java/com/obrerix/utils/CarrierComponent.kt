/*
 * Reads the carriers.json asset once, at construction, into carrierMap. The map is keyed by
 * country phone code, and each value is that country's carrier list. Any read or parse error is
 * printed, leaving the map empty or partly filled.
 */
package com.obrerix.utils

import android.content.Context
import android.util.SparseArray

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obrerix.model.Carrier
import com.obrerix.model.CountryCarrier

import java.io.InputStream
import java.io.InputStreamReader

class CarrierComponent(val context:Context) {
    val carrierMap = SparseArray<ArrayList<Carrier>>()
    init {
        var inputStream:InputStream? = null
        try {
            inputStream = context.assets.open("carriers.json")
            val type = object : TypeToken<Array<CountryCarrier>>() {}.type
            val gson = Gson()
            val countryCarrierList = gson.fromJson<Array<CountryCarrier>>(InputStreamReader(inputStream), type)
            for (countryCarrier in countryCarrierList) {
                // SparseArray.append falls back to put for keys out of order, so a repeated
                // country code keeps the later list.
                carrierMap.append(countryCarrier.countryPhoneCode, countryCarrier.data)
            }
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        } finally {
            // The stream is closed even on failure, and errors from close are ignored.
            try {
                inputStream?.close()
            } catch (ignored: Throwable) {
            }

        }
    }
}
