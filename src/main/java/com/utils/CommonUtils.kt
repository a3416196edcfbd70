/*
 * Groups Android helpers for the device id, asset loading, distance conversion, colour math and
 * text files kept under a garreTro folder on shared storage. Every file helper builds its path
 * from getExternalDirection, which asks getAllStorageLocations for writable mounts listed in both
 * /proc/mounts and /system/etc/vold.fstab, falling back to the platform external storage
 * directory. Writers delete any existing file before writing and log IOException, while readers
 * swallow read errors and return whatever was read so far. The two AsyncTask classes run the
 * readers off the main thread and hand their result to a callback in onPostExecute.
 */
package com.utils

import android.content.Context
import android.graphics.Color
import android.os.AsyncTask
import android.os.Environment
import android.provider.Settings
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.nio.charset.Charset
import java.util.Scanner
import kotlin.math.roundToInt

object CommonUtils {
    /**
     * Map keys set by getAllStorageLocations: the first kept mount gets SD_CARD and the second
     * gets EXTERNAL_SD_CARD, and getExternalDirection looks up only the "sdCard" entry.
     */
    const val SD_CARD = "sdCard"
    const val EXTERNAL_SD_CARD = "externalSdCard"

    /**
     * Queries Settings.Secure for ANDROID_ID through the given context's content resolver on every
     * call.
     */
    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    @Throws(IOException::class)
    fun loadJSONFromAsset(context: Context, jsonFileName: String): String {
        val manager = context.assets;
        val inputStream = manager.open(jsonFileName)
        // Sizes the buffer from available() and fills it with a single read before decoding as
        // UTF-8; an IOException from open or read reaches the caller, as @Throws declares.
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val charset = Charset.forName("UTF-8")
        return String(buffer, charset)
    }

    /**
     * Divides by the meters in one mile, so 3218.688 m gives about 2.0 miles.
     */
    fun metersToMiles(meters: Double): Double {
        return meters / 1609.3440057765
    }

    /**
     * Uses the same factor as metersToMiles, so 1 mile gives about 1609.344 m.
     */
    fun milesToMeters(miles: Double): Double {
        return miles * 1609.3440057765
    }

    fun writeStringAsFile(context: Context, fileContents: String?, fileName: String) {
        try {
            // Files live under the storage root plus /Documents/garreTro. An existing file is
            // deleted first so its contents are replaced, and IOException is logged rather than
            // thrown.
            val myDir: File? = File(getExternalDirection() + "/Documents/garreTro")
            // mkdirs creates the whole path, including Documents, when it is absent.
            if (!myDir?.exists()!!) myDir.mkdirs()
            val file = File(myDir, fileName)
            if (file.exists()) file.delete()
            val out = FileWriter(file)
            // use closes the writer even if write throws; a null fileContents makes Writer.write
            // throw NullPointerException, which this catch does not handle.
            out.use { it.write(fileContents) }
        } catch (e: IOException) {
            Log.e("garreTro", e.toString())
        }
    }

    /**
     * Follows the same replace-then-write steps as writeStringAsFile, but targets DCIM/garreTro
     * under the same storage root.
     */
    fun writeStringAsFileToDCIM(context: Context, fileContents: String?, fileName: String) {
        try {
            val myDir: File? = File(getExternalDirection() + "/DCIM/garreTro")
            if (!myDir?.exists()!!) myDir.mkdirs()
            val file = File(myDir, fileName)
            if (file.exists()) file.delete()
            val out = FileWriter(file)
            out.use { it.write(fileContents) }
        } catch (e: IOException) {
            Log.e("garreTro", e.toString())
        }
    }

    /**
     * Joins the lines with no separator, so line breaks are dropped: a file holding "a" and "b" on
     * two lines yields "ab". A missing or unreadable file yields an empty string, or the text read
     * before the error; the folder is created as a side effect.
     */
    fun readFileAsString(context: Context, fileName: String?): String {
        val myDir = File(getExternalDirection() + "/Documents/garreTro")
        if (!myDir.exists()) myDir.mkdirs()
        val stringBuilder = StringBuilder()
        try {
            val bf = BufferedReader(FileReader(File(myDir, fileName)))
            bf.use {
                while (true) {
                    val s = bf.readLine() ?: break
                    stringBuilder.append(s)
                }
            }
        } catch (e: FileNotFoundException) {
        } catch (e: IOException) {
        }
        return stringBuilder.toString()
    }

