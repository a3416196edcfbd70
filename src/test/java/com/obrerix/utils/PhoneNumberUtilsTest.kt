/*
 * Checks how PhoneNumberUtils looks up country dial codes and turns input into stored and
 * displayed phone-number forms.
 */
package com.obrerix.utils

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneNumberUtilsTest {

    @Test
    fun dialCodeComesFromTheCountryTableAndFormatsNumbers() {
        val context = RuntimeEnvironment.getApplication()
        // The code is given in lower case here and in upper case below, and the lookup accepts
        // both.
        val dial = PhoneNumberUtils.getCountryDialCode(context, "gb")
        assertEquals(44, dial)
        // A code that is not in the table gives 0 rather than failing.
        assertEquals(0, PhoneNumberUtils.getCountryDialCode(context, "ZZ"))
        assertEquals("+442071234567", PhoneNumberUtils.getFormattedPhoneNumber("02071234567", "GB", "+$dial"))
        // From a GB number, the leading 00 is read as an international prefix, so the result is a
        // +1 number rather than a +44 one.
        assertEquals("+14155550123", PhoneNumberUtils.getFormattedPhoneNumber("0014155550123", "GB", "+44"))
        assertEquals("4155550123", PhoneNumberUtils.getRawPhoneNumber("4155550123", "US", "+1"))
        assertEquals("(415) 555-0123", PhoneNumberUtils.getPhoneFormat("4155550123"))
    }
}
