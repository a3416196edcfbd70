/*
 * Shows one message attachment full screen. A video plays in a VideoView with playback controls,
 * and anything else is loaded as an image by Glide from a path resolved by Utils. Only the
 * matching view is made visible, so the other one keeps its layout visibility.
 */
package com.obrerix.ui.viewimage

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.garretro.android.R
import com.bumptech.glide.Glide
import com.obrerix.model.CallMessage
import com.obrerix.utils.Utils

class ViewFullScreenOnlyImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_full_screen_only_image)

        // The non-null cast throws if the "callMessage" extra is missing.
        val callMessage = intent.getSerializableExtra("callMessage") as CallMessage
        if (Utils.isVideoMMS(this, callMessage)) {

            findViewById<VideoView>(R.id.videoView).visibility = View.VISIBLE
            findViewById<VideoView>(R.id.videoView).setVideoURI(Uri.fromFile(Utils.getVideoFile(callMessage)))
            // The MediaController supplies the play, pause and seek controls anchored to this
            // view.
            findViewById<VideoView>(R.id.videoView).setMediaController(MediaController(this))
            findViewById<VideoView>(R.id.videoView).requestFocus()
            findViewById<VideoView>(R.id.videoView).start()

        } else {
            findViewById<AppCompatImageView>(R.id.imvImage).visibility = View.VISIBLE
            val imagePath = Utils.getImageFromExternalStorage(callMessage)
            // With no path, the image view is shown but left empty.
            imagePath?.let {
                Glide.with(this)
                        .load(it)
                        .into(findViewById<AppCompatImageView>(R.id.imvImage))
            }
        }
    }
}
