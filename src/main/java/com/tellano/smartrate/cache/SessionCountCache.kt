/*
 * Stores the session count as a boxed Int; get() returns null while unset.
 */
package com.tellano.smartrate.cache

import android.content.Context
import com.google.gson.Gson

class SessionCountCache(gson: Gson, context: Context) : Cache<Int>(gson, context, "session_count", Int::class.javaObjectType)
