/*
 * Shows a privacy policy as two lists built from the same ten title and content pairs. Tapping a
 * title in the header list scrolls the surrounding scroll view to the matching section in the
 * content list. The pairs are built once, when the activity is constructed, from string resources,
 * and each content string is parsed as HTML. updateUI sets up the navigation bar and an optional
 * status bar color, then attaches an adapter to each list. It reads the viewModel field, so
 * getViewModel must have run before it.
 */
package com.obrerix.ui.privacypolicy

import android.os.Bundle
import android.text.Html
import android.view.WindowManager

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.OnItemClickListener
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivityPrivacyPolicyBinding
import com.obrerix.PhoneTagsApp
import com.obrerix.base.BaseActivity
import com.obrerix.model.PrivacyPolicyItem

class PrivacyPolicyActivity : BaseActivity<ActivityPrivacyPolicyBinding, PrivacyPolicyViewModel>(), PrivacyPolicyNavigator {

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_policy
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * Gets the view model from the injected factory and stores it in the viewModel field, which
     * updateUI reads later. It then registers this activity as the view model's navigator.
     */
    override fun getViewModel(): PrivacyPolicyViewModel {
        viewModel = ViewModelProviders.of(this, viewFactory).get(PrivacyPolicyViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    /**
     * Built during instance initialization, so strings are read through the application singleton,
     * not this activity. That instance must therefore exist before the activity is constructed.
     * Both adapters receive this same list, so header index i always refers to content row i.
     * Reordering or removing entries changes both lists together. Html.fromHtml turns the markup
     * into styled text, which keeps links that the content rows make clickable.
     */
    private val PRIVACY_POLICY_ITEMS = arrayListOf(
        PrivacyPolicyItem(
            PhoneTagsApp.getInstance().getString(R.string.privacy_policy_header1),
            Html.fromHtml(
                PhoneTagsApp.getInstance().getString(R.string.privacy_policy_content1)
            )
        ),
        PrivacyPolicyItem(
            PhoneTagsApp.getInstance().getString(R.string.privacy_policy_header2),
            Html.fromHtml(
                PhoneTagsApp.getInstance().getString(R.string.privacy_policy_content2)
            )
        ),
        PrivacyPolicyItem(
            PhoneTagsApp.getInstance().getString(R.string.privacy_policy_header3),
            Html.fromHtml(
                PhoneTagsApp.getInstance().getString(R.string.privacy_policy_content3)
            )
        ),
        PrivacyPolicyItem(
            PhoneTagsApp.getInstance().getString(R.string.privacy_policy_header4),
            Html.fromHtml(
                PhoneTagsApp.getInstance().getString(R.string.privacy_policy_content4)
            )
        ),
        PrivacyPolicyItem(
            PhoneTagsApp.getInstance().getString(R.string.privacy_policy_header5),
            Html.fromHtml(
                PhoneTagsApp.getInstance().getString(R.string.privacy_policy_content5)
            )
        ),
        PrivacyPolicyItem(
            PhoneTagsApp.getInstance().getString(R.string.privacy_policy_header6),
            Html.fromHtml(
                PhoneTagsApp.getInstance().getString(R.string.privacy_policy_content6)
            )
        ),
        PrivacyPolicyItem(
            PhoneTagsApp.getInstance().getString(R.string.privacy_policy_header7),
            Html.fromHtml(
                PhoneTagsApp.getInstance().getString(R.string.privacy_policy_content7)
            )
        ),
        PrivacyPolicyItem(
            PhoneTagsApp.getInstance().getString(R.string.privacy_policy_header8),
            Html.fromHtml(
                PhoneTagsApp.getInstance().getString(R.string.privacy_policy_content8)
            )
        ),
        PrivacyPolicyItem(
            PhoneTagsApp.getInstance().getString(R.string.privacy_policy_header9),
            Html.fromHtml(
                PhoneTagsApp.getInstance().getString(R.string.privacy_policy_content9)
            )
        ),
        PrivacyPolicyItem(
            PhoneTagsApp.getInstance().getString(R.string.privacy_policy_header10),
            Html.fromHtml(
                PhoneTagsApp.getInstance().getString(R.string.privacy_policy_content10)
            )
        )
    )

    override fun updateUI(savedInstanceState: Bundle?) {
        showNavBtnLeft(R.string.icon_arrow_back) { finish() }
        setNavTitle(R.string.privacy_policy)
        // A stored value of 0 means no custom color, and the system default is kept. Any other
        // value becomes the status bar color. Before that, the window must be flagged to draw the
        // system bar background, or the color assignment has no visible effect.
        if (viewModel.getSharedPreferenceHelper().settingColorStatusBar() != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = viewModel.getSharedPreferenceHelper().settingColorStatusBar()
        }
        // The header list is stacked vertically. Auto-measure lets the list size itself to its
        // items inside the layout.
        binding.rcHeader.layoutManager = LinearLayoutManager(this)
        binding.rcHeader.layoutManager?.isAutoMeasureEnabled = true
        binding.rcHeader.adapter =
            PrivacyPolicyHeaderAdapter(PRIVACY_POLICY_ITEMS, object : OnItemClickListener<PrivacyPolicyItem> {
                // The target offset is the content list's top within the scroll view plus the top
                // of the content row at the same index. For example, rcContent.top 400 and row top
                // 1200 scroll to y 1600. This relies on the content list having laid out a child
                // view for that index.
                override fun onItemClickListener(item: PrivacyPolicyItem, position: Int) {
                    // Scroll the content to the section matching the tapped header
                    binding.scrContent.smoothScrollTo(0, binding.rcContent.top + binding.rcContent.getChildAt(position).top)
                }
            })
        // The content list uses the same vertical, auto-measured setup as the header list. Its
        // rows are the scroll targets for header taps.
        binding.rcContent.layoutManager = LinearLayoutManager(this)
        binding.rcContent.layoutManager?.isAutoMeasureEnabled = true
        binding.rcContent.adapter = PrivacyPolicyAdapter(PRIVACY_POLICY_ITEMS)
    }
}
