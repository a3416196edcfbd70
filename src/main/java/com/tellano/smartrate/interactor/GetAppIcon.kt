/*
 * Loads the running app's launcher icon from PackageManager, using its own package name.
 */
package com.tellano.smartrate.interactor

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

class GetAppIcon(
    private val packageManager: PackageManager,
    private val getPackageName: GetPackageName
) {
    /**
     * Flags 0 requests the plain ApplicationInfo, and getApplicationInfo throws
     * NameNotFoundException for an unknown package.
     */
    fun execute(): Drawable =
        packageManager.getApplicationIcon(packageManager.getApplicationInfo(getPackageName.execute(), 0))
}