    /**
     * Keeps each line as its own list entry. A null fileName makes the File constructor throw
     * NullPointerException, which is caught here, so an empty list comes back.
     */
    fun readFileAsArrayString(context: Context, fileName: String?): ArrayList<String> {
        val myDir = File(getExternalDirection() + "/Documents/garreTro")
        if (!myDir.exists()) myDir.mkdirs()
        val arrayList = ArrayList<String>()
        try {
            val bf = BufferedReader(FileReader(File(myDir, fileName)))
            bf.use {
                while (true) {
                    val s = bf.readLine() ?: break
                    arrayList.add(s)
                }
            }
        } catch (e: FileNotFoundException) {
        } catch (e: IOException) {
        } catch (e: NullPointerException) {
        }
        return arrayList
    }

    /**
     * Writes into Documents/garreTro/DeleteRecords and, on each call, rewrites a Readme.txt beside
     * the record with a fixed warning; an IOException while writing the record skips the note.
     */
    fun writeStringAsFileDeleteRecords(context: Context, fileContents: String?, fileName: String) {
        try {
            val myDir : File = File(getExternalDirection() + "/Documents/garreTro/DeleteRecords")
            if (!myDir.exists()) myDir.mkdirs()
            val file = File(myDir, fileName)
            if (file.exists()) file.delete()
            val out = FileWriter(file)
            out.use { it.write(fileContents) }

            //Also write out a note
            val noteContent = "Important: In this folder are your deleted records. Deleted records also delete from default phone log (both Call & Text). Make sure you email yourself a backup, and perhaps make a offline backup."
            val fileNote = File(myDir, "Readme.txt")
            if (fileNote.exists()) fileNote.delete()
            val outNote = FileWriter(fileNote)
            outNote.use { it.write(noteContent) }
        } catch (e: IOException) {
            Log.e("garreTro", e.toString())
        }
    }

    /**
     * Deletes the named file from Documents/garreTro if it exists; the delete result is ignored
     * and no folder is created.
     */
    fun removeFileExist(fileName: String) {
        val myDir: File? = File(getExternalDirection() + "/Documents/garreTro")
        val file = File(myDir, fileName)
        if (file.exists()) file.delete()
    }

    /**
     * Each call rescans the mount tables through getAllStorageLocations and returns the absolute
     * path stored under the SD_CARD key.
     */
    fun getExternalDirection(): String {
        val map: Map<String, File> = getAllStorageLocations()
        var ref: String? = null
        val sdCard = map.get("sdCard")
        if (sdCard != null) ref = sdCard.getAbsolutePath()
        if (ref == null) ref = Environment.getExternalStorageDirectory().toString()
        return ref
    }

