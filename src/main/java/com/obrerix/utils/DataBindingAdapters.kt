package com.obrerix.utils

import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

object DataBindingAdapters {

    @Suppress("UNUSED")
    @BindingAdapter("font")
    fun TextView.font(type:FontsTypes) {
        try {
            this.typeface = ResourcesCompat.getFont(this.context,type.fontRes)
        }catch (ignored:Exception){
            ignored.printStackTrace()
        }
    }
}
