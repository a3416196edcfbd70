/*
 * Tests picking pictures in the gallery dialog and capturing a photo for a main-screen record,
 * then paging the pictures full screen. GalleryProvider answers media-store queries with two fixed
 * JPEG paths. openRecord grants permissions, registers that provider and Picasso's, inserts record
 * 1 with no media, starts MainActivity and opens the row. gallery opens the dialog and returns a
 * function that gives the laid-out grid item at a position. stored reads the record's media paths
 * back from the database so each step's outcome can be polled.
 */
package com.obrerix.ui.main

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.model.CallMessage
import com.obrerix.ui.viewimage.ViewFullScreenImageActivity
import com.obrerix.view.CustomViewPager
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executors

/** The phone's gallery: two pictures, newest first, as the media store lists them. */
class GalleryProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Fills each requested column: DATA gets the path, MIME_TYPE gets image/jpeg, and any other
     * column gets 0. Callers must pass a projection.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(projection).apply {
            PICTURES.forEach { path -> addRow(projection!!.map { if (it == MediaStore.MediaColumns.DATA) path else if (it == MediaStore.MediaColumns.MIME_TYPE) "image/jpeg" else 0 }) }
        }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Listed in this order, b.jpg before a.jpg. The tests expect stored media in this same
         * order.
         */
        val PICTURES = listOf("/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.jpg")
    }
}

/** Pictures picked in the gallery are stored on the record and open full screen. */
@RunWith(RobolectricTestRunner::class)
class MediaMessageTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhoneTagsApp

    /**
     * By default advances 300 ms of main-looper time.
     */
    private fun idle(millis: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * At most 150 rounds of 50 ms looper idling and a 20 ms real sleep, then the test fails.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(150) {
            idle(50)
            if (check()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    /**
     * Runs the block on a new single-thread executor and waits, so database work stays off the
     * main thread.
     */
    private fun <T> db(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Full-screen size, 1080 by 1920, so the lists and the pager bind their items.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * One leftward gesture at y 500, from x 900 to x 100. The four events are 100 ms apart and
     * share the down time t.
     */
    private fun swipeLeft(view: View) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 900f, MotionEvent.ACTION_MOVE to 700f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 100f)
            .forEachIndexed { i, (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, action, x, 500f, 0)) }
        idle()
    }

    /** The main screen with one record, its row opened, as a user taps it. */
    private fun openRecord(): Pair<MainActivity, View> {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        Robolectric.setupContentProvider(PicassoProvider::class.java) // Android creates it at start from the manifest
        // Record 1 starts with no media and is in place before the screen loads.
        db { app.component.dataManager.insertCallMessage(CallMessage().apply { id = 1; localId = 1; phoneNumber = "4155550100"; orgPhoneNumber = phoneNumber; date = System.currentTimeMillis() }) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.callMessageAdapter!!.filteredData.size == 1 }
        val list = main.binding.listCallMessageLogs
        layout(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Clicking the row's body opens the record so that its camera and gallery buttons can be
        // used.
        row.findViewById<View>(R.id.layoutCallMessage).performClick()
        idle(1100)
        return main to row
    }

    private fun gallery(main: MainActivity, row: View): (Int) -> View {
        row.findViewById<View>(R.id.btnCameraGallery).performClick()
        idle()
        // The last GalleryDialog among the fragments, taken as the one this click opened.
        val gallery = main.supportFragmentManager.fragments.filterIsInstance<GalleryDialog>().last()
        val grid = gallery.requireView().findViewById<RecyclerView>(R.id.rv_media)
        // Lays the grid out again before each lookup so the holder exists after earlier clicks.
        return { position: Int -> layout(grid); grid.findViewHolderForAdapterPosition(position)!!.itemView }
    }

    private fun stored() = db { app.component.dataManager.getCallMessageById(1) }!!.mediaList.map { it.path }

    @Test
    fun twoPicturesPickedInTheGalleryAreStoredAndPagedFullScreen() {
        val (main, row) = openRecord()
        val item = gallery(main, row)
        // Picks position 1 and then position 0. The stored order is still b.jpg then a.jpg, the
        // grid's order rather than the click order.
        item(1).performClick()
        idle()
        item(0).performClick()
        idle()
        waitFor { stored().size == 2 }
        assertEquals(GalleryProvider.PICTURES, stored())

        // A long press opens the picture full screen; a swipe pages to the next, one past the last closes.
        item(0).performLongClick()
        // The long press started the viewer, which is built here from that intent.
        val viewer = Robolectric.buildActivity(ViewFullScreenImageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val pager = viewer.findViewById<CustomViewPager>(R.id.viewPagerMain)
        layout(pager)
        // Both stored pictures are pages, and the viewer starts on the first one.
        assertEquals(2, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        swipeLeft(pager)
        assertEquals(1, pager.currentItem)
        swipeLeft(pager)
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun aCapturedPhotoStaysOnTheRecordAfterAGalleryPick() {
        val (main, row) = openRecord()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        row.findViewById<View>(R.id.btnCameraPhoto).performClick()
        idle()
        // The click must have started the camera intent for a result; exactly one file is expected
        // in the pictures folder below.
        val capture = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The camera writes the picture into the file the app handed it.
        val photo = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single().apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // RESULT_OK with no data makes the file's path the record's only media.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null)
        waitFor { stored() == listOf(photo.absolutePath) }

        // The capture leads the grid, ticked; the two store pictures follow.
        val item = gallery(main, row)
        // Positions 1 and 2 pick b.jpg and a.jpg. The stored list then runs capture, b, a.
        item(1).performClick()
        idle()
        item(2).performClick()
        idle()
        waitFor { stored().size == 3 }
        assertEquals(listOf(photo.absolutePath) + GalleryProvider.PICTURES, stored())
    }
}
