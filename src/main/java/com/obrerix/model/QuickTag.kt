/*
 * Extends MenuItem, passing the first six constructor arguments straight through, and adds an
 * auto-forward phone number plus free-version, solid and quick-tag flags, with isQuickTag false
 * unless given.
 */
package com.obrerix.model

class QuickTag(id: Int,
               icon: String,
               iconTextColorResource: Int,
               title: String,
               titleTextColorResource: Int,
               isEnabled: Boolean,
               var autoFwdPhoneNumber: String,
               var isEnabledForFreeVersion: Boolean,
               var isSolid: Boolean,
               var isQuickTag: Boolean = false): MenuItem(id, icon, iconTextColorResource, title, titleTextColorResource, isEnabled) {
}
