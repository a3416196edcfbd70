/*
 * Runs the help screen: a scrollable page of sections, a search box that highlights matches in the
 * page text and shows how many it found, links to terms of use and privacy policy, and section
 * scrolls that HelpViewModel triggers through HelpNavigator. A TextWatcher drives the search: it
 * resets resultCount, then highlightText walks layoutHelpContent while getHighlightedWord adds
 * each view's matches, and showResultCount shows the total. Font sizes from the shared preferences
 * are applied at setup and on every resume.
 */
package com.obrerix.ui.help

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.FragmentHelpBinding
import com.obrerix.base.BaseFragment
import com.obrerix.ui.more.MoreActivity
import com.obrerix.ui.privacypolicy.PrivacyPolicyActivity
import com.obrerix.ui.start.StartActivity
import com.obrerix.ui.termsofuse.TermsOfUseActivity
import com.obrerix.utils.Utils
import com.utils.KeyboardUtils
import com.utils.StringUtils

class HelpFragment : BaseFragment<FragmentHelpBinding, HelpViewModel>(), HelpNavigator {
    var edtSearch: AutoCompleteTextView? = null

    /**
     * -1 hides the counter, 0 shows the no-result text, 1 the singular text and any higher value
     * the plural one.
     */
    private var resultCount = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_help
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getActivityContext(): MoreActivity? {
        return activity as MoreActivity?
    }

    override fun getViewModel(): HelpViewModel {
        // Sets the navigator on each call so view-model actions reach this fragment instance.
        viewModel = ViewModelProviders.of(this, viewFactory).get(HelpViewModel::class.java)
        viewModel.navigator = this
        return viewModel
    }

    override fun onResume() {
        super.onResume()

        // Reapplies the saved font size on return to the screen; the non-null assertion needs the
        // fragment attached to a MoreActivity.
        Utils.updateFontSizes(getActivityContext()!!, binding.viewParent, viewModel.sharedPreferenceHelper.settingsFontSizeText())
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        showResultCount(resultCount)

        edtSearch = binding.layoutEdtSearch.findViewById(com.garretro.android.staging.R.id.edtSearch)
        edtSearch?.let { editText ->
            editText.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Counting restarts at zero on every edit because getHighlightedWord adds to
                    // resultCount rather than setting it.
                    resultCount = 0
                    val keyword = edtSearch?.text.toString().trim()
                    highlightText(binding.layoutHelpContent, keyword)
                    // A blank query leaves the count at 0, but the counter must be hidden, so -1
                    // replaces it; highlightText has already restored the plain text.
                    if (keyword.isBlank())
                        resultCount = -1

                    showResultCount(resultCount)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Shows the delete icon only while the field holds text.
                    binding.layoutEdtSearch.findViewById<TextView>(R.id.icDelete).visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                }

            })
        }

        edtSearch?.apply {
            // Any editor action only closes the keyboard and consumes the event; the search
            // already ran on each text change.
            setOnEditorActionListener { _, _, _ ->
                activity?.let { KeyboardUtils.hideKeyboard(it) }
                true
            }
        }

        edtSearch?.hint = getString(R.string.help_search_hint_1)
        binding.layoutEdtSearch.findViewById<TextView>(R.id.icDelete).setOnClickListener {
            // Clearing the text fires the watcher, which removes the highlights and hides the
            // counter.
            edtSearch?.setText("")
        }

        binding.layoutEdtSearch.findViewById<TextView>(R.id.icSearch).setOnClickListener {
            KeyboardUtils.forceShowKeyboard(edtSearch!!)
        }

        binding.btnFeedback.visibility = View.GONE
        binding.btnFeedback.setOnClickListener {
            (activity as MoreActivity?)?.showError(-1)
        }
        binding.tvTermsOfUse.setOnClickListener {
            startActivity(Intent(activity, TermsOfUseActivity::class.java))
        }
        binding.tvFeedback.setOnClickListener {
            (activity as MoreActivity?)?.showError(-1)
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
        }

        Utils.updateFontSizes(getActivityContext()!!, binding.viewParent, viewModel.sharedPreferenceHelper.settingsFontSizeText())
    }

    override fun goToMainViewContent() {
        // View.top is relative to the parent, so the section's offset is added to
        // layoutHelpContent's top to form the scroll target; each goTo method below uses the same
        // sum.
        binding.scrollView.smoothScrollTo(0, binding.layoutHelpContent.top + binding.layoutHelpMainView.top)
    }

    override fun goToAppointmentAndNoteContent() {
        binding.scrollView.smoothScrollTo(0, binding.layoutHelpContent.top + binding.layoutHelpAppointment.top)
    }

    override fun goToTaskbarContent() {
        binding.scrollView.smoothScrollTo(0, binding.layoutHelpContent.top + binding.layoutHelpTaskbar.top)
    }

    override fun goToQuicktagsContent() {
        binding.scrollView.smoothScrollTo(0, binding.layoutHelpContent.top + binding.layoutHelpQuicktags.top)
    }

    override fun goToShareContent() {
        binding.scrollView.smoothScrollTo(0, binding.layoutHelpContent.top + binding.layoutHelpShare.top)
    }

    override fun goToMainErrorContent() {
        binding.scrollView.smoothScrollTo(0, binding.layoutHelpContent.top + binding.layoutHelpError.top)
    }

    override fun goToMainDemoContent() {
        // Unlike the other targets this leaves the screen, starting StartActivity with the isDemo
        // extra set to true.
        val intent = Intent(context, StartActivity::class.java)
        intent.putExtra("isDemo", true)
        activity?.startActivity(intent)
    }

    private fun showResultCount(count: Int) {
        // INVISIBLE rather than GONE keeps the counter's space, so the layout does not shift as
        // searches start and end.
        binding.tvResultCount.visibility = if (count < 0) View.INVISIBLE else View.VISIBLE
        binding.tvResultCount.text = when {
            count == 0 -> getString(R.string.no_result)
            count == 1 -> getString(R.string.search_result, count.toString())
            else -> getString(R.string.search_results, count.toString())
        }
    }

    // Walks the view tree and highlights every match of searchKey in its TextViews
    private fun highlightText(viewGroup: ViewGroup, searchKey: String) {
        // Children that are not VISIBLE are skipped, so their text is neither highlighted nor
        // counted.
        for (i in 0 until viewGroup.childCount) {
            val isShow = viewGroup.getChildAt(i).visibility == View.VISIBLE
            if (isShow) {
                val v = viewGroup.getChildAt(i)

                if (v is ViewGroup) {
                    highlightText(v, searchKey)
                } else if (v is TextView) {
                    // toString drops any earlier spans, so each pass starts from plain text and
                    // old highlights disappear.
                    val text = v.getText().toString()
                    if (searchKey.isBlank()) {
                        v.text = text
                    } else {
                        val span = getHighlightedWord(text, searchKey)

                        v.setText(span, TextView.BufferType.SPANNABLE)
                    }
                }
            }

        }
    }

    private fun getHighlightedWord(text: String, searchKey: String): SpannableString {
        // Adds this view's match count to resultCount as a side effect; matches at offsets 4 and
        // 17 add 2, and each span covers searchKey.length characters from its offset.
        val indexes = StringUtils.findWord(text, searchKey, true)
        val spannable = SpannableString(text)
        if (indexes.isNotEmpty()) {
            resultCount += indexes.size
            for (i in indexes) {
                val cs = BackgroundColorSpan(HelpAdapter.HIGHLIGHT_COLOR)
                spannable.setSpan(cs, i, i + searchKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannable
    }
}
