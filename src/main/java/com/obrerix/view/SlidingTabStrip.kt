/*
 * Draws the tab row's decorations from state that other code pushes in. Each setter stores a
 * paint, thickness or palette and calls invalidate(). onViewPagerPageChanged records the pager's
 * position and fractional offset. onDraw reads all of that on every frame to place and colour the
 * indicator, the bottom line and the dividers. Colours come from the custom colorizer when one is
 * set, otherwise from the built-in palette, and setting palette colours clears the custom one.
 */
package com.obrerix.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.LinearLayout

/**
 * The row of tabs inside SlidingTabLayout. Draws a line along the bottom, dividers between tabs and
 * an indicator under the selected tab that slides with the pager.
 */
class SlidingTabStrip(context: Context) : LinearLayout(context) {
    private val bottomPaint = Paint()
    private val indicatorPaint = Paint()
    private val dividerPaint = Paint()
    /**
     * Thicknesses are in pixels and start at 0, so the bottom line and the indicator have zero
     * height until they are set.
     */
    private var bottomThickness = 0
    private var indicatorThickness = 0
    private var selectedPosition = 0
    private var selectionOffset = 0f
    private var customTabColorizer: SlidingTabLayout.TabColorizer? = null
    /**
     * Built-in palette, used whenever no custom colorizer is set.
     */
    private val defaultTabColorizer = SimpleTabColorizer()

    init {
        // A LinearLayout, like any ViewGroup, skips onDraw by default, so without this none of the
        // strip's decorations would be drawn.
        setWillNotDraw(false)
    }

    fun setCustomTabColorizer(tabColorizer: SlidingTabLayout.TabColorizer?) {
        customTabColorizer = tabColorizer
        invalidate()
    }

    fun setSelectedIndicatorColors(vararg colors: Int) {
        // A custom colorizer would hide these colors, so it is dropped.
        customTabColorizer = null
        defaultTabColorizer.indicatorColors = colors
        invalidate()
    }

    fun setDividerColors(vararg colors: Int) {
        customTabColorizer = null
        defaultTabColorizer.dividerColors = colors
        invalidate()
    }

    fun setBottomColor(color: Int) {
        bottomPaint.color = color
        invalidate()
    }

    fun setBottomThickness(thickness: Int) {
        bottomThickness = thickness
        invalidate()
    }

    fun setIndicatorThickness(thickness: Int) {
        indicatorThickness = thickness
        invalidate()
    }

    fun setDividerThickness(thickness: Int) {
        // The divider thickness lives only in the paint's stroke width; 0 turns dividers off,
        // because onDraw tests it before drawing them.
        dividerPaint.strokeWidth = thickness.toFloat()
        invalidate()
    }

    /**
     * positionOffset is how far the pager has moved from position towards the next page (0..1).
     */
    fun onViewPagerPageChanged(position: Int, positionOffset: Float) {
        selectedPosition = position
        selectionOffset = positionOffset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val colorizer = customTabColorizer ?: defaultTabColorizer
        // Skips the indicator when there are no tabs yet or the recorded position is past the last
        // tab.
        if (childCount > 0 && selectedPosition < childCount) {
            val selectedTab = getChildAt(selectedPosition)
            var left = selectedTab.left.toFloat()
            var right = selectedTab.right.toFloat()
            var color = colorizer.getIndicatorColor(selectedPosition)
            // With no offset, or on the last tab, the indicator sits exactly under the selected
            // tab.
            if (selectionOffset > 0f && selectedPosition < childCount - 1) {
                // Between two pages the indicator spans the blend of both tabs.
                val nextTab = getChildAt(selectedPosition + 1)
                // Example: tabs spanning 0..100 and 100..250 at offset 0.25 give left = 25 and
                // right = 0.25*250 + 0.75*100 = 137.5.
                left = selectionOffset * nextTab.left + (1f - selectionOffset) * left
                right = selectionOffset * nextTab.right + (1f - selectionOffset) * right
                // blendColors weights its first argument by the ratio, so at offset 0.25 the next
                // tab's colour contributes 25% and the current tab's colour 75%.
                color = blendColors(colorizer.getIndicatorColor(selectedPosition + 1), color, selectionOffset)
            }
            indicatorPaint.color = color
            canvas.drawRect(left, (height - indicatorThickness).toFloat(), right, height.toFloat(), indicatorPaint)
        }
        // Drawn after the indicator, so where the two overlap the bottom line paints over the
        // indicator.
        canvas.drawRect(0f, (height - bottomThickness).toFloat(), width.toFloat(), height.toFloat(), bottomPaint)

        if (dividerPaint.strokeWidth > 0f) {
            // Dividers cover the middle half of the strip's height.
            val top = height / 4f
            // One divider at the right edge of each tab except the last: n tabs get n-1 dividers.
            for (i in 0 until childCount - 1) {
                val x = getChildAt(i).right.toFloat()
                dividerPaint.color = colorizer.getDividerColor(i)
                canvas.drawLine(x, top, x, height - top, dividerPaint)
            }
        }
    }

    private fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
        val inverse = 1f - ratio
        // Color.rgb sets alpha to 255, so any alpha in the inputs is dropped, and each channel is
        // truncated by toInt.
        return Color.rgb(
            (Color.red(color1) * ratio + Color.red(color2) * inverse).toInt(),
            (Color.green(color1) * ratio + Color.green(color2) * inverse).toInt(),
            (Color.blue(color1) * ratio + Color.blue(color2) * inverse).toInt()
        )
    }

    private class SimpleTabColorizer : SlidingTabLayout.TabColorizer {
        var indicatorColors = intArrayOf(Color.DKGRAY)
        var dividerColors = intArrayOf(Color.LTGRAY)

        /**
         * Palettes cycle by position: with two colours, position 3 uses index 1.
         */
        override fun getIndicatorColor(position: Int) = indicatorColors[position % indicatorColors.size]

        override fun getDividerColor(position: Int) = dividerColors[position % dividerColors.size]
    }
}
