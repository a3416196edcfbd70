/*
 * Stores the is_rated flag as a boxed Boolean; get() returns null while unset.
 */
package com.tellano.smartrate.cache

import android.content.Context
import com.google.gson.Gson

class IsRatedCache(gson: Gson, context: Context) : Cache<Boolean>(gson, context, "is_rated", Boolean::class.javaObjectType)
