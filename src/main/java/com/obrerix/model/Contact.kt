/*
 * Serializable contact whose transient avatar bitmap is skipped on serialization, leaving null.
 */
package com.obrerix.model

import android.graphics.Bitmap
import java.io.Serializable

data class Contact(var id: Long, var name: String?, var phone: String?, @Transient var avatar: Bitmap?) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore orgPhone.
     */
    var orgPhone: String? = null
}
