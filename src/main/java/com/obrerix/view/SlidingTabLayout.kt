/*
 * Builds a row of menu tabs, one per MenuItem, inside a FrameLayout and keeps them in step with a
 * ViewPager. The constructor reads styled attributes and sets up a single SlidingTabStrip child
 * that holds the tabs, with one indicator color and one divider color for every position.
 * setViewPager rebuilds the tabs and registers an inner page-change listener. That listener passes
 * scroll progress to the strip, marks the tab at the selected page as selected and forwards each
 * event to the listener given to setOnPageChangeListener. A tab click goes the other way and sets
 * the pager's current item to that tab's index.
 */
package com.obrerix.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.garretro.android.R
import com.obrerix.model.MenuItem

class SlidingTabLayout:
    FrameLayout {
    /**
     * The pager from the last setViewPager call; click handling and tab building dereference it
     * with !!, so they need a pager to have been set.
     */
    private var mViewPager: ViewPager? = null
    private var mViewPagerPageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Kept so the next setViewPager call can detach it from the old pager before attaching a new
     * one, so a pager never holds two of these listeners.
     */
    private var mInternalPagerListener: ViewPager.OnPageChangeListener? = null
    /**
     * Tab layout and child ids default here, can be overridden by XML attributes, then by
     * setCustomTabView; the icon and title ids must name TextViews in that layout.
     */
    private var mTabViewLayoutId = R.layout.item_menu
    private var mTabViewIconId = R.id.tvMenuIcon
    private var mTabViewTitleId = R.id.tvMenuTitle
    private val mTabStrip: SlidingTabStrip
    private val mTitleOffset: Int
    private var mIndicatorColor = 0
    private var mIndicatorThickness = 0
    private var mDividerHeight = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle) {
        isHorizontalScrollBarEnabled = false
        val density = resources.displayMetrics.density
        // For example, density 2.0 gives 24 * 2.0 = 48 px.
        mTitleOffset = (TITLE_OFFSET_DIPS * resources.displayMetrics.density).toInt()
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout)
        mTabViewLayoutId = a.getResourceId(R.styleable.SlidingTabLayout_stl_tabLayout, R.layout.item_menu)
        mTabViewIconId = a.getResourceId(R.styleable.SlidingTabLayout_stl_tabViewIcon, R.id.tvMenuIcon)
        mTabViewTitleId = a.getResourceId(R.styleable.SlidingTabLayout_stl_tabViewTitle, R.id.tvMenuTitle)
        // The default is 2 dp, for example 6 px at density 3.0.
        mIndicatorThickness = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_stl_indicatorThickness, (2 * density).toInt())
        // These locals are captured by the colorizer below, so every position gets the same
        // indicator and divider color.
        val indicatorColor = a.getColor(R.styleable.SlidingTabLayout_stl_indicatorColor, Color.DKGRAY)
        val dividerColor = a.getColor(R.styleable.SlidingTabLayout_stl_dividerColor, Color.LTGRAY)
        mDividerHeight = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_stl_dividerHeight, 0)
        val bottomColor = a.getColor(R.styleable.SlidingTabLayout_stl_bottomColor, Color.LTGRAY)
        val bottomHeight = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_stl_bottomHeight, 0)
        // All attribute reads must come before this, since a recycled TypedArray must not be read.
        a.recycle()

        // Now create the tab strip
        mTabStrip = SlidingTabStrip(context)
        mTabStrip!!.setBottomColor(bottomColor)
        mTabStrip!!.setBottomThickness(bottomHeight)
        mTabStrip!!.setIndicatorThickness(mIndicatorThickness)
        mTabStrip!!.setDividerThickness(mDividerHeight)
        // setCustomTabColorizer or setSelectedIndicatorColors on this layout can replace these
        // fixed colors later.
        mTabStrip!!.setCustomTabColorizer(object : TabColorizer {
            override fun getIndicatorColor(position: Int): Int {
                return indicatorColor
            }

            override fun getDividerColor(position: Int): Int {
                return dividerColor
            }
        })
        // The strip is the only direct child; tab views are added to the strip, not to this
        // layout.
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Set the custom [TabColorizer] to be used.
     *
     * If you only require simple custmisation then you can use
     * {@link #setSelectedIndicatorColors(int...)} and
     * {@link #setDividerColors(int...)} to achieve
     * similar effects.
     */
    fun setCustomTabColorizer(tabColorizer: TabColorizer?) {
        mTabStrip!!.setCustomTabColorizer(tabColorizer)
    }

    /**
     * Sets the colors to be used for indicating the selected tab. These colors are treated as a
     * circular array. Providing one color will mean that all tabs are indicated with the same color.
     */
    fun setSelectedIndicatorColors(vararg colors: Int) {
        mTabStrip!!.setSelectedIndicatorColors(*colors)
    }

    /**
     * Sets the colors to be used for tab dividers. These colors are treated as a circular array.
     * Providing one color will mean that all tabs are indicated with the same color.
     */
    fun setDividerColors(vararg colors: Int) {
        mTabStrip!!.setDividerColors(*colors)
    }

    /**
     * Set the [ViewPager.OnPageChangeListener] that receives the page change events
     * which this layout forwards from its [ViewPager].
     */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        // The internal listener reads this field at event time, so it may be set before or after
        // setViewPager.
        mViewPagerPageChangeListener = listener
    }

    /**
     * Affects only tabs built afterwards, so call it before setViewPager.
     */
    fun setCustomTabView(layoutResId: Int,
                         iconId: Int,
                         titleId: Int) {
        mTabViewLayoutId = layoutResId
        mTabViewIconId = iconId
        mTabViewTitleId = titleId
    }

    /**
     * Clears the old tabs and unhooks the internal listener from the previous pager first. A null
     * pager leaves the strip empty with no listener, and menuItemList is then ignored.
     */
    fun setViewPager(viewPager: ViewPager?,
                     menuItemList: List<MenuItem>) {
        mTabStrip!!.removeAllViews()
        mInternalPagerListener?.let { mViewPager?.removeOnPageChangeListener(it) }
        mInternalPagerListener = null
        mViewPager = viewPager
        if (viewPager != null) {
            val internalListener = InternalViewPagerListener()
            mInternalPagerListener = internalListener
            viewPager.addOnPageChangeListener(internalListener)
            // Runs after mViewPager is assigned because populateTabStrip reads its currentItem.
            populateTabStrip(menuItemList)
        }
    }

    /**
     * Inflates the view used for a tab from the current tab view layout.
     */
    protected fun createDefaultTabView(context: Context): View {
        // attachToRoot is false, so the inflated tab view itself is returned and the caller adds
        // it; mTabStrip only supplies layout params.
        return LayoutInflater.from(context).inflate(mTabViewLayoutId,
                mTabStrip,
                false)
    }

    private fun populateTabStrip(menuItemList: List<MenuItem>) {
        // One listener serves every tab; it finds the index by comparing the clicked view against
        // the strip's children.
        val tabClickListener = TabClickListener()
        for (i in menuItemList.indices) {
            val tabTitle = menuItemList[i]
            val tabView = createDefaultTabView(context)
            tabView.setOnClickListener(tabClickListener)
            val tvMenuIcon = tabView.findViewById<TextView>(mTabViewIconId)
            val tvMenuTitle = tabView.findViewById<TextView>(mTabViewTitleId)
            // Loads the font with Resources.getFont on API 26 and above, and with ResourcesCompat
            // on older versions.
            val typeFaceIconic = if (android.os.Build.VERSION.SDK_INT >= 26) {
                context.resources.getFont(R.font.material_design_iconic)
            } else {
                ResourcesCompat.getFont(context, R.font.material_design_iconic)
            }
            val typeFaceMaterial = if (android.os.Build.VERSION.SDK_INT >= 26) {
                context.resources.getFont(R.font.materialdesignicons_webfont)
            } else {
                ResourcesCompat.getFont(context, R.font.materialdesignicons_webfont)
            }
            // A title equal to the R.string.blank string gets the materialdesignicons font for its
            // icon text; every other title gets the iconic font.
            if (tabTitle.title == context.resources.getString(R.string.blank)) {
                tvMenuIcon.typeface = typeFaceMaterial
            } else {
                tvMenuIcon.typeface = typeFaceIconic
            }
            tvMenuIcon.text = tabTitle.icon
            tvMenuTitle.text = tabTitle.title
            // Sets the starting selection from the pager's current page; onPageSelected keeps it
            // up to date after that.
            tabView.isSelected = i == mViewPager!!.currentItem
            mTabStrip!!.addView(tabView)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mViewPager != null) {
            // Once attached, aligns with the pager's current page with no partial offset.
            scrollToTab(mViewPager!!.currentItem, 0)
        }
    }

    private fun scrollToTab(tabIndex: Int,
                            positionOffset: Int) {
    }

    /**
     * Allows complete control over the colors drawn in the tab layout. Set with
     * {@link #setCustomTabColorizer(SlidingTabLayout.TabColorizer)}.
     */
    interface TabColorizer {
        /**
         * @return return the color of the indicator used when `position` is selected.
         */
        fun getIndicatorColor(position: Int): Int

        /**
         * @return return the color of the divider drawn to the right of `position`.
         */
        fun getDividerColor(position: Int): Int
    }

    private inner class InternalViewPagerListener : ViewPager.OnPageChangeListener {
        /**
         * Latest state from onPageScrollStateChanged; the initial 0 equals SCROLL_STATE_IDLE.
         */
        private var mScrollState = 0
        override fun onPageScrolled(position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int) {
            val tabStripChildCount = mTabStrip!!.childCount
            // Pages with no matching tab are skipped, for example when the pager has more pages
            // than menu items, so getChildAt stays in range.
            if (position < 0 || position >= tabStripChildCount) {
                return
            }
            mTabStrip!!.onViewPagerPageChanged(position, positionOffset)
            val selectedTitle = mTabStrip!!.getChildAt(position)
            // The fraction of the current tab's width already scrolled; for example, offset 0.25
            // on a 200 px tab gives 50 px.
            val extraOffset = if (selectedTitle != null) (positionOffset * selectedTitle!!.width).toInt() else 0
            scrollToTab(position, extraOffset)
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener!!.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            mScrollState = state
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener!!.onPageScrollStateChanged(state)
            }
        }

        override fun onPageSelected(position: Int) {
            // Updates the strip here only when no drag or settle is in progress, such as after a
            // setCurrentItem call; during a drag, onPageScrolled already moves it.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip!!.onViewPagerPageChanged(position, 0f)
                scrollToTab(position, 0)
            }
            val tabStripChildCount = mTabStrip!!.childCount
            // Exactly one tab ends up selected when position is within range; a position with no
            // tab leaves none selected.
            for (i in 0 until tabStripChildCount) {
                mTabStrip!!.getChildAt(i).isSelected = i == position
            }
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener!!.onPageSelected(position)
            }
        }
    }

    private inner class TabClickListener : OnClickListener {
        override fun onClick(v: View) {
            // Matches by identity; a view that is not a child of the strip does nothing.
            val tabStripChildCount = mTabStrip!!.childCount
            for (i in 0 until tabStripChildCount) {
                if (v === mTabStrip!!.getChildAt(i)) {
                    // Changing currentItem makes the pager call onPageSelected on the internal
                    // listener, which updates tab selection.
                    mViewPager!!.currentItem = i
                    return
                }
            }
        }
    }

    companion object {
        private const val TITLE_OFFSET_DIPS = 24
        private const val TAB_VIEW_PADDING_DIPS = 3
    }
}
