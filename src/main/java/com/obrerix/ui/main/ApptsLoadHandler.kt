/*
 * When called with true, attaches an ApptsFileWriter to the call-message LiveData, tied to the
 * activity's lifecycle. When called with false, it does nothing.
 */
package com.obrerix.ui.main

import androidx.lifecycle.LiveData
import com.obrerix.model.CallMessageData

internal class ApptsLoadHandler(
    private val callMessages: LiveData<List<CallMessageData>>,
    private val activity: MainActivity
   ) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) callMessages.observe(activity, ApptsFileWriter(activity))
    }
}
