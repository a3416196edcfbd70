/*
 * Handles media returned from the camera screen. It stores the adapter's selected item as the
 * outline item, refreshes the outline view, and saves a copy of the media list through the view
 * model.
 */
package com.obrerix.ui.main

import android.content.Intent
import android.net.Uri

class CameraClickedMediaAction(private val mainActivity: MainActivity) :
    (ArrayList<Media>, Boolean) -> Unit {
    override fun invoke(medias: ArrayList<Media>, sendMail: Boolean) {
        mainActivity.selectedItemOutline = mainActivity.callMessageAdapter?.selectedItem
        mainActivity.showViewOutline()
        mainActivity.viewModel.saveMedias(ArrayList(medias.toList()))
        // Only the first media item's path is attached, and the mail app is picked from a system
        // chooser.
        if (sendMail && medias.isNotEmpty()) {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "image/*"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, "")
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Email pictures")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "From Shapee")
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(medias[0].path))
            mainActivity.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        }

    }
}
