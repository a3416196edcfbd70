/*
 * Drives the login and code-verification screens and checks what they show, store and start. Each
 * test types into the screen's binding, clicks, then idles the main looper so that posted work and
 * dialogs appear before the asserts. The app component's shared preferences show whether a phone
 * number was stored. In both tests nothing is stored until the skip button is clicked. The click
 * then saves the full international number and makes the start screen the next activity launched.
 */
package com.obrerix.ui.login

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.obrerix.PhoneTagsApp
import com.obrerix.ui.start.StartActivity
import com.obrerix.ui.verifycode.VerifyCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Phone-number sign-in and verifying the SMS code, with the auth stand-in that always fails. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * A getter, so every access reads the application Robolectric created for the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PhoneTagsApp
    /**
     * The preferences the screens write to; the tests read the stored login number from here.
     */
    private val prefs get() = app.component.sharedPreference

    @Test
    fun loginParsesAnInternationalNumberSendsNothingEmptyAndOffersSkipAfterAFailure() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = activity.binding

        // A number with a leading plus and country code is split: the picker takes code 1 and the
        // field keeps only the ten remaining digits.
        binding.edtPhoneNumber.setText("+14155550123")
        assertEquals("1", binding.countryPicker.selectedCountryCode)
        assertEquals("4155550123", binding.edtPhoneNumber.text.toString())

        // An empty number must not be sent, so no dialog opens and the skip button stays hidden.
        binding.edtPhoneNumber.setText("")
        binding.btnSendCode.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(View.GONE, binding.btnSkip.visibility)

        // A national number, with the picker still on code 1. The failed send shows an alert, and
        // only then is skip shown.
        binding.edtPhoneNumber.setText("4155550123")
        binding.btnSendCode.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        assertEquals(View.VISIBLE, binding.btnSkip.visibility)

        binding.btnSkip.performClick()
        // Skip stores the picker's code joined to the field, "+1" plus "4155550123".
        assertEquals("+14155550123", prefs.getLoginUserPhoneNumber())
        assertEquals(StartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun verifyCodeShowsTheErrorOfAFailedCodeAndBypassStoresTheNumber() {
        // The screen receives the number and a verification id as extras. The number in the extra
        // is the one expected in preferences after skip.
        val intent = Intent(app, VerifyCodeActivity::class.java)
            .putExtra("phone_number", "+14155550123").putExtra("verification_id", "id")
        val activity = Robolectric.buildActivity(VerifyCodeActivity::class.java, intent).setup().get()

        activity.binding.edtCode.setText("123456")
        // A code checked against the failing auth shows an alert and stores no number.
        activity.binding.btnActive.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        assertNull(prefs.getLoginUserPhoneNumber())

        activity.binding.btnSkip.performClick()
        assertEquals("+14155550123", prefs.getLoginUserPhoneNumber())
        assertEquals(StartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
