/*
 * Callbacks the contact picker activity implements to receive loaded contacts.
 */
package com.obrerix.ui.chooseacontacts

import com.obrerix.model.Contact

interface ChooseContactNavigator {
    fun onLoadedNonBlockPhoneNumbers(data: ArrayList<Contact>)
    fun getActivityContext(): ChooseContactActivity
}
