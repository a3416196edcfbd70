/*
 * UNLIMITED removes the 90-day limit on forwarding for disabled tags.
 */
package com.obrerix.utils

enum class SubscriptionType {
    NORMAL, UNLIMITED
}
