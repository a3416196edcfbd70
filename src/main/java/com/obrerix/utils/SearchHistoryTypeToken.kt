package com.obrerix.utils

import com.google.gson.reflect.TypeToken

/**
 * Gson type token
 */
internal class SearchHistoryTypeToken : TypeToken<Array<String>>()
