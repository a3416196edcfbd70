/*
 * Shows a dialog that lists installed packages in two tabs, sorted into system and user apps by
 * signing certificate, and passes the chosen package name and label to the caller's callback.
 * onCreate fills myApps and systemApps once, shows the sorted user list and copies it into
 * searchData. A tab click replaces both the adapter contents and searchData, and each edit of the
 * search field filters searchData by label. Choosing a row hides the keyboard, then posts the
 * callback and dismiss to the search field, so both run later from the main thread's message
 * queue.
 */
package com.obrerix.ui.editweblink

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.utils.ViewUtils
import java.util.Locale

class ChooseApplicationDialog(val activity: Activity, val callback: (String, String) -> Unit) : Dialog(activity, com.base.R.style.ThemeOverlay_AppCompat_Dialog) {
    /**
     * Filled once by getPackages in onCreate; each kept package goes into exactly one of myApps or
     * systemApps.
     */
    val myApps = arrayListOf<PackageInfo>()
    val systemApps = arrayListOf<PackageInfo>()
    /**
     * Holds the list of the current tab, and the search filter reads only this list, so a keyword
     * matches only within the selected tab.
     */
    val searchData = arrayListOf<PackageInfo>()
    val adapter = ApplicationAdapter {
        val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        window?.currentFocus?.let { focused ->
            imm.hideSoftInputFromWindow(focused.windowToken, 0)
        }
        this@ChooseApplicationDialog.findViewById<EditText>(R.id.edtSearch)
            .post {
                callback(
                    it.packageName,
                    it.applicationInfo.loadLabel(activity.packageManager).toString()
                )
                dismiss()
            }
    }
    /**
     * Remembers the underlined tab so updateTabView can clear it before marking the new one.
     */
    private var tabSelected: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choose_application)
        findViewById<RecyclerView>(R.id.rcApplication)
            .adapter = adapter
        tabSelected = findViewById(R.id.tabMyApps)
        tabSelected?.isSelected = true
        tabSelected?.let { ViewUtils.underline(it) }
        // Must run before setData below, because myApps stays empty until the installed packages
        // have been sorted into the two lists.
        getPackages(activity)
        // Sorting by the lowercased label gives case-insensitive order, so "camera" comes before
        // "Maps".
        adapter.setData(myApps.sortedBy {
            it.applicationInfo.loadLabel(activity.packageManager).toString().lowercase(Locale.getDefault())
        })
        searchData.addAll(myApps)
        findViewById<EditText>(R.id.edtSearch)
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val keyword =
                        findViewById<EditText>(R.id.edtSearch).text.toString()
                    // Empty text restores the whole tab list; otherwise the match is a
                    // case-insensitive substring test on the label, so "map" keeps "Maps".
                    val listPackage: List<PackageInfo> = if (keyword.isEmpty()) {
                        searchData
                    } else {
                        searchData.filter {
                            it.applicationInfo.loadLabel(activity.packageManager)
                                .toString().lowercase(Locale.getDefault())
                                .contains(keyword.lowercase(Locale.getDefault()))
                        }
                    }
                    adapter.setData(listPackage.sortedBy {
                        it.applicationInfo.loadLabel(
                            activity.packageManager
                        ).toString().lowercase(Locale.getDefault())
                    })
                    adapter.notifyDataSetChanged()
                }
            })
        addListener()
    }

    private fun addListener() {
        this@ChooseApplicationDialog.findViewById<TextView>(R.id.tabMyApps)
            .setOnClickListener {
                // updateTabView clears the search text, which runs afterTextChanged at once
                // against the old searchData; the adapter data and searchData are then replaced
                // with the new tab's list.
                updateTabView(it as TextView)
                adapter.setData(myApps.sortedBy { i ->
                    i.applicationInfo.loadLabel(activity.packageManager).toString().lowercase(Locale.getDefault())
                })
                searchData.clear()
                searchData.addAll(myApps)
            }
        this@ChooseApplicationDialog.findViewById<TextView>(R.id.tabSystemApp)
            .setOnClickListener {
                updateTabView(it as TextView)
                adapter.setData(systemApps.sortedBy { i ->
                    i.applicationInfo.loadLabel(activity.packageManager).toString().lowercase(Locale.getDefault())
                })
                searchData.clear()
                searchData.addAll(systemApps)
            }
    }

    private fun updateTabView(selected: TextView) {
        findViewById<EditText>(R.id.edtSearch).setText("")
        tabSelected?.isSelected = false
        tabSelected?.let { ViewUtils.removeUnderline(it) }
        tabSelected = selected
        tabSelected?.isSelected = true
        tabSelected?.let { ViewUtils.underline(it) }
    }

    /**
     * Fills the two fields, not the returned list, and never clears them first, so a second call
     * would add every package again; onCreate ignores the return value.
     */
    private fun getPackages(activity: Activity): ArrayList<PackageInfo> {
        val apps = arrayListOf<PackageInfo>();
        val packs: List<PackageInfo> = activity.packageManager.getInstalledPackages(0);
        for (i in packs.indices) {
            val p: PackageInfo = packs[i];
            // Skip packages without a version name and the staging build of this app
            if ((p.versionName == null) || p.packageName == "com.garretro.android.staging") {
                continue;
            }
            // isSystemApp asks the package manager twice for each package, once for this package
            // and once for the platform package.
            if (isSystemApp(p.packageName)) {
                systemApps.add(p)
            } else {
                myApps.add(p)
            }
        }
        return apps;
    }

    // A package counts as a system app when it is signed with the platform ("android") certificate
    fun isSystemApp(packageName: String?): Boolean {
        try {
            val targetPkgInfo: PackageInfo = activity.packageManager.getPackageInfo(
                packageName!!, PackageManager.GET_SIGNATURES
            )
            val sys: PackageInfo = activity.packageManager.getPackageInfo(
                "android", PackageManager.GET_SIGNATURES
            )
            // Only the first signature of each package is compared; a package with no signatures,
            // or one that cannot be found, counts as a user app.
            return (targetPkgInfo.signatures != null && sys.signatures[0] == targetPkgInfo.signatures[0])
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return false
    }
}
