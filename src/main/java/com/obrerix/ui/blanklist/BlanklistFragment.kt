/*
 * Shows the blanklist and lets the user add entries to it. A RecyclerView lists BlanklistItem
 * entries, and clicking one deletes it; a phone-number and name form adds new entries through
 * BlanklistViewModel. The view model calls back through BlanklistNavigator with LiveData for the
 * blanklist and for non-blocked numbers, and the fragment observes both. A number picked in
 * ChoosePhoneActivity or ChooseContactActivity is kept in mSelectedPhoneNumber until the field
 * text moves away from it or the item is added. On add, a picked or matched number supplies its
 * stored number forms; otherwise the typed text is formatted with the saved country codes.
 */
package com.obrerix.ui.blanklist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.OnItemClickListener
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.FragmentBlanklistBinding
import com.obrerix.PhoneTagsApp
import com.obrerix.base.BaseFragment
import com.obrerix.model.BlanklistItem
import com.obrerix.model.CallMessageData
import com.obrerix.model.Contact
import com.obrerix.ui.chooseacontacts.ChooseContactActivity
import com.obrerix.ui.choosephone.ChoosePhoneActivity
import com.obrerix.ui.more.MoreActivity
import com.obrerix.utils.PhoneNumberUtils
import com.obrerix.utils.Utils
import com.utils.KeyboardUtils
import java.util.Date

class BlanklistFragment : BaseFragment<FragmentBlanklistBinding, BlanklistViewModel>(), BlanklistNavigator {
    override val activityContext: MoreActivity?
        get() {
            return activity as MoreActivity?
        }
    private var mBlanklistAdapter: BlanklistAdapter? = null
    /**
     * Number picked from recents or contacts, or matched from listCallMessageData on add; null
     * means the typed text gets formatted fresh. It is reset to null after each add and when the
     * text watcher sees the field diverge.
     */
    private var mSelectedPhoneNumber: CallMessageData? = null
    /**
     * Non-blocked numbers from the view model, replaced on each emission and used only to match
     * typed text against orgPhoneNumber.
     */
    private var listCallMessageData: ArrayList<CallMessageData> = ArrayList()

