/*
 * Shows the terms of use as twenty sections: a list of tappable section titles, and a list of full
 * sections inside a scrolling container. getViewModel fetches the view model, stores it and
 * registers this screen as its navigator. updateUI reads status-bar settings through
 * viewModelInstance, so getViewModel must have stored the model first. Both adapters get the same
 * list object, so a header's position is also the index of its section in the content list.
 * Tapping a header scrolls the container to that section.
 */
package com.obrerix.ui.termsofuse

import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.OnItemClickListener
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivityTermsOfUseBinding
import com.obrerix.PhoneTagsApp
import com.obrerix.base.BaseActivity
import com.obrerix.model.TermsOfUseItem

class TermsOfUseActivity :
    BaseActivity<ActivityTermsOfUseBinding, TermsOfUseViewModel>(),
    TermsOfUseNavigator {
    /**
     * Delegates to the inherited viewModel property through a property reference, so reading or
     * assigning viewModelInstance reads or writes viewModel itself; there is no separate backing
     * field.
     */
    private var viewModelInstance: TermsOfUseViewModel by this::viewModel
    override fun getLayoutId(): Int = R.layout.activity_terms_of_use
    override fun getBindingVariable(): Int = BR.viewModel

    /**
     * Looks up the activity-scoped TermsOfUseViewModel through viewFactory, writes it into the
     * inherited property via the delegate and sets this activity as its navigator.
     * ViewModelProviders returns the same instance on later calls for this activity, so calling
     * again only re-registers the navigator on the existing model.
     */
    override fun getViewModel(): TermsOfUseViewModel
        {
            viewModelInstance =
                ViewModelProviders.of(this, viewFactory).get(TermsOfUseViewModel::class.java)
            viewModelInstance.setNavigator(this)
            return viewModelInstance
        }

    /**
     * This property initializer runs while the activity object is constructed, before it has a
     * context of its own, so the strings come from PhoneTagsApp.instance. Entry N pairs header
     * string N with content string N, parsed from HTML into styled text, and list order is section
     * order in both lists.
     */
    private val TERMS_OF_USE_ITEMS: ArrayList<TermsOfUseItem> = arrayListOf(
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header1),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content1)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header2),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content2)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header3),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content3)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header4),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content4)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header5),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content5)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header6),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content6)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header7),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content7)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header8),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content8)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header9),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content9)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header10),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content10)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header11),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content11)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header12),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content12)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header13),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content13)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header14),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content14)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header15),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content15)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header16),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content16)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header17),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content17)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header18),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content18)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header19),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content19)
            ),
        ),
        TermsOfUseItem(
            PhoneTagsApp.instance.getString(R.string.terms_of_use_header20),
            Html.fromHtml(
                PhoneTagsApp.instance.getString(R.string.terms_of_use_content20)
            ),
        ),
    )

    override fun updateUI(savedInstanceState: Bundle?) {
        showNavBtnLeft(R.string.icon_arrow_back) { finish() }
        setNavTitle(R.string.terms_of_use)
        // A value of 0 is treated as no colour and leaves the window's default; any other value is
        // applied. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first because the window paints
        // statusBarColor only when it draws the system bar background itself.
        if (viewModelInstance.sharedPreferenceHelper.settingColorStatusBar() != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor =
                viewModelInstance.sharedPreferenceHelper.settingColorStatusBar()
        }
        binding.rcHeader.layoutManager = LinearLayoutManager(this)
        binding.rcHeader.layoutManager?.isAutoMeasureEnabled = true
        // Receives the same TERMS_OF_USE_ITEMS instance as the content list, so the position
        // handed to the click listener indexes both lists.
        binding.rcHeader.adapter =
            TermsOfUseHeaderAdapter(
                TERMS_OF_USE_ITEMS,
                object : OnItemClickListener<TermsOfUseItem> {
                    // The target y is rcContent's top within the scroll content plus the tapped
                    // row's top within rcContent, and x stays 0. Tapping the third header gives
                    // position 2; if rcContent starts at 400 px and its child 2 starts at 1200 px,
                    // the view scrolls to 1600 px.
                    override fun onItemClickListener(item: TermsOfUseItem, position: Int) {
                        // Scroll the content to the section matching the tapped header
                        binding.scrContent.smoothScrollTo(0, binding.rcContent.top + binding.rcContent.getChildAt(position).top)
                    }
                },
            )
        binding.rcContent.layoutManager = LinearLayoutManager(this)
        // The header tap finds its target row with getChildAt(position), so each child index must
        // equal its adapter position. Auto-measure lets this list take the height of all its rows.
        binding.rcContent.layoutManager?.isAutoMeasureEnabled = true
        binding.rcContent.adapter = TermsOfUseAdapter(TERMS_OF_USE_ITEMS)
    }
}
