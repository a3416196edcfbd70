/*
 * Application entry point: it sets up logging, rating prompts and the Dagger component, then marks
 * a new app version as a first launch. It exposes itself as a process-wide instance for receivers
 * and other non-injected code. loadAllContacts reads the device contacts on an io thread and
 * builds three views of them: a list of contacts, a list of formatted numbers and a map from
 * number to contact. It swaps these in on the main thread, saves the map to preferences and sends
 * a local broadcast when done. Each time the process comes to the foreground, an AppLifecycleEvent
 * is posted on EventBus.
 */
package com.obrerix

import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex
import com.garretro.android.BuildConfig
import com.tellano.smartrate.SmartRate
import com.obrerix.data.event.AppLifecycleEvent
import com.obrerix.di.component.AppComponent
import com.obrerix.di.component.DaggerAppComponent
import com.obrerix.model.CallMessage
import com.obrerix.model.Contact
import com.obrerix.utils.PhoneNumberUtils
import com.utils.LogUtil
import com.utils.Logger
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import java.io.IOException
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class PhoneTagsApp : Application(), HasActivityInjector, HasSupportFragmentInjector,
        LifecycleEventObserver {

    companion object {
        /**
         * Set in onCreate. Calling getInstance before that throws, because of the non-null
         * assertion.
         */
        private var INSTANCE: PhoneTagsApp? = null

        @JvmStatic
        fun getInstance(): PhoneTagsApp = INSTANCE!!

        /**
         * Renamed on the JVM so that the property getter does not clash with the getInstance
         * method.
         */
        @get:JvmName("instanceProperty")
        val instance: PhoneTagsApp get() = getInstance()

        var callMessagesDeleted: ArrayList<CallMessage> = arrayListOf()
    }

    /**
     * Assigned in onCreate before anything reads it. Only this class can replace it.
     */
    lateinit var component: AppComponent
        private set

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        // Set before any other initialisation, so code run during onCreate can already call
        // getInstance.
        INSTANCE = this
        SmartRate.init(this)
        // Registers this class as a lifecycle observer for the whole process, not for a single
        // activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this)

        // init logger
        Logger.init(BuildConfig.DEBUG)

        LogUtil.setDebug(true)

        // init dagger
        component = DaggerAppComponent.builder()
                .application(this)
                .build()
        // Fills the activity and fragment injectors. It must follow build, or the injector fields
        // stay uninitialised.
        component.inject(this)

        // First time use app or app update
        val oldVersion = component.getSharedPreference().appVersion
        // A stored version below 2 triggers the migration in updateVersion.
        if (oldVersion < 2) {
            updateVersion(oldVersion, 2)
        }

        // mark first launch of a new version
        var oldVersionCode = component.getSharedPreference().appVersionCode
        try {
            val pInfo = packageManager
                    .getPackageInfo(packageName, 0)
            val versionCode = pInfo.versionCode
            // A stored code of -1 is treated as no previous launch. For example, stored 5 with
            // installed 6 saves 6 and sets the first-time flag, while stored 6 with installed 6
            // changes nothing.
            if (versionCode > oldVersionCode || oldVersionCode == -1) {
                component.getSharedPreference().appVersionCode = versionCode
                component.getSharedPreference().setIsFirstTime(true)
            }

        } catch (e: PackageManager.NameNotFoundException) {
            // A lookup failure is only printed, and the first-time flag stays as it was.
            e.printStackTrace()
        }
    }

    private fun updateVersion(oldVersion: Int, newVersion: Int) {
        // A last sync date of 0 makes the next sync start from the beginning, so all data is
        // fetched again.
        if (oldVersion < 2) {
            // sync all data again
            component.getSharedPreference().lastSyncDate = 0
        }
    }

    /**
     * These collections are replaced on the main thread once loadAllContacts has read the
     * contacts on an io-scheduler thread.
     */
    val allContacts = arrayListOf<Contact>()
    val allPhoneContacts = arrayListOf<String>()
    val allContactsMap = hashMapOf<String, Contact>()

    /**
     * Reads only contacts that have a phone number, in display-name order. For each contact it
     * runs a second query for that contact's phone rows. Numbers are formatted with the saved
     * country code and country phone code, and duplicates are skipped only within the same
     * contact.
     */
    fun loadAllContacts() {

        Observable.fromCallable {
            val country = component.getSharedPreference().countryCode
            val region = component.getSharedPreference().countryPhoneCode

            val result = arrayListOf<Contact>()
            val resultPhone = arrayListOf<String>()
            // resultMap is keyed by formatted number. If two contacts share a number, the one
            // read later replaces the earlier entry.
            val resultMap = hashMapOf<String, Contact>()
            //---Đc danh bạ điện thoại---
            var cr: ContentResolver? = getContentResolver()
            cr?.let {
                val cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME), ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1", null, ContactsContract.Contacts.DISPLAY_NAME + " ASC")
                cursor?.use {
                    while (cursor.moveToNext()) {
                        val contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID))

                        val contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))

                        val phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null)

                        val phonePrefix = hashSetOf<String>()
                        phones?.use {
                            while (phones.moveToNext()) {
                                val numberParent: String = phones.getString(phones.getColumnIndex
                                (ContactsContract.CommonDataKinds.Phone.NUMBER))
                                val number = PhoneNumberUtils.getFormattedPhoneNumber(PhoneNumberUtils.replaceAllCharsetPhone(numberParent), country, region)
                                // For example, two rows of one contact that format to the same
                                // number produce one Contact entry. The same number under two
                                // different contacts appears twice in the lists.
                                if (!phonePrefix.contains(number)) {
                                    resultPhone.add(number)
                                    phonePrefix.add(number)
                                    // Each number triggers its own photo lookup query.
                                    val phone = Contact(contactId, contactName, number, contactsPhoto(number))
                                    // Removes every run of non-word characters from the raw
                                    // number, so "(555) 123-4567" becomes "5551234567".
                                    phone.orgPhone = numberParent.replace(Regex("""\W+"""), "")
                                    result.add(phone)
                                    resultMap[number] = phone
                                }
                            }
                        }
                    }
                }
            }
            // The collections are replaced only after the full read, and on the main thread where
            // the screens read them, so none sees a half-built list and two loads never mix.
            AndroidSchedulers.mainThread().scheduleDirect {
                allContacts.clear()
                allContacts.addAll(result)
                allPhoneContacts.clear()
                allPhoneContacts.addAll(resultPhone)
                allContactsMap.clear()
                allContactsMap.putAll(resultMap)
            }

            // Runs on the io thread, independently of the main-thread swap above.
            component.getSharedPreference().setAllContacts(resultMap)
            result
        }.subscribeOn(Schedulers.io())
                .doOnComplete {
                    // Sent from doOnComplete, so listeners, on the main thread, run after the
                    // saved map is updated and after the lists, whose replacement was posted there
                    // first.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.garretro.android.staging.ACTION_CONTACTS_LOADED"))
                }.subscribe({ }, { e -> e.printStackTrace() })
    }

    /**
     * Returns null unless some matching row has a photo URI. When several rows have one, the last
     * bitmap decoded wins. If decoding fails, the default delete icon is returned.
     */
    private fun contactsPhoto(address: String): Bitmap? {
        var isExits = false
        var bp: Bitmap? = BitmapFactory.decodeResource(this.getResources(), android.R.drawable.ic_delete)//default
        var uri: Uri? = null
        val contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address))
        val phones = contentResolver.query(contactUri, null, null, null, null)

        while (phones != null && phones.moveToNext()) {
            val imageUri = phones.getString(phones.getColumnIndex
            (ContactsContract.CommonDataKinds.Phone.PHOTO_URI))

            if (imageUri != null) {
                uri = Uri.parse(imageUri)
                isExits = true
                try {
                    bp = MediaStore.Images.Media.getBitmap(
                            this.getContentResolver(), uri)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        phones?.close()

        if (!isExits) return null

        return bp
    }

    /**
     * Lifecycle on foreground/background
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_START is forwarded; every other lifecycle event is ignored.
        if (Lifecycle.Event.ON_START == event) {
            // App in foreground
            EventBus.getDefault().post(AppLifecycleEvent(event))
        }
    }
}
