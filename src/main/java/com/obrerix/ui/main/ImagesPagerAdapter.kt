/*
 * Feeds a ViewPager one page per entry of images. Each page inflates item_images_pager, and Glide
 * loads the entry's path into its imvImage view. The page view itself is the key object that the
 * pager later hands to isViewFromObject and destroyItem.
 */
package com.obrerix.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.garretro.android.R

/**
 * One full-screen page per picture of images, loaded from its path.
 */
class ImagesPagerAdapter(private val context: Context, private val images: ArrayList<Media>) : PagerAdapter() {

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // This identity check works because instantiateItem returns the inflated page view itself
        // as the key.
        return view === item
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_images_pager, container, false)
        Glide.with(context)
            .load(images[position].path)
            .into(view.findViewById<ImageView>(R.id.imvImage))
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
