/*
 * Text view whose text is one of two icon strings: checkedIcon while selected and uncheckIcon
 * otherwise. Both default to string resources. XML attributes or property assignment can replace
 * them. Each such change, and each setSelected call, rewrites the text through updateText.
 */
package com.obrerix.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.garretro.android.R

class IconicCheckedTextView : AppCompatTextView  {
    var checkedIcon: String = context.getString(R.string.icon_square_checked)
        set(value) {
            field = value
            updateText()
        }
    var uncheckIcon: String = context.getString(R.string.icon_square_unchecked)
        set(value) {
            field = value
            updateText()
        }

    constructor(context: Context) : super(context) {
        updateText()
    }

    /**
     * Delegates with defStyle 0, so XML-inflated views also read the iconic attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int)
            : super(context, attributeSet, defStyle) {

        attributeSet?.let {
            val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.IconicCheckedTextView)

            // getString returns null for an absent attribute, and the default resource is then
            // used.
            checkedIcon = typeArray.getString(R.styleable.IconicCheckedTextView_iconic_checked)
                    ?: context.getString(R.string.icon_square_checked)

            uncheckIcon = typeArray.getString(R.styleable.IconicCheckedTextView_iconic_unchecked)
                    ?: context.getString(R.string.icon_square_unchecked)
            // Recycling returns the TypedArray to the system, so it must not be read after this.
            typeArray.recycle()
        }
        updateText()
    }

    /**
     * Without this override, toggling selection would keep showing the old icon.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateText()
    }

    private fun updateText() = setText(if (isSelected) checkedIcon else uncheckIcon)
}
