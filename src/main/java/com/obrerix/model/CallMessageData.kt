/*
 * Wraps a CallMessage with address, geo text and UI flags; being Serializable, callMessage must
 * serialize too or writing fails.
 */
package com.obrerix.model

import java.io.Serializable

class CallMessageData : Serializable {
    var callMessage: CallMessage = CallMessage()
    var address: String = ""
    var geo: String = ""
    var isShowingActionMenu: Boolean = false
    var isShowingQuickTagMenu: Boolean = false
    var isShowingCameraMenu: Boolean = false
    var isShowingSMS: Boolean = false
    var isContainWeb: Boolean = false
}
