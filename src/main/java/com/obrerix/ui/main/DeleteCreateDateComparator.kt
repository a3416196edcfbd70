/*
 * Orders call messages by deleteCreateDate, newest first, because o2 is compared against o1. Both
 * items and their dates must be non-null.
 */
package com.obrerix.ui.main

import com.obrerix.model.CallMessageData

internal object DeleteCreateDateComparator : Comparator<CallMessageData?> {
    override fun compare(o1: CallMessageData?, o2: CallMessageData?): Int {
        return (o2?.callMessage?.deleteCreateDate)
            ?.compareTo(o1?.callMessage?.deleteCreateDate!!)!!
    }
}
