/*
 * Reads the device's contacts on an IO thread and turns them into Contact entries, one per
 * distinct phone number of each contact, each with an optional photo. loadContacts walks the
 * contacts sorted by display name. For each contact it queries that contact's phone rows and calls
 * contactsPhoto for every new number. The finished list reaches the navigator on the main thread
 * through onLoadedNonBlockPhoneNumbers. The subscription is held in compositeDisposable, and
 * errors are only printed.
 */
package com.obrerix.ui.chooseacontacts

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore

import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.model.Contact
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.FileNotFoundException
import java.io.IOException

class ChooseContactViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper
) : BaseViewModel<ChooseContactNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {

    /**
     * The callable below runs on Schedulers.io(), and the result is observed on the Android main
     * thread, so the navigator callback may touch views.
     */
    fun loadContacts() {
        // When getActivityContext returns null, no query is made and the navigator is never
        // called.
        navigator.getActivityContext()?.let { context: Context ->
            compositeDisposable.add(Observable.fromCallable {
                val contactList =
                    arrayListOf<Contact>()
                val cr: ContentResolver = context.contentResolver
                // Only the ID and display name columns are fetched, sorted ascending by name. A
                // null cursor skips the block and yields an empty list, and `use` closes the
                // cursor even if a row throws.
                cr.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
                    null,
                    null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC"
                )?.use { cur: Cursor ->
                    while (cur.moveToNext()) {
                        val contactId: Long =
                            cur.getLong(cur.getColumnIndex(ContactsContract.Contacts._ID))
                        val name: String =
                            cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                        // The selection is built by appending the numeric contactId. All columns
                        // of the Phone rows for that one contact are returned.
                        val pCur: Cursor? = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                            null,
                            null
                        )
                        // This set is created anew for each contact, so duplicates are dropped
                        // only within one contact. For example, rows "555", "555", "777" give two
                        // entries, while the same number under two contacts gives two entries.
                        val phones = HashSet<String>()

                        if (pCur != null) {
                            while (pCur.moveToNext()) {
                                val phoneNo: String =
                                    pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                if (!phones.contains(phoneNo)) {
                                    phones.add(phoneNo)
                                    // Every new number becomes its own Contact sharing the
                                    // contact's id and name. The list order is therefore name
                                    // order, then phone-row order.
                                    contactList.add(
                                        Contact(
                                            contactId,
                                            name,
                                            phoneNo,
                                            contactsPhoto(context, phoneNo)
                                        )
                                    )
                                }
                            }
                        }
                        // This cursor is not under `use`, so it is closed here after its rows are
                        // read.
                        pCur?.close()
                    }
                }
                contactList
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Only a successful load reaches the navigator. On error the throwable is printed
                // and the screen gets nothing.
                navigator.onLoadedNonBlockPhoneNumbers(it)
            }, { e: Throwable ->
                e.printStackTrace()
            }))
        }
    }

    /**
     * Finds a photo for a number by looking it up through the PhoneLookup filter URI and reading
     * PHOTO_URI from each match. It returns null when no match has a photo URI. When a URI exists
     * but decoding throws, the ic_delete bitmap decoded first is returned instead. When several
     * matches decode, the last one wins.
     */
    private fun contactsPhoto(context: Context, address: String): Bitmap? {
        var isExits = false
        var bp: Bitmap? = BitmapFactory.decodeResource(
            context.resources,
            android.R.drawable.ic_delete
        )
        // Uri.encode percent-escapes characters such as '+', '#' or spaces, so the whole number
        // stays one path segment.
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(address)
        )
        val phones = context.contentResolver
            .query(uri, null, null, null, null)
        while (phones!!.moveToNext()) {
            val imageURI =
                phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))
            if (imageURI != null) {
                isExits = true
                try {
                    bp = MediaStore.Images.Media.getBitmap(
                        context.contentResolver,
                        Uri.parse(imageURI)
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        phones.close()
        return if (!isExits) null else bp
    }
}
