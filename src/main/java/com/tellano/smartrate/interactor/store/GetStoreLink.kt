/*
 * Returns a package's store links in the order StoreLinkResolver lists them.
 */
package com.tellano.smartrate.interactor.store

import android.net.Uri
import com.tellano.smartrate.logic.StoreLinkResolver

class GetStoreLink(private val storeLinkResolver: StoreLinkResolver) {
    fun execute(packageName: String): List<Uri> = storeLinkResolver.resolve(packageName)
}
