/*
 * Orders call messages by scheduleFromDate, earliest first. Both items must be non-null.
 */
package com.obrerix.ui.main

import com.obrerix.model.CallMessageData

internal object ScheduleFromDateComparator : Comparator<CallMessageData?> {
    override fun compare(o1: CallMessageData?, o2: CallMessageData?): Int {
        return o1?.callMessage?.scheduleFromDate!!.compareTo(o2?.callMessage?.scheduleFromDate!!)
    }
}
