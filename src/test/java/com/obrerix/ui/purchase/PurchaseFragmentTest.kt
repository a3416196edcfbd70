package com.obrerix.ui.purchase

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.obrerix.PhoneTagsApp
import com.obrerix.di.module.BillingClientManager
import com.obrerix.utils.SubscriptionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A purchase as the store reports it, in the billing library's purchase JSON; state 4 is pending. */
internal fun purchase(product: String, state: Int = 0) =
    Purchase("""{"productId":"$product","purchaseState":$state,"purchaseToken":"token-$product","acknowledged":false}""", "")

/** The store tells the billing manager of the user's purchases, as the billing library does. */
internal fun BillingClientManager.storeReports(vararg purchases: Purchase, responseCode: Int = BillingResponseCode.OK) =
    onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(responseCode).build(), purchases.toList())

/** The Buy controls while unpaid, the unlocked text once the store reports "unlimited". */
@RunWith(RobolectricTestRunner::class)
class PurchaseFragmentTest {
    @Test
    fun buyControlsWhileUnpaidUnlockedTextOnceTheStoreReportsUnlimited() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PurchaseFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val b = page.binding
        val billing = (RuntimeEnvironment.getApplication() as PhoneTagsApp).component.billingClientManager
        fun shown() = listOf(b.layoutPurchase.visibility, b.tvUnlocked.visibility)

        assertEquals(listOf(View.VISIBLE, View.GONE), shown())
        // No store here: buying leaves the state unpaid.
        b.btnBuy.performClick()
        assertEquals(SubscriptionType.NORMAL, billing.subscriptionType)
        assertEquals(listOf(View.VISIBLE, View.GONE), shown())

        // A pending purchase, another product or a failed result unlocks nothing.
        billing.storeReports(purchase("unlimited", state = 4), purchase("monthly"))
        billing.storeReports(purchase("unlimited"), responseCode = BillingResponseCode.USER_CANCELED)
        assertEquals(SubscriptionType.NORMAL, billing.subscriptionType)
        assertEquals(listOf(View.VISIBLE, View.GONE), shown())

        billing.storeReports(purchase("unlimited"))
        assertEquals(SubscriptionType.UNLIMITED, billing.subscriptionType)
        assertEquals(listOf(View.GONE, View.VISIBLE), shown())
    }
}
