package com.obrerix.ui.settings

import android.Manifest
import android.content.res.Configuration
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import com.garretro.android.R
import com.garretro.android.databinding.FragmentSettingsBinding
import com.google.android.material.card.MaterialCardView
import com.obrerix.base.BaseFragment
import com.obrerix.di.module.BillingClientManager
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.model.QuickMsgGroup
import com.obrerix.model.QuickMsgItem
import com.obrerix.ui.editquicktag.EditQuickTagActivity
import com.obrerix.ui.help.HelpAdapter
import com.obrerix.utils.SubscriptionType
import com.obrerix.utils.ThemeType
import com.utils.StringUtils

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsFragmentViewModel>(), SettingsFragmentNavigator, BillingClientManager.Callback {

    private var isSetColor = false
    private var listGroupMessage: ArrayList<QuickMsgGroup>? = null
    private var themeStyleSelected: TextView? = null
    private var currentOrientation: Int = Configuration.ORIENTATION_PORTRAIT
    private var resultCount = -1

    private var bundle: Bundle? = null

    override fun onLoadQuickMsg(data: LiveData<List<QuickMsgItem>>) {
        data.observe(this) { quickMsgList ->
            listGroupMessage = ArrayList()
            val listGroupName = ArrayList<String>()
            // Rebuilt from scratch on every emission, so a changed list never leaves stale groups.
            // Sorting first means each group takes its icon from the first item of that topic in
            // comparator order.
            quickMsgList.sortedWith(QuickMsgSortComparator()).forEach { itemChild ->
                if (!listGroupName.contains(itemChild.topicName)) {
                    listGroupName.add(itemChild.topicName)
                    listGroupMessage?.add(QuickMsgGroup(itemChild.topicName, itemChild.icon, false))
                }
            }
        }
    }

    override fun hasLocationPermission(): Boolean {
        // Both coarse and fine must be granted. getActivity()!! throws if the fragment is
        // detached.
        return ActivityCompat.checkSelfPermission(getActivity()!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity()!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestLocationPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 100)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 100 must match the request code used in requestLocationPermission.
        if (requestCode == 100) {
            // Checks the actual permission state rather than grantResults. A denial leaves the
            // distance setting unchanged.
            if (hasLocationPermission()) {
                viewModel.sharedPreferenceHelper.saveSettingsAddressFormIsShowDistance(true)
                updateUISettings(true)
            }
        }
    }

    override fun showQuickTagEditor() {
        startActivity(Intent(activity, EditQuickTagActivity::class.java))
    }

    override fun onUpdatedPurchaseState(subscriptionType: SubscriptionType) {
        updateUISettings(false)
    }

    private fun highlightText(viewGroup: ViewGroup, searchKey: String) {
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            // Hidden views and their whole subtrees are neither highlighted nor counted in
            // resultCount.
            if (view.visibility == View.VISIBLE) {
                if (view is ViewGroup) {
                    highlightText(view, searchKey)
                } else {
                    if (view is TextView) {
                        val spanText = view.text.toString()
                        // Setting the plain String drops any spans from an earlier search, which
                        // clears old highlights.
                        if (searchKey.isBlank()) {
                            view.setText(spanText)
                        } else {
                            val spannableBuilder = getHighlightedWord(spanText, searchKey, view)
                            view.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
                        }
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Other configuration changes are ignored. The view model and binding are updated before
        // the settings UI and seek bars are rebuilt for the new orientation.
        if (currentOrientation != newConfig.orientation) {
            currentOrientation = newConfig.orientation
            viewModel.showSettingLandscapeOrPortrait(currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
            binding.isLandscape = currentOrientation == Configuration.ORIENTATION_LANDSCAPE
            updateUISettings(true)
            initRecordSeekBar()
            initToolbarHeaderSeekbar()
            initSMSSeekbar()
        }
    }

    private fun getHighlightedWord(text: String, searchKey: String, textview: TextView): SpannableString {
        val indexes: List<Int> = StringUtils.findWord(text, searchKey, true)
        val spannableString = SpannableString(text)
        if (indexes.isNotEmpty()) {
            // Adds to the running total across every TextView visited, starting from the field's
            // initial value.
            resultCount += indexes.size
            for (index in indexes) {
                // Each span covers searchKey.length characters from the match start. For example,
                // key "dist" in "Show distance" with index 5 highlights characters 5 to 9.
                spannableString.setSpan(
                    BackgroundColorSpan(HelpAdapter.HIGHLIGHT_COLOR),
                    index, index + searchKey.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }


    private fun openUrl(url: String) {
        // startActivity throws ActivityNotFoundException when no app can handle the URL.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    private fun initTagsLayout() {
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeDefault).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("DEFAULT")
            // Resets the previously selected label to the regular typeface before the new label is
            // recorded. Every theme button repeats this step.
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemeDefault)

            // Only the default theme also overwrites the three recent colour history entries.
            viewModel.sharedPreferenceHelper.saveSettingsColorColorHistoryRecent1(Color.parseColor("#FF7575"))
            viewModel.sharedPreferenceHelper.saveSettingsColorColorHistoryRecent2(Color.parseColor("#61cf16"))
            viewModel.sharedPreferenceHelper.saveSettingsColorColorHistoryRecent3(Color.parseColor("#197DF5"))

            // isSetColor must be set before updateUI so the refresh sees that a theme was just
            // chosen.
            isSetColor = true
            updateUI(bundle)
        }

        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeCoral).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("CORAL")
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemeCoral)
            isSetColor = true
            updateUI(bundle)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemePurple).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("PURPLE")
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemePurple)
            isSetColor = true
            updateUI(bundle)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeApple).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("APPLE")
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemeApple)
            isSetColor = true
            updateUI(bundle)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeOrange).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("ORANGE")
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemeOrange)
            isSetColor = true
            updateUI(bundle)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemePink).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("PINK")
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemePink)
            isSetColor = true
            updateUI(bundle)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeGreenYlw).setOnClickListener {
            viewModel.sharedPreferenceHelper.setSettingTheme("GREEN_YELLOW")
            themeStyleSelected?.typeface = Typeface.DEFAULT
            themeStyleSelected = binding.viewTagsTheme.findViewById(R.id.tvThemeGreenYlw)
            isSetColor = true
            updateUI(bundle)
        }

        // Long click event reset themes
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeDefault).setOnLongClickEvent {
            // A long click resets the theme, while a short click on the same button only selects
            // it.
            resetTheme(ThemeType.DEFAULT)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeCoral).setOnLongClickEvent {
            resetTheme(ThemeType.CORAL)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemePurple).setOnLongClickEvent {
            resetTheme(ThemeType.PURPLE)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeApple).setOnLongClickEvent {
            resetTheme(ThemeType.APPLE)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeOrange).setOnLongClickEvent {
            resetTheme(ThemeType.ORANGE)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemePink).setOnLongClickEvent {
            resetTheme(ThemeType.PINK)
        }
        binding.viewTagsTheme.findViewById<MaterialCardView>(R.id.btnThemeGreenYlw).setOnLongClickEvent {
            resetTheme(ThemeType.GREEN_YELLOW)
        }
    }

}
