package com.obrerix.utils

import com.google.gson.reflect.TypeToken

/**
 * Gson type token
 */
internal class SmsReadTypeToken : TypeToken<Array<Long>>()
