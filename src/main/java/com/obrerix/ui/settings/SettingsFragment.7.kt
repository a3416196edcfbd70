package com.obrerix.ui.settings

import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.garretro.android.R
import com.garretro.android.databinding.FragmentSettingsBinding
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.obrerix.base.BaseFragment
import com.obrerix.di.module.BillingClientManager
import com.obrerix.model.QuickMsgGroup
import com.obrerix.utils.ThemeType
import com.obrerix.utils.ThemeUtils
import java.util.Locale

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsFragmentViewModel>(),
    SettingsFragmentNavigator, BillingClientManager.Callback {
    private var bundle: Bundle? = null

    private var isSetColor = false

    /**
     * The number passed with each star is the key its color is saved under, and the keys do not
     * follow button order: btnStar1 to btnStar4 use 7 to 10, and btnStar5 to btnStar10 use 3, 4,
     * 1, 2, 5, 6. Reordering these calls changes which saved color a star edits.
     */
    private fun initQuickTagsLayout() {
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar1).setOnClickListener {
            changeQuickTagsColor(it, 7)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar2).setOnClickListener {
            changeQuickTagsColor(it, 8)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar3).setOnClickListener {
            changeQuickTagsColor(it, 9)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar4).setOnClickListener {
            changeQuickTagsColor(it, 10)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar5).setOnClickListener {
            changeQuickTagsColor(it, 3)
        }

        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar6).setOnClickListener {
            changeQuickTagsColor(it, 4)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar7).setOnClickListener {
            changeQuickTagsColor(it, 1)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar8).setOnClickListener {
            changeQuickTagsColor(it, 2)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar9).setOnClickListener {
            changeQuickTagsColor(it, 5)
        }
        binding.viewQuicktagColors.findViewById<TextView>(R.id.btnStar10).setOnClickListener {
            changeQuickTagsColor(it, 6)
        }
    }

    /**
     * view must be a TextView or the cast throws. The picker starts from its current text color.
     * Only Ok recolors the view and saves the color under quickTagId; Cancel leaves both
     * unchanged.
     */
    private fun changeQuickTagsColor(view: View, quickTagId: Int) {
        ColorPickerDialogBuilder
            .with(requireContext())
            .setTitle("Choose color")
            .initialColor((view as TextView).currentTextColor)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setPositiveButton("Ok") { dialog, selectedColor, integers ->
                view.setTextColor(selectedColor)
                viewModel.sharedPreferenceHelper.saveSettingsThemeColorQuickTags(
                    quickTagId,
                    selectedColor
                )
            }
            .setNegativeButton("Cancel") { dialog, which ->

            }
            .build()
            .show()
    }

    /**
     * GONE hides the viewStar1 and viewStar2 rows without keeping their space, so the other rows
     * close up when the more-item setting is off.
     */
    private fun updateViewColorQuicktags() {
        if (viewModel.sharedPreferenceHelper.settingQuicktagMoreItem()) {
            binding.viewQuicktagColors.findViewById<LinearLayout>(R.id.viewStar1).visibility =
                View.VISIBLE
            binding.viewQuicktagColors.findViewById<LinearLayout>(R.id.viewStar2).visibility =
                View.VISIBLE
        } else {
            binding.viewQuicktagColors.findViewById<LinearLayout>(R.id.viewStar1).visibility =
                View.GONE
            binding.viewQuicktagColors.findViewById<LinearLayout>(R.id.viewStar2).visibility =
                View.GONE
        }
    }

    private fun resetTheme(type: ThemeType) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val first = requireContext().getString(R.string.restore_default_capsule)
        // Capitalizes the enum name, so NIGHT_MODE becomes "Night_mode". Locale.ROOT keeps the
        // casing the same on every device language.
        val txtc =
            type.name.substring(0, 1)
                .toUpperCase(Locale.ROOT) + type.name.substring(1).toLowerCase(Locale.ROOT)
        val s = SpannableString(first + "\n\n" + txtc)
        // The span starts at first.length, so the blank lines and the theme name take the theme's
        // color and the prompt text keeps the default color.
        s.setSpan(ForegroundColorSpan(ThemeUtils.getThemeColor(type)), first.length,
            s.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // With cancelable set to false, the dialog closes only through a button. The reset runs
        // only from the btn_continue button, which is set as the negative button.
        dialogBuilder.setMessage(s)
            // if the dialog is cancelable
            .setCancelable(false)
            // positive button text and action
            .setPositiveButton(getString(R.string.cancel)) { dialog, id ->
                dialog.dismiss()
            }// negative button text and action
            .setNegativeButton(getString(R.string.btn_continue)) { dialog, id ->
                ThemeUtils.resetThemeSetting(requireContext(), type)
                // Set before updateUI(bundle) runs; bundle may still be null.
                isSetColor = true
                updateUI(bundle)
                dialog.dismiss()
            }
        // create dialog box
        val alert = dialogBuilder.create()
        // set title for alert dialog box
        alert.setTitle(getString(com.hbb20.R.string.app_name))
        // show alert dialog
        alert.show()
    }

    /*
    * Builds a single-line text view showing the group name
    * */
    private fun generateWebLinkTextView(item: QuickMsgGroup): TextView {
        val txtTemp = TextView(requireContext())
        val typefaceText: Typeface? =
            ResourcesCompat.getFont(requireContext(), R.font.sourcesanspro_regular)
        txtTemp.isSingleLine = true
        txtTemp.typeface = typefaceText
        // getDimension already returns pixels, so the size is applied as PX to avoid scaling it a
        // second time.
        txtTemp.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            requireContext().resources.getDimension(R.dimen.text_size_16)
        )
        txtTemp.gravity = Gravity.CENTER_VERTICAL
        txtTemp.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorTextPrimary
            )
        )
        txtTemp.text = item.groupName
        val tempLL = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val padding = requireContext().resources.getDimensionPixelSize(R.dimen.padding_small)
        val paddingHorizontal =
            requireContext().resources.getDimensionPixelSize(R.dimen.padding_thin)
        txtTemp.setPadding(
            paddingHorizontal,
            padding,
            paddingHorizontal,
            padding
        )
        // These are LinearLayout params, so the view is meant to be added to a LinearLayout, where
        // it fills the width.
        txtTemp.layoutParams = tempLL
        return txtTemp
    }

}
