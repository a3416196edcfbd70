/*
 * Hosts a five-page settings area in a ViewPager driven by a sliding tab strip, where each page
 * selection updates the header title, shows or hides the keyboard and hands the position to the
 * ViewModel for analytics. MoreViewModel switches pages back through the MoreNavigator methods
 * implemented here, each jumping to a fixed index from the companion constants without animation.
 * Status bar, navigation bar and header colors are re-read from SharedPreferenceHelper on every
 * resume, and tab font sizes at setup and in changeSetting. Touch dispatch also watches short taps
 * so the keyboard can be dismissed when tapping away from a focused text field.
 */
package com.obrerix.ui.more

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.garretro.android.BuildConfig
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivityMoreBinding
import com.obrerix.base.BaseActivity
import com.obrerix.extension.withDelay
import com.obrerix.model.MenuItem
import com.obrerix.ui.error.ErrorFragment
import com.obrerix.utils.Utils
import com.obrerix.view.SearchView
import com.obrerix.view.WaveView
import com.utils.CommonUtils
import com.utils.KeyboardUtils

class MoreActivity : BaseActivity<ActivityMoreBinding, MoreViewModel>(), MoreNavigator {

    private var mAdapter: MorePagerAdapter? = null
    override fun getLayoutId() = R.layout.activity_more
    override fun getBindingVariable() = BR.viewModel
    override fun getActivityContext() = this
    /**
     * Fetches the ViewModel through the injected factory and registers this activity as its
     * navigator, so ViewModel calls such as showHelp land in the overrides below.
     */
    override fun getViewModel(): MoreViewModel {
        viewModel = ViewModelProviders.of(this, viewFactory)[MoreViewModel::class.java]
        viewModel.setNavigator(this)

        return viewModel
    }