    override fun getLayoutId(): Int {
       return R.layout.fragment_blanklist
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getViewModel(): BlanklistViewModel {
        // Builds the view model with the injected viewFactory and registers this fragment as
        // navigator, so the load calls in updateUI come back to onLoadedBlanklist and
        // onLoadedNonBlockPhoneNumbers.
        viewModel = ViewModelProviders.of(this, viewFactory).get(BlanklistViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // All listener and list setup is skipped when the fragment has no activity.
        activity?.let {
            binding.btnAdd.setOnClickListener {
                // With nothing picked, typed text is compared for exact string equality with each
                // orgPhoneNumber, and the first match is reused. Text with different spacing or
                // dashes from the stored form does not match.
                if (mSelectedPhoneNumber == null && listCallMessageData.isNotEmpty()) {
                    for (element in listCallMessageData) {
                        if (binding.edtPhoneNumber.text.toString() == element.callMessage.orgPhoneNumber) {
                            mSelectedPhoneNumber = element
                            break
                        }
                    }
                }
                var blanklistItem: BlanklistItem
                // No pick or match: phoneNumber is the typed text normalized with the saved
                // country code and country phone code, while orgPhoneNumber keeps the raw text.
                if (mSelectedPhoneNumber == null) {
                    val application = context?.applicationContext as PhoneTagsApp
                    val sharedPreferenceHelper = application.component.sharedPreference
                    val countryCode = sharedPreferenceHelper.getCountryCode()
                    val countryPhoneCode = sharedPreferenceHelper.getCountryPhoneCode()
                    blanklistItem = BlanklistItem()
                    blanklistItem.phoneNumber = PhoneNumberUtils.getFormattedPhoneNumber(binding.edtPhoneNumber.text.toString(), countryCode, countryPhoneCode)
                    blanklistItem.orgPhoneNumber = binding.edtPhoneNumber.text.toString()
                    blanklistItem.contactName = binding.edtContactName.text.toString()
                    blanklistItem.createdDate = Date().time
                } else {
                    blanklistItem = BlanklistItem()
                    // Both number forms come from the picked entry, but the name is still read
                    // from the field, so a name edited by the user is kept.
                    blanklistItem.phoneNumber = mSelectedPhoneNumber!!.callMessage.phoneNumber
                    blanklistItem.orgPhoneNumber = mSelectedPhoneNumber!!.callMessage.orgPhoneNumber
                    blanklistItem.contactName = binding.edtContactName.text.toString()
                    blanklistItem.createdDate = Date().time
                }
                viewModel.addBlanklistItem(blanklistItem)
                // Clears the pick and both fields so the next add starts fresh; add stays disabled
                // until new text is typed.
                mSelectedPhoneNumber = null
                binding.btnAdd.isEnabled = false
                binding.edtPhoneNumber.setText("")
                binding.edtContactName.setText("")
            }
            binding.rcBlanklist.layoutManager = LinearLayoutManager(it)
            val itemDecor = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            itemDecor.setDrawable(resources.getDrawable(R.drawable.divider))
            binding.rcBlanklist.addItemDecoration(itemDecor)
            // Clicking a row deletes that item at once; the list refreshes through the observed
            // blanklist LiveData.
            mBlanklistAdapter = BlanklistAdapter(object : OnItemClickListener<BlanklistItem> {
                override fun onItemClickListener(item: BlanklistItem, position: Int) {
                    viewModel.deleteBlanklistItem(item)
                }
            })
            binding.rcBlanklist.adapter = mBlanklistAdapter
            binding.btnRecents.setOnClickListener {
                val chooseActivity = Intent(activity, ChoosePhoneActivity::class.java)
                // Request codes 100 and 101 select the matching branch in onActivityResult.
                startActivityForResult(chooseActivity, 100)
            }
            binding.btnContacts.setOnClickListener {
                val chooseContactActivity = Intent(activity, ChooseContactActivity::class.java)
                startActivityForResult(chooseContactActivity, 101)
            }
            binding.btnDialer.setOnClickListener {
                showKeyboard(true)
            }
            binding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Add is enabled only while the phone field is non-empty.
                    binding.btnAdd.isEnabled = (s.toString().isNotEmpty())
                    // Drop the picked number once the user edits the field away from it
                    if (mSelectedPhoneNumber != null) {
                        val orgPhoneNumber = mSelectedPhoneNumber?.callMessage?.orgPhoneNumber
                        // Compares against the same formatNumber output that onActivityResult
                        // writes into the field, so that programmatic setText keeps the pick.
                        if (android.telephony.PhoneNumberUtils.formatNumber(orgPhoneNumber) != s.toString()) {
                            mSelectedPhoneNumber = null
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })
            // Each load answers through a navigator callback that starts observing the returned
            // LiveData.
            viewModel.loadBlanklist()
            viewModel.loadPhoneNumbers()
            // Applies the font size setting to the view tree; onResume repeats this so a changed
            // setting is applied on return.
            Utils.updateFontSizes(activityContext!!, binding.viewParent, viewModel.sharedPreferenceHelper.settingsFontSizeText())
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.updateFontSizes(activityContext!!, binding.viewParent, viewModel.sharedPreferenceHelper.settingsFontSizeText())
    }

    override fun onLoadedBlanklist(data: LiveData<List<BlanklistItem>>) {
        data.observe(this, Observer {
            if (it != null && mBlanklistAdapter != null) {
                mBlanklistAdapter?.data = it
            }
            // The empty-state label shows when the emitted list is null or empty.
            binding.tvNoData.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        })
    }

    override fun onLoadedNonBlockPhoneNumbers(data: LiveData<List<CallMessageData>>) {
        data.observe(this, Observer {
            if (it != null) {
                // Each non-null emission replaces the cached list; a null emission keeps the
                // previous one.
                listCallMessageData = it as ArrayList<CallMessageData>
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && requestCode == 100) {
            // The pick is stored before setText, so the text watcher sees it and keeps it because
            // the texts match.
            mSelectedPhoneNumber = data?.getSerializableExtra("selected_phone_number") as CallMessageData?
            if (mSelectedPhoneNumber != null) {
                binding.edtPhoneNumber.setText(android.telephony.PhoneNumberUtils.formatNumber(mSelectedPhoneNumber!!.callMessage.orgPhoneNumber))
                // The name is looked up in the app-wide contacts map by the normalized
                // phoneNumber, or left empty if it is not found.
                binding.edtContactName.setText(PhoneTagsApp.instance.allContactsMap[mSelectedPhoneNumber!!.callMessage.phoneNumber]?.name ?: "")
            }
        } else if(resultCode == Activity.RESULT_OK && requestCode == 101) {
            // The contacts result uses the same extra key but carries a Contact. Its phone string
            // becomes both number forms of a new CallMessageData, so it flows through the add path
            // like a recents pick.
            val contact = data?.getSerializableExtra("selected_phone_number") as Contact?
            val callMessageData = CallMessageData()
            callMessageData.callMessage.phoneNumber = contact?.phone.toString()
            callMessageData.callMessage.orgPhoneNumber = contact?.phone.toString()
            mSelectedPhoneNumber = callMessageData
            binding.edtPhoneNumber.setText(android.telephony.PhoneNumberUtils.formatNumber(callMessageData.callMessage.orgPhoneNumber))
            binding.edtContactName.setText(PhoneTagsApp.instance.allContactsMap[callMessageData.callMessage.phoneNumber]?.name ?: "" )
        }
    }

    /**
     * Focuses the phone field and shows the keyboard, passing null to KeyboardUtils when forced
     * and the field otherwise. It then moves the caret to the end of any existing text.
     */
    fun showKeyboard(isShowForced: Boolean = true) {
        val ctx = activity?:return
        binding.edtPhoneNumber.apply {
            requestFocus()
            KeyboardUtils.showKeyboard(ctx, if(isShowForced) null else this)
            setSelection(text.length)
        }
    }
}
