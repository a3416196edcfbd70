/*
 * Loads device contacts and stored call and message records off the main thread and hands the
 * results to a ShareNavigator on the main thread. loadContacts walks every contact by name,
 * queries its phone rows and builds one Contact per distinct number, each with a photo looked up
 * by that number through contactsPhoto. loadCallMessageLogs fetches records from DataManager and
 * passes them through sortMessage, which folds later records into an earlier one with the same
 * number, type and day. Both subscriptions are added to compositeDisposable.
 */
package com.obrerix.ui.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.model.CallMessageData
import com.obrerix.model.Contact
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.Utils
import com.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import java.io.IOException

class ShareViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper
) : BaseViewModel<ShareNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper){

     fun loadContacts() {
        // Nothing is loaded when the navigator has no activity; that activity's context is
        // captured for the background queries.
        navigator.getActivityContext()?.let { context ->
            compositeDisposable.add(
                Observable.fromCallable {
                    val contacts = ArrayList<Contact>()
                    val cr = context.contentResolver
                    // Only the ID and display name are fetched, ordered by display name ascending,
                    // so contacts arrive alphabetically.
                    val contactCursor = cr.query(
                        ContactsContract.Contacts.CONTENT_URI,
                        arrayOf(
                            ContactsContract.Contacts._ID,
                            ContactsContract.Contacts.DISPLAY_NAME
                        ),
                        null,
                        null,
                        ContactsContract.Contacts.DISPLAY_NAME + " ASC"
                    )
                    contactCursor?.apply {
                        while (moveToNext()) {
                            val id = getLong(getColumnIndex(ContactsContract.Contacts._ID))
                            val name =
                                getString(getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                            // One phone query runs per contact, filtered by its CONTACT_ID; all
                            // columns are returned, though only NUMBER is read.
                            val phoneCursor = cr.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                                null,
                                null
                            )
                            // Numbers are deduplicated within one contact by exact string, so
                            // 555-1234 and 5551234 would both still be kept.
                            val isPhoneExits = HashSet<String>()
                            phoneCursor?.apply {
                                while (moveToNext()) {
                                    val phoneNumber =
                                        getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                    if (!isPhoneExits.contains(phoneNumber)) {
                                        isPhoneExits.add(phoneNumber)
                                        // Each distinct number becomes its own Contact sharing the
                                        // same id and name, so a contact with two numbers yields
                                        // two rows.
                                        contacts.add(
                                            Contact(
                                                id,
                                                name,
                                                phoneNumber,
                                                contactsPhoto(context, phoneNumber)
                                            )
                                        )
                                    }
                                }
                            }
                            phoneCursor?.close()
                        }
                    }
                    contactCursor?.close()
                    return@fromCallable contacts
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        navigator.onLoadedContact(it)
                    }, { e -> e.printStackTrace() })
            )
        }

    }

    /**
     * Looks up the contact rows matching the number through PhoneLookup and decodes their photo.
     * Returns null when no row has a photo URI; when several do, the last successful decode wins,
     * and if decoding fails the ic_delete bitmap loaded first is returned.
     */
    private fun contactsPhoto(context: Context, address:String): Bitmap? {
        var bp: Bitmap? = null
        var isExits = false
        bp = BitmapFactory.decodeResource(context.resources, android.R.drawable.ic_delete);
        val contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address))
        val phones =
            context.contentResolver.query(contactUri, null, null, null, null)
        while (phones!!.moveToNext()) {
            val imageUri =
                phones.getString(phones.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_URI))
            if (imageUri != null) {
                isExits = true
                try {
                    bp = MediaStore.Images.Media.getBitmap(
                        context.contentResolver,
                        Uri.parse(imageUri)
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        phones.close()
        return if (!isExits) {
            null
        } else {
            bp
        }
    }

    fun loadCallMessageLogs() {
        compositeDisposable.add(
            Observable.fromCallable {
                dataManager.getAllCallMessageLimit()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap{
                    sortMessage(it)
                }.subscribe ({
                        // The error handler is empty, so a failure produces neither a callback nor
                        // a log.
                        navigator.onLoadCallMessage(it)
                    }, {
                    })
        )
    }

    /**
     * Walks the records in order and, for each phone number and type, uses the last kept entry as
     * a merge target. A later record with the same number and type on the same day is folded into
     * that entry; every other record is kept as a new entry.
     */
    private fun sortMessage(data: LiveData<List<CallMessageData>>): Observable<LiveData<List<CallMessageData>>> {
        return Observable.create<LiveData<List<CallMessageData>>> { emitter ->
            // A separate list lets newData grow while data.value is iterated. An empty or null
            // value yields no work.
            val newData = arrayListOf<CallMessageData>()
            data.value?.forEach {
                // Latest entry with the same phone number and type
                val existMsg =
                    newData.lastOrNull { msg -> (msg.callMessage.phoneNumber == it.callMessage.phoneNumber) && msg.callMessage.type == it.callMessage.type }
                // Type 0 merges also need the same callType: the kept entry's count goes up by one
                // and its date becomes the newer record's date.
                if ((existMsg != null) && (existMsg.callMessage.type == 0) && (existMsg.callMessage.callType == it.callMessage.callType) && (Utils.isSameDate(
                        existMsg.callMessage.date,
                        it.callMessage.date
                    ))
                ) {
                    existMsg.callMessage.apply {
                        count += 1
                    }
                    existMsg.callMessage.date = it.callMessage.date


                } else {
                    // Type 1 merges ignore callType and append the newer text with a Sent: or
                    // Received: prefix, so Sent: hi followed by a received ok becomes Sent: hi,
                    // then Received: ok on a new line.
                    if ((existMsg != null) && (existMsg.callMessage.type == 1) && Utils.isSameDate(
                            existMsg.callMessage.date,
                            it.callMessage.date
                        )
                    ) {
                        existMsg.callMessage.apply {
                            count += 1
                        }
                        existMsg.callMessage.date = it.callMessage.date
                        existMsg.callMessage.message =
                            "${existMsg.callMessage.message}\n${if (it.callMessage.callType == 1) "Sent: " else "Received: "}${it.callMessage.message}"
                    } else {
                        // Only a kept record with callType 1 gets a Sent: prefix here; other
                        // records keep their text unprefixed.
                        if (it.callMessage.callType == 1) {
                            it.callMessage.message =
                                "${if (it.callMessage.callType == 1) "Sent: " else "Received: "}${it.callMessage.message}"
                        }
                        newData.add(it)
                    }
                }
            }
            // Emits the original LiveData. The kept entries are the same objects as in data.value,
            // so their updated counts, dates and messages show through it, and the merged-in
            // records also remain in that list.
            emitter.onNext(data)
        }
    }
}