    /**
     * Both the back arrow and the title finish with RESULT_OK and an empty Intent, so the caller
     * sees the same result whichever one is tapped.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        showNavBtnLeft(R.string.icon_arrow_back) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        setNavTitle(R.string.settings) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        setVersionTitle(BuildConfig.VERSION_NAME)
        binding.pager.setDurationScroll(500)

        val fragmentManager = supportFragmentManager

        mAdapter = MorePagerAdapter(fragmentManager)
        // Starts with the lowest page limit and raises it to 4 after 2000 ms; with five pages a
        // limit of 4 keeps every page attached from any position, e.g. from page 0 pages 1 to 4
        // are all retained.
        binding.pager.offscreenPageLimit = 0
        // Add a delay to set the offScreenPageLimit
        withDelay({
                binding.pager.offscreenPageLimit = 4
        }, 2000)

        binding.pager.adapter = mAdapter
        // Order must match the fragment list in MorePagerAdapter, since onPageSelected reads a
        // title by page position; index 2 is labelled invite and shows ShareFragment.
        val menuItems: List<MenuItem> =
                listOf(
                        MenuItem(
                                getString(R.string.icon_settings),
                                getString(R.string.settings)
                        ),
                        MenuItem(
                                getString(R.string.icon_blank_list),
                                getString(R.string.blank)
                        ),
                        MenuItem(
                                getString(R.string.icon_send),
                                getString(R.string.invite)
                        ),
                        MenuItem(
                                getString(R.string.icon_info_outline),
                                getString(R.string.howto)
                        ),
                        MenuItem(
                                getString(R.string.icon_error),
                                getString(R.string.support)
                        )
                )
        binding.slidingTab.setViewPager(binding.pager, menuItems)
        binding.slidingTab.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The blanklist page uses a different title string from its tab label.
                if (position == TAB_BLANKLIST) {
                    setNavTitle(getString(R.string.blanklist))
                } else {
                    setNavTitle(menuItems[position].title)
                }
                // Position 4 is the ErrorFragment page. Every other page hides the keyboard.
                if (position == TAB_ERROR) {
                    runOnUiThread {
                        
                            errorFragment()?.showKeyboard()
                    }
                } else {
                    KeyboardUtils.hideKeyboard(this@MoreActivity)
                }

                // Track tab items clicked log
                viewModel.postEventGoToTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // Show pager if selected tab is set before
        intent?.let {
            // Falls back to TAB_SETTINGS (0) when the caller passed no tab.
            binding.pager.currentItem = it.getIntExtra(EXTRA_SELECTED_TAB, TAB_SETTINGS)
        }

        // Tapping the secondary title opens a fixed web address in whatever app handles
        // ACTION_VIEW.
        findViewById<TextView>(R.id.navTvTitle2).setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://www.vendor.example")
            startActivity(i)
        }
        Utils.updateFontSizes(
                getActivityContext(),
                binding.slidingTab,
                viewModel.sharedPreferenceHelper.settingsFontSizeText()
        )
    }

    /**
     * A stored color of 0 is treated as unset: the status bar then gets colorPrimaryDark and the
     * header views keep their colors. For a set color, light colors switch on dark status bar
     * icons and black header text, while dark ones reset systemUiVisibility to 0, clearing every
     * flag, and use white text; the wave header is tinted to the same color.
     */
    fun updateStatusBarColor() {
        // update the status bar (system bar)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (viewModel.sharedPreferenceHelper.settingColorStatusBar() != 0) {
            window.statusBarColor = viewModel.sharedPreferenceHelper.settingColorStatusBar()

            if (!CommonUtils.isColorDark(viewModel.sharedPreferenceHelper.settingColorStatusBar())) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                binding.contentMain.findViewById<TextView>(R.id.navBtnLeft).setTextColor(Color.BLACK)
                binding.contentMain.findViewById<TextView>(R.id.navTvTitle)
                        .setTextColor(Color.BLACK)
            } else {
                window.decorView.systemUiVisibility = 0
                binding.contentMain.findViewById<TextView>(R.id.navBtnLeft).setTextColor(Color.WHITE)
                binding.contentMain.findViewById<TextView>(R.id.navTvTitle)
                        .setTextColor(Color.WHITE)
            }
            binding.contentMain.findViewById<WaveView>(R.id.viewNav)
                    .setWaveColor(viewModel.sharedPreferenceHelper.settingColorStatusBar())

        } else {
            window.statusBarColor = resources.getColor(com.base.R.color.colorPrimaryDark)
        }
        // The navigation bar is only recolored when a non-zero footer color is stored; otherwise
        // it stays as it was.
        if (viewModel.sharedPreferenceHelper.settingColorStatusBarFooter() != 0) {
            window.navigationBarColor = viewModel.sharedPreferenceHelper.settingColorStatusBarFooter()
        }
    }

    /**
     * Keeps the red, green and blue of the color and swaps in the given alpha, e.g. 0xFF336699
     * with alpha 128 gives 0x80336699.
     */
    fun getColorWithAlpha(yourColor: Int, alpha: Int): Int {
        val r = Color.red(yourColor)
        val b = Color.blue(yourColor)
        val g = Color.green(yourColor)
        return Color.argb(alpha, r, g, b)
    }

    override fun showSetting() {
        binding.pager.setCurrentItem(TAB_SETTINGS, false)
        KeyboardUtils.hideKeyboard(this)
    }

    override fun showBlanklist() {
        binding.pager.setCurrentItem(TAB_BLANKLIST, false)
        KeyboardUtils.hideKeyboard(this)
    }
    override fun showPurchase() {
        binding.pager.setCurrentItem(TAB_PURCHASE, false)
        KeyboardUtils.hideKeyboard(this)
    }

    override fun showShare() {
        binding.pager.setCurrentItem(TAB_SHARE, false)
        KeyboardUtils.hideKeyboard(this)
    }

    override fun showHelp() {
        binding.pager.setCurrentItem(TAB_HELP, false)
        KeyboardUtils.hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so colors changed on another screen apply once this one is shown
        // again.
        updateStatusBarColor()
    }

    override fun changeSetting() {
        Utils.updateFontSizes(
            getActivityContext(),
            binding.slidingTab,
            viewModel.sharedPreferenceHelper.settingsFontSizeText()
        )
    }

    /**
     * The section index is applied in a pager post so it runs after the page switch has been
     * processed; a negative index, as MoreViewModel.showError sends, skips it. The title is set at
     * once and only if errorFragment() already returns a fragment with a view, otherwise it is not
     * applied.
     */
    override fun showError(selectedSectionIndex: Int, title: String) {
        binding.pager.setCurrentItem(TAB_ERROR, false)
        KeyboardUtils.hideKeyboard(this)
        if (selectedSectionIndex >= 0) binding.pager.post{
            errorFragment()?.setSelectedSectionIndex(selectedSectionIndex)
        }
        if (title.isNotEmpty() ) errorFragment()?.setTitle(title)
    }

    // The ErrorFragment the pager has attached, a restored one too, once its view exists; else null.
    private fun errorFragment(): ErrorFragment? =
        supportFragmentManager.fragments.filterIsInstance<ErrorFragment>().firstOrNull { it.view != null }

    // Hide key board when touch outside EditText and SearchView
    private var touchDownTime: Long = 0
    /**
     * Only taps of at most 150 ms between down and up count. When an EditText holds focus, its
     * on-screen bounds are measured, widened to the SearchView when that is its grandparent, and
     * the keyboard is hidden if the raw touch point falls outside, e.g. a field at (100,200) sized
     * 300x50 covers x 100..399 and y 200..249, so a tap at (50,220) hides it. Focus is cleared on
     * every such tap, inside or outside. The event is always passed on to super.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action) {
            MotionEvent.ACTION_DOWN -> touchDownTime = SystemClock.elapsedRealtime()
            MotionEvent.ACTION_UP -> {
                if ((SystemClock.elapsedRealtime() - touchDownTime) <= 150) {
                    var currentFocusedView = currentFocus
                    if (currentFocusedView != null && currentFocusedView is EditText) {
                        val r = Rect()
                        val location = IntArray(2)
                        if (currentFocusedView?.parent?.parent is SearchView) currentFocusedView = currentFocusedView?.parent?.parent as View
                        currentFocusedView?.getLocationOnScreen(location)
                        r.set(
                                location[0],
                                location[1],
                                location[0] + currentFocusedView?.width!!,
                                location[1] + currentFocusedView?.height!!
                        )
                        if (!r.contains(event?.rawX!!.toInt(), event.rawY.toInt())) {
                            KeyboardUtils.hideKeyboard(this)
                        }
                        currentFocusedView?.clearFocus()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
    companion object {
        /**
         * Intent key read in updateUI to pick the first page shown.
         */
        const val EXTRA_SELECTED_TAB = "selected_tabs"
        /**
         * Indices 0 to 4 match the fragment order in MorePagerAdapter.
         */
        const val TAB_SETTINGS = 0
        const val TAB_BLANKLIST = 1
        const val TAB_SHARE = 2
        const val TAB_HELP = 3
        const val TAB_ERROR = 4
        const val TAB_PURCHASE = 5
    }
}
