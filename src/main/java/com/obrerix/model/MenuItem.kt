/*
 * Open model for one menu entry, holding display text, icon, resource ints and state flags, filled
 * through overloaded secondary constructors; any field a constructor does not take keeps the
 * default declared here.
 */
package com.obrerix.model

open class MenuItem {
    var id: Int = 0
    var title: String = ""
    var icon: String = ""
    var iconTextColorResource: Int = 0
    var titleTextColorResource: Int = 0
    var isEnable: Boolean = true
    var isShowText: Boolean = true
    var isShowIcon: Boolean = true
    /**
     * Text size used whenever a constructor does not take sizeText.
     */
    var sizeText: Int = 14
    var isDupFilter: Boolean = false
    var isToday: Boolean = false
    var isTask: Boolean = false
    var time: Long = 0L
    var isApptExits: Boolean = false
    var city: String = ""
    var isDisableSubTask: Boolean = false

    /**
     * There is no primary constructor, so every instance, subclasses included, goes through one of
     * these; none of them sets isShowIcon, isTask, isApptExits or isDisableSubTask, which change
     * only through their setters.
     */
    constructor(icon: String, title: String) {
        this.icon = icon
        this.title = title
    }

    constructor(id: Int, icon: String, title: String) {
        this.id = id
        this.icon = icon
        this.title = title
    }

    /**
     * Leaves icon empty and both resource ints at 0; sets only id, title, city, time and isToday.
     */
    constructor(id: Int, title: String, city: String, time: Long,isToday: Boolean)
    {
        this.id = id
        this.title = title
        this.city = city
        this.time = time
        this.isToday = isToday
    }

    /**
     * id stays 0 with this form.
     */
    constructor(icon: String, iconTextColorResource: Int, title: String, titleTextColorResource: Int) {
        this.icon = icon
        this.title = title
        this.iconTextColorResource = iconTextColorResource
        this.titleTextColorResource = titleTextColorResource
    }

    constructor(
        id: Int,
        icon: String,
        iconTextColorResource: Int,
        title: String,
        titleTextColorResource: Int,
        isEnable: Boolean
    ) {
        this.id = id
        this.icon = icon
        this.title = title
        this.iconTextColorResource = iconTextColorResource
        this.titleTextColorResource = titleTextColorResource
        this.isEnable = isEnable
    }
    /**
     * Extends the six-argument form with text visibility and size; isDupFilter stays false unless
     * the nine-argument form below is used.
     */
    constructor(
        id: Int,
        icon: String,
        iconTextColorResource: Int,
        title: String,
        titleTextColorResource: Int,
        isEnable: Boolean,
        isShowText: Boolean,
        sizeText: Int,
    ) {
        this.id = id
        this.icon = icon
        this.title = title
        this.iconTextColorResource = iconTextColorResource
        this.titleTextColorResource = titleTextColorResource
        this.isEnable = isEnable
        this.isShowText = isShowText
        this.sizeText = sizeText
    }

    constructor(
        id: Int,
        icon: String,
        iconTextColorResource: Int,
        title: String,
        titleTextColorResource: Int,
        isEnable: Boolean,
        isShowText: Boolean,
        sizeText: Int,
        isDupFilter: Boolean,
    ) {
        this.id = id
        this.icon = icon
        this.title = title
        this.iconTextColorResource = iconTextColorResource
        this.titleTextColorResource = titleTextColorResource
        this.isEnable = isEnable
        this.isShowText = isShowText
        this.sizeText = sizeText
        this.isDupFilter = isDupFilter
    }
}
