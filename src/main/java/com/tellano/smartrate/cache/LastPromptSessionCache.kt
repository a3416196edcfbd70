/*
 * Stores an Int under last_prompt_session; get() returns null until one is put.
 */
package com.tellano.smartrate.cache

import android.content.Context
import com.google.gson.Gson

class LastPromptSessionCache(gson: Gson, context: Context) : Cache<Int>(gson, context, "last_prompt_session", Int::class.javaObjectType)
