package com.obrerix.data.local

import androidx.room.TypeConverter
import java.math.BigInteger

/**
 * Stores a BigInteger as its decimal text, so no digits are lost. Null stays null both ways.
 */
class BigIntegerTypeConverter {
    @TypeConverter
    fun toBigInteger(value: String?): BigInteger? {
        return value?.let { BigInteger(it) }
    }

    @TypeConverter
    fun fromBigInteger(value: BigInteger?): String? {
        return value?.toString()
    }
}
