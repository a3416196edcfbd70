/*
 * Reports the package name of the Context it was built with.
 */
package com.tellano.smartrate.interactor

import android.content.Context

class GetPackageName(private val context: Context) {
    fun execute(): String = context.packageName
}
