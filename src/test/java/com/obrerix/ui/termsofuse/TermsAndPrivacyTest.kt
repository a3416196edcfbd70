/*
 * Checks that tapping an entry in the header list of the terms-of-use and privacy-policy screens
 * scrolls the outer NestedScrollView to the matching item of the content list. Both tests share
 * one helper and differ only in the activity class.
 */
package com.obrerix.ui.termsofuse

import android.app.Activity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.ui.more.waitFor
import com.obrerix.ui.privacypolicy.PrivacyPolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** On both documents, tapping a header in the contents scrolls to its section. */
@RunWith(RobolectricTestRunner::class)
class TermsAndPrivacyTest {
    /**
     * Works out where the item should land: the content list's top inside the scroll child, plus
     * the item's top inside the list.
     */
    private fun tapHeaderScrollsToItsSection(screen: Class<out Activity>, section: Int) {
        val activity = Robolectric.buildActivity(screen).setup().get()
        val scroll = activity.findViewById<NestedScrollView>(R.id.scrContent)
        val headers = activity.findViewById<RecyclerView>(R.id.rcHeader)
        val content = activity.findViewById<RecyclerView>(R.id.rcContent)
        waitFor { content.childCount > section }
        val target = content.top + content.getChildAt(section).top
        // The target must be above 0 and below the largest possible scroll. This way, reaching it
        // proves a real scroll happened rather than a stay at the top or a clamp at the bottom.
        assertTrue(target > 0 && target < scroll.getChildAt(0).height - scroll.height)

        headers.findViewHolderForAdapterPosition(section)!!.itemView.performClick()
        // computeScroll() advances any running smooth scroll on each poll, and the wait ends only
        // when scrollY equals the target exactly.
        waitFor { scroll.computeScroll(); scroll.scrollY == target }
    }

    @Test
    fun termsOfUse() = tapHeaderScrollsToItsSection(TermsOfUseActivity::class.java, 3)

    @Test
    fun privacyPolicy() = tapHeaderScrollsToItsSection(PrivacyPolicyActivity::class.java, 3)
}
