/*
 * Each constant carries an explicit Int value, equal here to its ordinal.
 */
package com.obrerix.model

enum class CitiesFilterType(val value: Int) {
    CITY(0),
    NAME(1),
    DAY(2)
}
