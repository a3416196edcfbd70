/*
 * Dialog that offers map links. Tapping a default entry, or typing custom text and pressing the
 * done key, sends one WebLink to the callback and then closes the dialog.
 */
package com.obrerix.ui.editweblink

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.model.WebLink
import com.obrerix.utils.Constants

class MapQuickLinkDialog(val activity: Activity, val callback: (WebLink) -> Unit) :
    Dialog(activity, com.base.R.style.ThemeOverlay_AppCompat_Dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_map_quicklink)

        findViewById<RecyclerView>(R.id.rcDefaultWebLink).adapter =
            WebLinkAdapter(Constants.DEFAULT_MAP_WEB_LINKS) {
                callback.invoke(it)
                this.dismiss()
            }
        findViewById<AppCompatEditText>(R.id.edtCustom).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The typed text becomes a maps search link, URL-encoded, so "Main St" gives
                // .../search/Main%20St. In this path the id is always 0 and the name is the raw
                // text.
                val text = findViewById<AppCompatEditText>(R.id.edtCustom).text.toString()
                callback.invoke(
                    WebLink(
                        id = 0,
                        link = "https://google.com/maps/search/${Uri.encode(text)}",
                        name = text,
                        isAwesomeFont = false
                    )
                )
                this.dismiss()
            }
            // Returns true for every editor action, so actions other than done are also consumed
            // without doing anything.
            true
        }
    }
}
