/*
 * Contract ChoosePhoneActivity implements so its ViewModel can reach it and deliver the loaded
 * numbers as LiveData.
 */
package com.obrerix.ui.choosephone

import androidx.lifecycle.LiveData

import com.obrerix.model.CallMessageData

interface ChoosePhoneNavigator {
    val activityContext: ChoosePhoneActivity

    fun onLoadedNonBlockPhoneNumbers(data: LiveData<List<CallMessageData>>)
}
