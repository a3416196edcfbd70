package com.obrerix.ui.main

import java.io.Serializable

/**
 * A picture or video from the phone's media store, as picked in the gallery and stored as JSON in
 * CallMessage.mediaInfo. duration is in milliseconds and is set for videos only.
 */
class Media : Serializable {
    var path: String? = null
    var isVideo: Boolean = false
    var type: String = ""
    var isSelected: Boolean = false
    var duration: Long = 0
}
