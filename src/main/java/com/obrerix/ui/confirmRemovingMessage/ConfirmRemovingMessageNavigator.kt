/*
 * Declares an empty navigator type used as the type argument of ConfirmRemovingMessageViewModel's
 * base class.
 */
package com.obrerix.ui.confirmRemovingMessage

interface ConfirmRemovingMessageNavigator {
    
}
