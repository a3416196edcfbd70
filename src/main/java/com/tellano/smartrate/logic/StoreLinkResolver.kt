package com.tellano.smartrate.logic

import android.net.Uri

/**
 * Store pages of a package, in the order to try them: the store app first, the web page when no
 * store app is installed.
 */
class StoreLinkResolver {
    fun resolve(packageName: String): List<Uri> = listOf(
        Uri.parse("market://details?id=$packageName"),
        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
    )
}