    /**
     * True for read-only mounts too, whereas isWritable accepts only MEDIA_MOUNTED.
     */
    fun isAvailable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state
    }

    /**
     * Path of the platform external storage directory with a trailing slash; it does not use the
     * mount scan behind getExternalDirection.
     */
    fun getSdCardPath(): String {
        return Environment.getExternalStorageDirectory().getPath() + "/"
    }

    fun isWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state
    }

    /**
     * doInBackground runs readFileAsString on a worker thread, and onPostExecute passes the joined
     * text to handler on the main thread; an AsyncTask instance can be executed only once.
     */
    class doAsyncData(val context: Context, val fileName: String?, val handler: (String) -> Unit) : AsyncTask<Void, Void, String>() {

        override fun doInBackground(vararg params: Void?): String {
            return readFileAsString(context, fileName)
        }

        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            handler(result)
        }

    }

    /**
     * Follows the doAsyncData pattern for readFileAsArrayString and hands the list of lines to
     * handler.
     */
    class doAsyncDataArray(val context: Context, val fileName: String?, val handler: (ArrayList<String>) -> Unit) : AsyncTask<Void, Void, ArrayList<String>>() {

        override fun doInBackground(vararg params: Void?): ArrayList<String> {
            return readFileAsArrayString(context, fileName)
        }

        override fun onPostExecute(result: ArrayList<String>) {
            super.onPostExecute(result)
            handler(result)
        }

    }

    /**
     * Scales red, green and blue by factor and rounds, keeping alpha; values above 255 are capped,
     * so red 230 with factor 1.2 gives 276 and then 255, while factor 0.8 gives 184.
     */
    fun manipulateColor(color: Int, factor: Float): Int {
        val a: Int = Color.alpha(color)
        val r: Int = (Color.red(color) * factor).roundToInt()
        val g: Int = (Color.green(color) * factor).roundToInt()
        val b: Int = (Color.blue(color) * factor).roundToInt()
        return Color.argb(a,
                Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255))
    }

    fun isColorDark(color: Int): Boolean {
        // Darkness is one minus a weighted brightness over 255: pure red gives 1 - 0.299 = 0.701,
        // so it counts as dark, and white gives 0, so it counts as light.
        val darkness: Double = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        // Exactly 0.5 counts as dark.
        return if (darkness < 0.5) {
            false // It's a light color
        } else {
            true // It's a dark color
        }
    }

    /** Get the external Storage Devices that works for READING & WRITING  */
    private fun getAllStorageLocations(): Map<String, File> {
        // Both candidate lists start with /mnt/sdcard, so that path survives the intersection
        // below even when neither system file lists it.
        val map: MutableMap<String, File> = HashMap(10)
        var mMounts = ArrayList<String>(10)
        var mVold = ArrayList<String>(10)
        mMounts.add("/mnt/sdcard")
        mVold.add("/mnt/sdcard")
        try {
            // Lines starting with /dev/block/vold/ contribute their second space-separated field,
            // which holds the mount point.
            val mountFile = File("/proc/mounts")
            if (mountFile.exists()) {
                val scanner = Scanner(mountFile)
                scanner.use {
                    while (scanner.hasNext()) {
                        val line = scanner.nextLine()
                        if (line.startsWith("/dev/block/vold/")) {
                            val lineElements = line.split(" ".toRegex()).toTypedArray()
                            val element = lineElements[1]

                            // don't add the default vold path
                            // it's already in the list.
                            if (element != "/mnt/sdcard") mMounts.add(element)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a short line that makes lineElements[1] throw, ends that scan;
            // the trace is printed and the entries gathered so far are kept.
            e.printStackTrace()
        }
        try {
            // dev_mount lines give the path in their third field, and anything from the first
            // colon on is cut, so /mnt/ext:x becomes /mnt/ext.
            val voldFile = File("/system/etc/vold.fstab")
            if (voldFile.exists()) {
                val scanner = Scanner(voldFile)
                scanner.use {
                    while (scanner.hasNext()) {
                        val line = scanner.nextLine()
                        if (line.startsWith("dev_mount")) {
                            val lineElements = line.split(" ".toRegex()).toTypedArray()
                            var element = lineElements[2]
                            if (element.contains(":")) element = element.substring(0, element.indexOf(":"))
                            if (element != "/mnt/sdcard") mVold.add(element)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // put together all mount points that appear in mMounts AND mVold
        for (i in mMounts.indices.reversed()) {
            val mount = mMounts[i]
            if (!mVold.contains(mount)) mMounts.removeAt(i)
        }
        mVold.clear()

        //Filter out unnecessary mounts
        val mountHash = ArrayList<String>(10)
        // Fingerprints each existing writable directory by the name hash and length of its
        // children. Two mounts with identical listings, for example the same storage reachable at
        // two paths, count as one, and only the first is kept.
        for (mount in mMounts) {
            val root = File(mount)
            if (root.exists() && root.isDirectory && root.canWrite()) {
                val list: Array<File>? = root.listFiles()
                var hash = "["
                if (list != null) {
                    for (f in list) {
                        hash += f.name.hashCode().toString() + ":" + f.length() + ", "
                    }
                }
                hash += "]"
                if (!mountHash.contains(hash)) {
                    // Keys follow insertion order: SD_CARD, then EXTERNAL_SD_CARD, then sdCard_2,
                    // sdCard_3 and so on.
                    val key = 
                            if (map.isEmpty()) SD_CARD
                            else if (map.size == 1) EXTERNAL_SD_CARD
                            else SD_CARD +"_" + map.size.toInt()

                    mountHash.add(hash)
                    map[key] = root
                }
            }
        }
        mMounts.clear()
        // Ensures the map always has an entry; the !! throws if the platform returns null.
        if (map.isEmpty()) {
            val externalStorageDirectory: File? = Environment.getExternalStorageDirectory()
            map[SD_CARD] = externalStorageDirectory!!
        }
        return map
    }

}
