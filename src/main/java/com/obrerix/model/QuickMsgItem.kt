package com.obrerix.model

/**
 * Plain class, so instances compare by identity; id stays 0 until assigned.
 */
class QuickMsgItem {
    var msgTitle = ""
    var msgContent = ""
    var icon = ""
    var sortTopic = 0   // sort order for the topic
    var sortMessage = 0 // sort order for the message
    var id: Long = 0
    var isHiIntro = false
    var topicName = ""
    var isExpanded = false
    var isHighUsage = false
    var isSelected = false
}
