/*
 * Shows the call messages held in PhoneTagsApp.callMessagesDeleted, sorted oldest first, and lets
 * the user delete or retain them one at a time or all at once through the view model. A single
 * action removes the item from the local list, moves the adapter's highlighted index to a
 * neighbouring row, and closes the screen when no items are left. Other buttons open the call log,
 * the default SMS app, the error tab of MoreActivity or an info dialog. Back presses are ignored.
 */
package com.obrerix.ui.confirmRemovingMessage

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.Telephony
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivityConfirmRemovingMessageBinding
import com.obrerix.PhoneTagsApp
import com.obrerix.base.BaseActivity
import com.obrerix.model.CallMessage
import com.obrerix.ui.more.MoreActivity
import com.obrerix.view.widget.MessageCommonDialog
import com.utils.ViewUtils

class ConfirmRemovingMessageActivity :
    BaseActivity<ActivityConfirmRemovingMessageBinding, ConfirmRemovingMessageViewModel>(),
    ConfirmRemovingMessageNavigator {
    /**
     * Set by the adapter's click callback. If it is still null when Delete or Retain runs, the row
     * at indexSelected is used instead. It is reset to null after every single action.
     */
    private var callMessageSelected: CallMessage? = null
    lateinit var messagesAdapter: ConfirmRemovingMessageAdapter
    /**
     * A separate list filled from the app-wide list, so removing items here leaves
     * PhoneTagsApp.callMessagesDeleted itself unchanged.
     */
    private val data = ArrayList<CallMessage>()
    override fun getLayoutId(): Int {
        return R.layout.activity_confirm_removing_message
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getViewModel(): ConfirmRemovingMessageViewModel {
        this.viewModel =
            ViewModelProviders.of(this, viewFactory).get(ConfirmRemovingMessageViewModel::class.java)
        // The navigator is attached each time the view model is requested.
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {

        ViewUtils.underline(binding.tvCalls)
        ViewUtils.underline(binding.tvSms)
        data.addAll(PhoneTagsApp.callMessagesDeleted)
        // Sorts oldest date first. The !! operators throw if any message or its date is null.
        data.sortWith { o1, o2 ->
            o1!!.date!!.compareTo(o2!!.date!!)
        }
        // The first callback records the tapped message. The second callback is an empty lambda.
        messagesAdapter = ConfirmRemovingMessageAdapter(this, data, { callMessage ->
            callMessageSelected = callMessage

        }, {})

        binding.btnDelete.setOnClickListener {
            // An indexSelected of -1 means no row is highlighted, and the user only gets a toast.
            if (messagesAdapter.indexSelected != -1) {
                if (callMessageSelected == null) callMessageSelected =
                    data[messagesAdapter.indexSelected]
                viewModel.deleteMessage(callMessageSelected!!)
                // The index is read before removal so the highlight can stay at the same position.
                // For example, with 3 items, removing index 2 leaves size 2; since 2 > 1 the
                // highlight moves to 1. Removing index 0 keeps 0, which now holds the next item.
                val indexSelected = data.indexOf(callMessageSelected)
                data.remove(callMessageSelected)
                if (indexSelected > data.size - 1) {
                    messagesAdapter.indexSelected = indexSelected - 1
                } else {
                    messagesAdapter.indexSelected = indexSelected
                }
                messagesAdapter.notifyDataSetChanged()
                callMessageSelected = null

                // When the last item is removed, the index becomes 0 - 1 = -1 and the screen
                // closes.
                if (data.size == 0) finish()
            } else {
                showMsg()
            }
        }

        // Mirrors the Delete handler, but calls retainMessage instead.
        binding.btnRetain.setOnClickListener {
            if (messagesAdapter.indexSelected != -1) {
                if (callMessageSelected == null) callMessageSelected =
                    data[messagesAdapter.indexSelected]
                viewModel.retainMessage(callMessageSelected!!)
                val indexSelected = data.indexOf(callMessageSelected)
                data.remove(callMessageSelected)
                if (indexSelected > data.size - 1) {
                    messagesAdapter.indexSelected = indexSelected - 1
                } else {
                    messagesAdapter.indexSelected = indexSelected
                }
                messagesAdapter.notifyDataSetChanged()
                callMessageSelected = null

                if (data.size == 0) finish()
            } else {
                showMsg()
            }
        }

        binding.rcMessages.adapter = messagesAdapter
        // Retains every remaining item immediately, with no confirmation dialog, unlike Delete
        // All.
        binding.btnRetainAll.setOnClickListener {
            for (item in data) {
                viewModel.retainMessage(item)
            }
            finish()
        }

        binding.btnDeleteAll.setOnClickListener {
            val msg = getString(R.string.message_confirm_deleted_all_item)
            // Passes 1, so confirmAction deletes the items rather than retaining them.
            confirmAction(msg, 1)
        }

        ViewUtils.underline(binding.btnReport)
        binding.btnReport.setOnClickListener {
            val intent = Intent(this, MoreActivity::class.java)
            intent.putExtra(MoreActivity.EXTRA_SELECTED_TAB, MoreActivity.TAB_ERROR)
            startActivity(intent)
        }

        binding.btnCalls.setOnClickListener {
            val i = Intent()
            i.action = Intent.ACTION_VIEW
            // Without an explicit component, this opens whichever app handles the call-log
            // directory type.
            i.type = "vnd.android.cursor.dir/calls"
            startActivity(i)
        }

        binding.btnSMS.setOnClickListener {
            // Nothing starts if there is no default SMS package or if it has no launch intent.
            val eventIntentMessage = Telephony.Sms.getDefaultSmsPackage(this)
                ?.let { packageManager.getLaunchIntentForPackage(it) }
            if (eventIntentMessage != null) startActivity(eventIntentMessage)
        }

        binding.btnOptionInfo.setOnClickListener {

            MessageCommonDialog(
                this,
                getString(R.string.msg_review_call_sms),
                false
            ).show()
        }

        // The comparator puts o2 before o1, so this orders the list newest first.
        binding.btnSortAsc.setOnClickListener {
            // The highlighted message is captured before sorting so the highlight follows it to
            // its new position. getOrNull yields null for an index of -1, which leaves the index
            // untouched.
            val highlighted = data.getOrNull(messagesAdapter.indexSelected)
            data.sortWith { o1, o2 ->
                o2!!.date!!.compareTo(o1!!.date!!)
            }
            if (highlighted != null) messagesAdapter.indexSelected = data.indexOf(highlighted)
            messagesAdapter.notifyDataSetChanged()
        }

        binding.btnSortDesc.setOnClickListener {
            val highlighted = data.getOrNull(messagesAdapter.indexSelected)
            // Restores the same oldest-first order used when the screen opens.
            data.sortWith { o1, o2 ->
                o1!!.date!!.compareTo(o2!!.date!!)
            }
            if (highlighted != null) messagesAdapter.indexSelected = data.indexOf(highlighted)
            messagesAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Left empty, so the screen can only be closed by the buttons that call finish.
     */
    override fun onBackPressed() {

    }

    private fun showMsg() {
        val toast = Toast.makeText(this, R.string.msg_please_select_item, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    // btnDelete == 0 retains every remaining item, any other value deletes them
    private fun confirmAction(msg: String, btnDelete: Int) {
        val dialogBuilder = AlertDialog.Builder(this)
        // Because the dialog is not cancelable, only Yes or No can dismiss it. Only Yes acts on
        // the items and closes the activity.
        dialogBuilder.setMessage(msg).setCancelable(false)
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, _ ->
                dialog.dismiss()
                if (btnDelete == 0) {
                    for (item in data) {
                        viewModel.retainMessage(item)
                    }
                } else {
                    for (item in data) {
                        viewModel.deleteMessage(item)
                    }
                }
                finish()
            }.setNegativeButton(
                getString(R.string.no)
            ) { dialog, _ -> dialog.dismiss() }
        val alert = dialogBuilder.create()
        alert.setTitle(getString(com.hbb20.R.string.app_name))
        alert.show()
    }

    companion object {
        private const val EXTRA_CALL_MESSAGES = "call_messages"

        fun start(activity: Activity) {
            // The intent carries no extras. The list is read from PhoneTagsApp in updateUI.
            activity.startActivity(Intent(activity, ConfirmRemovingMessageActivity::class.java))
        }
    }
}
