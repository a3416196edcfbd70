/*
 * Opens a MessageCommonDialog with the delete-records text and hands it a block. That block
 * serialises the given call messages to JSON with Gson, writes the JSON through CommonUtils to a
 * file named Delete_Records.csv, and shows a save-success toast.
 */
package com.obrerix.ui.settings

import android.widget.Toast

import com.google.gson.Gson
import com.garretro.android.R
import com.obrerix.model.CallMessage
import com.obrerix.view.widget.MessageCommonDialog
import com.utils.CommonUtils

class MessageCallingDeleteAction(private val settingsFragment: SettingsFragment) : (java.util.ArrayList<CallMessage>) -> Unit {
    override fun invoke(data: ArrayList<CallMessage>) {
        MessageCommonDialog(
            settingsFragment.requireActivity(),
            settingsFragment.getString(R.string.delete_records)
        ) {
            // An empty list still yields a file, with the JSON text [] as its content.
            val deleteRecordString = Gson().toJson(data)
            CommonUtils.writeStringAsFileDeleteRecords(
                settingsFragment.requireContext(),
                deleteRecordString,
                "Delete_Records.csv")
            Toast.makeText(
                settingsFragment.activity,
                settingsFragment.getString(R.string.txt_save_success),
                Toast.LENGTH_SHORT
            ).show()
        }.show()
    }
}
