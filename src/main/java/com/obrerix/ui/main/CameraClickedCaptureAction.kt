/*
 * Runs after a camera permission result and does nothing if permission was denied. If btnText
 * equals the camera string it builds an image-capture intent; otherwise it builds a video-capture
 * intent. It adds a file-provider URI for a newly created file as the output, prefers an
 * opencamera activity when one can handle the intent, and starts the intent for a result.
 */
package com.obrerix.ui.main

import android.content.ComponentName
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.garretro.android.R
import java.io.File
import java.io.IOException

class CameraClickedCaptureAction(
    private val btnText: String,
    private val mainActivity: MainActivity
) :
    (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            val intent = if (btnText == mainActivity.getString(R.string.camera))
                Intent(MediaStore.ACTION_IMAGE_CAPTURE) else Intent(
                MediaStore.ACTION_VIDEO_CAPTURE
            )
            var photoFile: File? = null
            try {
                photoFile =
                    if (btnText == mainActivity.getString(R.string.camera)) mainActivity.createImageFile() else mainActivity.createVideoFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // A null file, for example after an IOException, skips EXTRA_OUTPUT, but the intent is
            // still started without it.
            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    mainActivity, "com.garretro.android.staging.provider",
                    photoFile
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            }
            val rList =
                mainActivity.packageManager.queryIntentActivities(intent, 0)
            // Each activity from that package overrides the component, so the last match wins and
            // other handlers are bypassed.
            for (ri in rList)
                if ("net.sourceforge.opencamera" == ri.activityInfo.packageName) intent.component =
                    ComponentName("net.sourceforge.opencamera", ri.activityInfo.name)
            // Request code 100 marks a photo capture and 101 a video capture, chosen by the same
            // btnText test as above.
            if (btnText == mainActivity.getString(R.string.camera)) mainActivity.startActivityForResult(
                intent,
                100
            ) else mainActivity.startActivityForResult(intent, 101)
        }
    }
}
