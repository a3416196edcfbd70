/*
 * Orders quick messages by sortTopic ascending; compareValues puts null topics first.
 */
package com.obrerix.ui.settings

import com.obrerix.model.QuickMsgItem

class QuickMsgSortComparator : Comparator<QuickMsgItem> {
    override fun compare(a: QuickMsgItem, b: QuickMsgItem) =
        compareValues(a.sortTopic, b.sortTopic)
}
