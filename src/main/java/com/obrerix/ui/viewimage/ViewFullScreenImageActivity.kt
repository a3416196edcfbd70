/*
 * Shows media passed in the intent, starting at the item at "position" in the "list" extra. If
 * that item is a video, the pager is hidden and the video plays in the VideoView. Otherwise the
 * pager shows only the image items. The position is remapped to match that filtered list. Swiping
 * past either end of the pager closes the activity.
 */
package com.obrerix.ui.viewimage

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.garretro.android.R
import com.obrerix.ui.main.ImagesPagerAdapter
import com.obrerix.ui.main.Media
import com.obrerix.view.CustomViewPager

class ViewFullScreenImageActivity : AppCompatActivity() {

    var mImagesPagerAdapter: ImagesPagerAdapter? = null
    var positionSelected = 0
    var listOfAllImages: ArrayList<Media>? = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_full_screen_image)

        positionSelected = intent.getIntExtra("position", 0)
        listOfAllImages = intent.getSerializableExtra("list") as ArrayList<Media>?

        if (listOfAllImages?.get(positionSelected)?.isVideo == true) {
            findViewById<CustomViewPager>(R.id.viewPagerMain).visibility=View.GONE
            findViewById<VideoView>(R.id.videoView).visibility=View.VISIBLE

                val videoUri = Uri.parse(listOfAllImages?.get(positionSelected)?.path)
                findViewById<VideoView>(R.id.videoView).setVideoURI(videoUri)
                findViewById<VideoView>(R.id.videoView).start()

        } else {
            findViewById<CustomViewPager>(R.id.viewPagerMain).visibility=View.VISIBLE
            findViewById<VideoView>(R.id.videoView).visibility=View.GONE

            mImagesPagerAdapter = ImagesPagerAdapter(this, listOfAllImages?.filter {!it.isVideo}as ArrayList<Media>)
            // The index becomes the number of images before the selected item. For example, with
            // [image, video, image, image] and position 3, take(3) holds two images, so the pager
            // opens at index 2.
            positionSelected = listOfAllImages?.take(positionSelected)?.count { !it.isVideo } ?: positionSelected

        }
        // In the video branch the adapter is still null here, so the hidden pager gets no adapter.
        findViewById<CustomViewPager>(R.id.viewPagerMain).adapter=mImagesPagerAdapter
        findViewById<CustomViewPager>(R.id.viewPagerMain).currentItem = positionSelected

        findViewById<CustomViewPager>(R.id.viewPagerMain).setOnSwipeOutListener(object : CustomViewPager.OnSwipeOutListener {
            override fun onSwipeOutAtStart() {
                finish()
            }

            override fun onSwipeOutAtEnd() {
                finish()
            }
        })
    }
}
