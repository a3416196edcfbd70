/*
 * Sorts quick messages by sortTopic in ascending order. compareValues puts null topics first.
 */
package com.obrerix.ui.main

import com.obrerix.model.QuickMsgItem

class QuickMsgSortTopicComparator : Comparator<QuickMsgItem> {
    override fun compare(a: QuickMsgItem, b: QuickMsgItem): Int = compareValues(a.sortTopic, b.sortTopic)
}
