package com.tellano.smartrate.cache

import android.content.Context
import com.google.gson.Gson

/**
 * One value kept as Gson JSON under [key] in the library's own preferences file. Nothing is held
 * in memory, so every component built over the same Context sees the same value.
 */
abstract class Cache<T>(
    private val gson: Gson,
    context: Context,
    private val key: String,
    private val type: Class<T>
) {
    private val preferences = context.getSharedPreferences("smart_rate", Context.MODE_PRIVATE)

    fun get(): T? = preferences.getString(key, null)?.let { gson.fromJson(it, type) }

    fun put(value: T) {
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }

    fun clear() {
        preferences.edit().remove(key).apply()
    }
}
