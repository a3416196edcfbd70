package com.obrerix.utils

import com.google.gson.reflect.TypeToken
import com.obrerix.model.QuickTag

import java.util.ArrayList

/**
 * Gson type token
 */
internal class QuickTagsShortTypeToken : TypeToken<ArrayList<QuickTag>>()
