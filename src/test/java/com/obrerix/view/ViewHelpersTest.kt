/*
 * Tests two view helpers. The first is DoubleClickNewListener's timing, driven through
 * Robolectric's paused main looper. The second is UsPhoneNumberFormatter's rewriting of text set
 * on a TextView.
 */
package com.obrerix.view

import android.os.Looper
import android.widget.TextView
import com.obrerix.view.widget.UsPhoneNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewHelpersTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aSecondTapWithinTheDelayIsOneDoubleClickInsteadOfTwoSingles() {
        val clicks = arrayListOf<String>()
        // The overrides only record which callback fired, so the order and count can be compared.
        val listener = object : DoubleClickNewListener() {
            override fun onSingleClick() { clicks.add("single") }
            override fun onDoubleClick() { clicks.add("double") }
        }
        listener.onClick(null)
        // The second tap comes 299 ms after the first. The following 1000 ms idle shows that no
        // single click is delivered late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299))
        listener.onClick(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(listOf("double"), clicks)

        listener.onClick(null)
        // A lone tap is reported as a single click once 300 ms have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf("double", "single"), clicks)
    }

    @Test
    fun usNumbersAreFormattedAsSetAndOtherTextIsLeftAlone() {
        val textView = TextView(context)
        textView.addTextChangedListener(UsPhoneNumberFormatter(WeakReference(textView)))
        // Seven digits, ten digits and eleven digits with a leading 1 are formatted, while text
        // starting with + and plain words pass through unchanged.
        val shown = listOf("5551234", "5551234567", "15551234567", "+44 20 7123 4567", "Office").map {
            textView.text = it
            textView.text.toString()
        }
        assertEquals(listOf("555-1234", "(555) 123-4567", "1 (555) 123-4567", "+44 20 7123 4567", "Office"), shown)
    }
}
