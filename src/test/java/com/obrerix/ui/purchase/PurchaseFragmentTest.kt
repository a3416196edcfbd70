package com.obrerix.ui.purchase

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obrerix.PhoneTagsApp
import com.obrerix.di.module.BillingClientManager
import com.obrerix.utils.SubscriptionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J21 and licence check L4: the Buy controls while unpaid, the unlocked text once the state is UNLIMITED. */
@RunWith(RobolectricTestRunner::class)
class PurchaseFragmentTest {
    @Test
    fun buyControlsWhileUnpaidUnlockedTextOnceUnlimited() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PurchaseFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val b = page.binding
        fun shown() = listOf(b.layoutPurchase.visibility, b.tvUnlocked.visibility)

        assertEquals(listOf(View.VISIBLE, View.GONE), shown())
        // No store here: buying leaves the state unpaid.
        b.btnBuy.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), shown())

        // Only a test can make the billing state UNLIMITED; the screen hears it on the next update.
        val billing = (RuntimeEnvironment.getApplication() as PhoneTagsApp).component.billingClientManager
        BillingClientManager::class.java.getDeclaredField("subscriptionType").apply { isAccessible = true }.set(billing, SubscriptionType.UNLIMITED)
        b.btnBuy.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), shown())
    }
}
