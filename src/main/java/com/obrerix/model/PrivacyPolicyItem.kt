/*
 * Holds a title plus CharSequence content, which may carry styled text.
 */
package com.obrerix.model

data class PrivacyPolicyItem(
    var title: String,
    var content: CharSequence)
