package com.obrerix.model

/**
 * Three toggle kinds, each mapped to an Int from 0 to 2.
 */
enum class ToggleApptType(val value: Int){
    None(0),
    Address(1),
    Name(2)
}
