package com.obrerix.utils

import com.google.gson.reflect.TypeToken
import com.obrerix.model.Contact

import java.util.HashMap

/**
 * Gson type token
 */
internal class AllContactsTypeToken : TypeToken<HashMap<String, Contact>>()
