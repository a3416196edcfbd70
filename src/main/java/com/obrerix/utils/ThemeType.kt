package com.obrerix.utils

/**
 * Application Theme Type
 *
 */
enum class ThemeType {
    /**
     * Constant order sets ordinal values, so new entries go at the end to keep existing ordinals.
     */
    DEFAULT, CORAL, PURPLE, APPLE, ORANGE, PINK, GREEN_YELLOW
}
