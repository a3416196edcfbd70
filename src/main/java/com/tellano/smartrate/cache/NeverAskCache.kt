/*
 * Stores the never_ask flag as a boxed Boolean; get() returns null while unset.
 */
package com.tellano.smartrate.cache

import android.content.Context
import com.google.gson.Gson

class NeverAskCache(gson: Gson, context: Context) : Cache<Boolean>(gson, context, "never_ask", Boolean::class.javaObjectType)
