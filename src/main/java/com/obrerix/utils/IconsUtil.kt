/*
 * Reads the "icons" asset as lines split at commas. The first field is prefixed with "&#x" and
 * paired with the second field. The method returns the pairs in file order and returns whatever
 * was read before any exception.
 */
package com.obrerix.utils

import android.content.Context

import java.io.BufferedReader
import java.io.InputStreamReader

object IconsUtil {
    fun generateWebLinkIcons(context: Context): ArrayList<Pair<String, String>> {
        val result = arrayListOf<Pair<String, String>>()
        try {
            val inputStream = context.assets.open("icons")
            val iStr = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(iStr)

            // Reads "code,name" lines until an empty line is reached
            bufferedReader.use { do {
                val str = bufferedReader.readLine()
                // At end of file readLine yields null and this call throws. The catch then returns
                // the pairs read so far, as it also does for a line without a comma.
                if (str.isNotEmpty()) {
                    val spl = str.split(",")
                    result.add(Pair("&#x" + spl[0], spl[1]))
                }
            } while (str.isNotEmpty()) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }
}
