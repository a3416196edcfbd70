/*
 * Orders messages by date, newest first, because the arguments to compareValues are swapped (rhs
 * before lhs).
 */
package com.obrerix.utils

import com.obrerix.model.Message

internal class AddressMessageDateComparator : Comparator<Message> {
    override fun compare(lhs: Message, rhs: Message): Int = compareValues(rhs.date, lhs.date)
}
