/*
 * Lets layouts set a TextView typeface through a "font" attribute that takes a FontsTypes value.
 */
package com.obrerix.utils

import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

object DataBindingAdapters {

    @Suppress("UNUSED")
    @BindingAdapter("font")
    fun font(view: TextView, type:FontsTypes) {
        // If loading the font throws, the view keeps its current typeface.
        try {
            view.typeface = ResourcesCompat.getFont(view.context,type.fontRes)
        }catch (ignored:Exception){
            ignored.printStackTrace()
        }
    }
}
