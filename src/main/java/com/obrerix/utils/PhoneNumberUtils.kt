/*
 * Normalizes phone numbers before libphonenumber handles them, and formats them for display.
 * formatNumber turns local or "00" forms into a prefixed string. The two parsing methods turn that
 * into E.164 or the bare national number, falling back to the input when parsing fails. The other
 * helpers add or strip display punctuation and look up a country's dial code.
 */
package com.obrerix.utils

import android.content.Context

import com.garretro.android.R
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

object PhoneNumberUtils {
    /**
     * region is prepended as given. With region "+1", "0555" and "555" both become "+1555", while
     * "0044123" becomes "+44123".
     */
    fun formatNumber(phoneNumber: String, region: String): String {
        return when {
            phoneNumber.startsWith("00") -> "+" + phoneNumber.substring(2)
            phoneNumber.startsWith("0") -> region + phoneNumber.substring(1)
            !phoneNumber.startsWith("+") -> region + phoneNumber
            else -> phoneNumber
        }
    }


    fun getFormattedPhoneNumber(phoneNumber: String, country:String, region:String): String {
        return try {
            val formattedPhoneNumber = formatNumber(phoneNumber, region)
            // country is the default region, used only when the string has no leading "+".
            val number = PhoneNumberUtil.getInstance().parse(formattedPhoneNumber, country)
            PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            e.printStackTrace()
            phoneNumber
        }
    }


    fun getRawPhoneNumber(phoneNumber: String, country:String, region:String):String{
        return try {
            val formattedPhoneNumber = formatNumber(phoneNumber, region)
            val number = PhoneNumberUtil.getInstance().parse(formattedPhoneNumber, country)
            "${number.nationalNumber}"
        } catch (e: NumberParseException) {
            e.printStackTrace()
            phoneNumber
        }
    }

    fun getPhoneFormat(number:String?):String?{
       // (123) 456-7890
       return if(number == null || number.isEmpty() || number.length < 7 || number.length > 15) number
       else "(${number.substring(0,3)}) ${number.substring(3, 6)}-${number.substring(6)}"
    }

    fun getCountryDialCode(context: Context, countryCode: String):Int {
        context.resources.getStringArray(R.array.DialingCountryCode).forEach { arr ->
            val arrDial = arr.split(",".toRegex())
            // Each entry's second field, trimmed of spaces and control characters, is compared
            // case-insensitively, and its first field is parsed as the code.
            if (arrDial[1].trim { it <= ' ' }.equals(countryCode, ignoreCase = true)) return arrDial[0].toInt()
        }
        // No matching entry gives 0.
        return 0
    }

    fun replaceAllCharsetPhone(number:String):String{
        // Reverses getPhoneFormat's punctuation, so "(123) 456-7890" becomes "1234567890", and a
        // leading "+" stays.
        return number.replace("(","").replace(")","").replace("-","").replace(" ","")
    }
}
