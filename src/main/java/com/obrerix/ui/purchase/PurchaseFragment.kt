/*
 * Runs the purchase screen. It builds the agreement text with two tappable ranges that open the
 * terms and privacy screens, and it wires the buy button to the billing client manager held by the
 * view model. It also switches between the purchase layout and the unlocked message based on the
 * current subscription type. In updateUI the fragment registers as a billing callback, so each
 * later purchase-state change re-runs the same visibility switch, and onDestroyView unregisters
 * it. mViewModel is assigned only in getViewModel, yet updateUI and the buy click dereference it
 * with !!, so they depend on getViewModel having run first.
 */
package com.obrerix.ui.purchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.FragmentPurchaseBinding
import com.obrerix.base.BaseFragment
import com.obrerix.di.module.BillingClientManager
import com.obrerix.ui.main.MainActivity
import com.obrerix.ui.privacypolicy.PrivacyPolicyActivity
import com.obrerix.ui.termsofuse.TermsOfUseActivity
import com.obrerix.utils.SubscriptionType
import com.obrerix.view.widget.NoUnderlineClickableSpan

class PurchaseFragment : BaseFragment<FragmentPurchaseBinding, PurchaseViewModel>(), PurchaseNavigator,
    BillingClientManager.Callback {
    private var mViewModel: PurchaseViewModel? = null

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.fragment_purchase

    /**
     * Every call fetches the view model through the injected factory, caches it in mViewModel and
     * attaches this fragment as its navigator.
     */
    override fun getViewModel(): PurchaseViewModel
        {
            mViewModel =
                ViewModelProviders.of(this, viewFactory).get(PurchaseViewModel::class.java)
            mViewModel!!.setNavigator(this)
            return mViewModel!!
        }

    /**
     * Casts the host activity, so reading this from any host other than MainActivity throws
     * ClassCastException.
     */
    override val activityContext: MainActivity
        get() = activity as MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the callback added in updateUI; the safe calls skip this when getViewModel never
        // ran.
        mViewModel?.billingClientManager?.removeCallback(this)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The spans use fixed indices into this literal: 11 to 23 covers the 12 characters of
        // "Terms of use" and 28 to 42 covers the 14 of "Privacy policy", so changing the text
        // means recomputing both ranges.
        val spannableString = SpannableStringBuilder("I agree to Terms of use and Privacy policy.")

        // Make "Terms of use" clickable
        spannableString.setSpan(object : NoUnderlineClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(activity, TermsOfUseActivity::class.java))
            }
        }, 11, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Make "Privacy policy" clickable
        spannableString.setSpan(object : NoUnderlineClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
            }
        }, 28, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.apply {
            tvTermsOfUsePrivacy.setText(spannableString)
            // Without LinkMovementMethod the ClickableSpans would never get tap events.
            tvTermsOfUsePrivacy.movementMethod = LinkMovementMethod.getInstance()

            btnBuy.setOnClickListener {
                activity?.let {
                    // Passes the string "unlimited" as the item to buy; the surrounding
                    // activity?.let skips the call while the fragment is detached.
                    mViewModel!!.billingClientManager.purchaseItem(
                        it as Activity,
                        "unlimited"
                    )
                }
            }
        }
        // Removed again in onDestroyView.
        mViewModel!!.billingClientManager.addCallBack(this)
        // Sets visibility from the current subscription type right away rather than waiting for a
        // callback.
        updatePurchaseState()
    }

    /**
     * Only UNLIMITED hides layoutPurchase and shows tvUnlocked, and every other type does the
     * reverse; nothing changes while no activity is attached.
     */
    private fun updatePurchaseState() {
        activity?.let {
            if (mViewModel!!.billingClientManager.getSubscriptionType() == SubscriptionType.UNLIMITED) {
                binding.layoutPurchase?.visibility = View.GONE
                binding.tvUnlocked?.visibility = View.VISIBLE
            }else {
                binding.layoutPurchase?.visibility = View.VISIBLE
                binding.tvUnlocked?.visibility = View.GONE
            }
        }
    }

    /**
     * Ignores the passed type and re-reads it from billingClientManager.
     */
    override fun onUpdatedPurchaseState(subscriptionType: SubscriptionType) {
        updatePurchaseState()
    }
}
