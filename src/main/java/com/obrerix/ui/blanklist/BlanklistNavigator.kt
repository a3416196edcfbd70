/*
 * Callback contract BlanklistFragment implements, receiving LiveData for blanklist items and
 * non-blocked numbers, plus its host activity.
 */
package com.obrerix.ui.blanklist

import androidx.lifecycle.LiveData
import com.obrerix.model.BlanklistItem
import com.obrerix.model.CallMessageData
import com.obrerix.ui.more.MoreActivity

interface BlanklistNavigator {
    fun onLoadedBlanklist(data: LiveData<List<BlanklistItem>>)
    fun onLoadedNonBlockPhoneNumbers(data: LiveData<List<CallMessageData>>)
    val activityContext: MoreActivity?
}
