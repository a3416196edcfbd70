/*
 * Holds one mutable link entry: an id plus icon, target, label, color, kind and icon size, all but
 * id defaulted.
 */
package com.obrerix.model

data class WebLink(
    var id: Int,
    var icon: String = "",
    var link: String = "",
    var name: String = "",
    var color: Int = -0xb7b7b8,
    var type: WebLinkType = WebLinkType.Link,
    var isAwesomeFont: Boolean = false,
    var sizeIcon: Int = 13,
    var linkApp: String = ""
)
