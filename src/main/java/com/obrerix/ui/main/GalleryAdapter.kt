/*
 * Lists images and videos from the device media store in cells, marks which ones are selected, and
 * reports changes through onSelectedMedias. The init block fills the shared listOfAllImages list,
 * which the holders then read and change in place. With isEmail false, a single tap toggles
 * selection and a double tap or long press opens a full-screen viewer. With isEmail true, a long
 * press asks for confirmation before removing the item. Each change calls notifyDataSetChanged so
 * every visible cell redraws.
 */
package com.obrerix.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.bumptech.glide.Glide
import com.obrerix.extension.visible
import com.obrerix.ui.viewimage.ViewFullScreenImageActivity
import com.obrerix.utils.Utils
import com.obrerix.view.SquareImage
import java.io.Serializable

class GalleryAdapter(
    val listOfAllImages: ArrayList<Media>,
    private val isEmail: Boolean,
    activity: Activity,
    val onSelectedMedias: (ArrayList<Media>) -> Unit
) :
    RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {

    init {
        // The media store is queried unless the adapter is in email mode and items were already
        // given; in that case the given list is shown as it is.
        if (listOfAllImages.isEmpty() || !isEmail) {
            // Holds the items passed in, so their selection can be carried over to matching store
            // entries after the list is cleared.
            val listOfContacts = ArrayList<Media>()
            listOfContacts.addAll(listOfAllImages)
            listOfAllImages.clear()
            // Columns to read from the media store
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.TITLE,
            )
            // Images and videos only
            val selection =
                (MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR "
                        + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
            // The external volume covers shared storage, and the sort order puts the newest store
            // entries first.
            val queryUri = MediaStore.Files.getContentUri("external")
            val cursor = activity.contentResolver.query(
                queryUri,
                projection,
                selection,
                null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
            )
            // A null cursor leaves the list with no store entries, so only the passed-in items are
            // added below.
            if (null != cursor) {
                val columnIndexDataPath = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val columnIndexType = cursor.getColumnIndexOrThrow(
                    MediaStore.MediaColumns.MIME_TYPE
                )
                val columnIndexDataIndex = cursor.getColumnIndexOrThrow(
                    MediaStore.Video.Media.DURATION
                )
                while (cursor.moveToNext()) {
                    val path = cursor.getString(columnIndexDataPath)
                    val type = cursor.getString(columnIndexType)
                    val media = Media()
                    media.path = path
                    media.isVideo = type.startsWith("video")
                    media.type = type
                    // A store entry whose path matches a passed-in item starts selected, and that
                    // item is dropped so it is not added twice.
                    listOfContacts.find { it.path == media.path }?.apply {
                        media.isSelected = true
                        listOfContacts.remove(this)
                    }
                    if (media.isVideo) {
                        media.duration = cursor.getLong(columnIndexDataIndex)
                        Log.e("Duration", media.duration.toString())
                    }
                    listOfAllImages.add(media)
                }
                cursor.close()
            }
            // Passed-in items not found in the store are kept and placed before all store entries;
            // for example, two unmatched items take positions 0 and 1.
            if (listOfContacts.isNotEmpty()) {
                listOfAllImages.addAll(0, listOfContacts)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryAdapter.GalleryViewHolder {
        return GalleryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gallery, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listOfAllImages.size
    }


    override fun onBindViewHolder(holder: GalleryAdapter.GalleryViewHolder, position: Int) {
        holder.bind(listOfAllImages.get(position))
    }

    /** Gallery view holder */

    inner class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(media: Media) {
            itemView.apply {
                // Nothing is bound for an item with a null path: no icons, image or listeners are
                // set for it here.
                media.path?.also { imgUrl ->
                    findViewById<AppCompatTextView>(R.id.checkbox)?.also { selectedImg ->
                        selectedImg.text = selectedImg.context.getString(
                            if (media.isSelected) {
                                R.string.icon_checked
                            } else {
                                R.string.icon_unchecked
                            }
                        )
                        // Selected cells get the white colour and unselected ones the primary text
                        // colour, matching the checked or unchecked glyph set above.
                        selectedImg.setTextColor(
                            ContextCompat.getColor(
                                selectedImg.context,
                                if (media.isSelected) {
                                    R.color.quantum_white_text
                                } else {
                                    R.color.colorTextPrimary
                                }
                            )
                        )
                    }
                    val placeHolder = findViewById<SquareImage>(R.id.placeholder)
                    if (placeHolder != null) {
                        placeHolder.visible(media.isVideo)
                    }
                    val txtDuration = findViewById<AppCompatTextView>(R.id.tv_duration)
                    if (txtDuration != null) {
                        txtDuration.visible(media.isVideo)
                        if (media.isVideo) {
                            // Formats the duration that init read from the media store, which is
                            // in milliseconds.
                            txtDuration.text = Utils.getDuration(media.duration)
                        }
                    }
                    Glide.with(context)
                        .load(imgUrl)
                        .into(findViewById<SquareImage>(R.id.media_content))
                    // Listeners are set on every bind, replacing any left from an earlier binding
                    // of the recycled view.
                    if (isEmail) {
                        setOnLongClickListener {
                            AlertDialog.Builder(itemView.context).apply {
                                setMessage(R.string.msg_delete_pics)
                                setPositiveButton(R.string.yes) { dialog, option ->
                                    listOfAllImages.remove(media)
                                    // In email mode the caller receives the whole remaining list,
                                    // not just the selected items.
                                    onSelectedMedias(listOfAllImages)
                                    notifyDataSetChanged()
                                }
                                setNegativeButton(R.string.no) { dialog, a ->

                                }
                                show()
                            }
                            true
                        }
                    } else {
                        setOnClickListener(object : DoubleClickListener() {
                            override fun onDoubleClick(v: View?) {
                                itemView.context.startActivity(
                                    Intent(itemView.context, ViewFullScreenImageActivity::class.java).apply {
                                        // layoutPosition is the index the cell shows now, so it
                                        // matches listOfAllImages at the moment of the tap.
                                        putExtra("position", layoutPosition)
                                        // The full list is sent along with the index, so the
                                        // viewer can start at the tapped item among all the items.
                                        putExtra("list", listOfAllImages as Serializable)
                                    }
                                )
                            }

                            override fun onSingleClick(v: View?) {
                                // Toggles the item and reports only the selected ones as a new
                                // list; for example, selecting the second of five unselected items
                                // passes a one-item list.
                                media.isSelected = !media.isSelected
                                notifyDataSetChanged()
                                onSelectedMedias(ArrayList(listOfAllImages.filter { it.isSelected }))
                            }
                        })

                        // A long press opens the same viewer as a double tap, without the 300 ms
                        // wait.
                        setOnLongClickListener {
                            itemView.context.startActivity(
                                Intent(itemView.context, ViewFullScreenImageActivity::class.java).apply {
                                    putExtra("position", layoutPosition)
                                    putExtra("list", listOfAllImages as Serializable)
                                }
                            )
                            true
                        }
                    }
                }
            }
        }

    }

    /**
     * The first tap schedules a single click 300 ms later; a tap within 300 ms of the previous one
     * fires a double click and sets isDoubleTap, cancelling the pending single. Example: taps at 0
     * and 150 ms give a double click at 150, and the single click at 300 is skipped.
     */
    abstract class DoubleClickListener : View.OnClickListener {
        var lastClickTime: Long = 0
        var isDoubleTap = false

        override fun onClick(v: View?) {
            // Cleared on each tap so that an earlier double tap does not suppress the single click
            // this tap may schedule.
            isDoubleTap = false
            val clickTime = System.currentTimeMillis()
            // With lastClickTime at 1000, a tap at 1250 gives 250, which is under 300, so it
            // counts as a double tap; a tap at 1400 instead schedules a single click.
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                isDoubleTap = true
                onDoubleClick(v)
            } else {
                Handler()
                    .postDelayed(
                        {
                            if (!isDoubleTap) {
                                onSingleClick(v)
                            }
                        },
                        DOUBLE_CLICK_TIME_DELTA
                    ) //Single click delay
            }
            // Stored in both branches, so each tap is measured against the tap just before it.
            lastClickTime = clickTime
        }

        abstract fun onDoubleClick(v: View?)
        abstract fun onSingleClick(v: View?)

        companion object {
            private const val DOUBLE_CLICK_TIME_DELTA: Long = 300 //milliseconds
        }
    }
}
