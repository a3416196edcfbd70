/*
 * Builds a plain-text appointment list from call messages, one line per distinct phone number, and
 * writes it out as Appts.txt. As a LiveData observer, it rebuilds the whole text from the full
 * list each time the data changes.
 */
package com.obrerix.ui.main

import com.obrerix.model.CallMessageData
import com.utils.CommonUtils
import java.text.SimpleDateFormat
import java.util.Date

internal class ApptsFileWriter(private val activity: MainActivity) :
    Function1<List<CallMessageData>, Unit> {
    override fun invoke(it: List<CallMessageData>) {
        // Uses the default locale's month abbreviation plus a two-digit day, so March 5 prints as
        // Mar05 in English.
        val dateFormat = SimpleDateFormat("MMMdd")
        val apptsDataInfoStr = StringBuilder()
        // Holds phone numbers already written. Only the first item for each number becomes a line,
        // and later duplicates are skipped.
        val apptsPhoneArray = ArrayList<String?>()

        for (item in it) {
            val phone = item.callMessage.orgPhoneNumber
            if (!apptsPhoneArray.contains(phone)) {
                apptsPhoneArray.add(phone)
                val stringDataItem = StringBuilder()
                // Zero means no date, so the date is left out. The line then starts with the space
                // that comes before the next field.
                if (item.callMessage.scheduleFromDate != 0L) stringDataItem.append(
                    dateFormat.format(
                        Date(
                            item.callMessage.scheduleFromDate
                        )
                    )
                )
                if (item.callMessage.scheduleName?.isNotEmpty() == true) {
                    stringDataItem.append(" ")
                    stringDataItem.append(item.callMessage.scheduleName)
                }
                if (item.callMessage.orgPhoneNumber.length > 0) {
                    stringDataItem.append(" ")
                    stringDataItem.append(item.callMessage.orgPhoneNumber)
                }
                if (item.callMessage.scheduleAddress?.isNotEmpty() == true) {
                    stringDataItem.append(" ")
                    stringDataItem.append(item.callMessage.scheduleAddress)
                }
                if (item.callMessage.scheduleCity?.isNotEmpty() == true) {
                    stringDataItem.append(" ")
                    stringDataItem.append(item.callMessage.scheduleCity)
                }
                if (item.callMessage.scheduleNote?.isNotEmpty() == true) {
                    stringDataItem.append(" ")
                    // A note is set apart from the address fields by a ♫ marker after the
                    // separating space.
                    stringDataItem.append("♫ ")
                    stringDataItem.append(item.callMessage.scheduleNote)
                }

                apptsDataInfoStr.append(stringDataItem).append("\n")
            }
        }
        // The same text goes to both CommonUtils writers under one file name.
        CommonUtils.writeStringAsFile(activity, apptsDataInfoStr.toString(), "Appts.txt")
        CommonUtils.writeStringAsFileToDCIM(activity, apptsDataInfoStr.toString(), "Appts.txt")
    }
}
