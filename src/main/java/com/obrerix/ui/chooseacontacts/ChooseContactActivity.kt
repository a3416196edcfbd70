/*
 * Shows contacts in a searchable list and returns the tapped one to the calling activity as a
 * result. updateUI wires the list, adapter and search box, then asks the view model to load
 * contacts. The contacts arrive through onLoadedNonBlockPhoneNumbers and replace the adapter's
 * data. Typing filters the adapter, and a tap on a row finishes the activity with RESULT_OK. Touch
 * dispatch also hides the keyboard on short taps outside the search box.
 */
package com.obrerix.ui.chooseacontacts

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.OnItemClickListener
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivityChoosePhoneBinding
import com.obrerix.base.BaseActivity
import com.obrerix.model.Contact
import com.utils.KeyboardUtils
import java.io.Serializable

class ChooseContactActivity : BaseActivity<ActivityChoosePhoneBinding, ChooseContactViewModel>(),
    ChooseContactNavigator {

    var mAdapter: ChooseContactAdapter? = null
    /**
     * Holds elapsedRealtime in ms at the last ACTION_DOWN, and ACTION_UP reads it to measure how
     * long the tap lasted.
     */
    var touchDownTime = 0L

    override fun getLayoutId() = R.layout.activity_choose_phone

    override fun getBindingVariable() = BR.viewModel

    override fun getActivityContext(): ChooseContactActivity = this

    /**
     * Also registers this activity as the navigator, so load results reach
     * onLoadedNonBlockPhoneNumbers.
     */
    override fun getViewModel(): ChooseContactViewModel {
        viewModel = (
            ViewModelProviders.of(this, viewFactory).get(ChooseContactViewModel::class.java)
        )
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        showNavBtnLeft(R.string.icon_arrow_back) { finish() }
        setNavTitle(R.string.phone)

        binding.rcPhone?.layoutManager = LinearLayoutManager(this)
        val itemDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.divider))
        }
        binding.rcPhone?.addItemDecoration(itemDecorator)
        mAdapter = ChooseContactAdapter(
            data = arrayListOf(),
            onItemClickListener = object : OnItemClickListener<Contact> {
                override fun onItemClickListener(item: Contact, position: Int) {
                    val intent = Intent().apply {
                        // Callers read the chosen contact from EXTRA_RESULT. The cast throws if
                        // Contact is not Serializable.
                        putExtra(EXTRA_RESULT, item as Serializable)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        )
        binding.rcPhone.adapter = mAdapter
        binding.searchView.textChangeListener = (object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on the whole current text of the search box. Filter does the matching
                // off the main thread and publishes the results back on it.
                mAdapter?.filter?.filter(binding.searchView.text)
            }

        })
        binding.searchView.setOnEditActionListener(object : TextView.OnEditorActionListener {
            // Returning true consumes the action, so the default editor action is skipped and the
            // keyboard is only hidden.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                KeyboardUtils.hideKeyboard(this@ChooseContactActivity)
                return true
            }
        })
        viewModel.loadContacts()
    }

    override fun onLoadedNonBlockPhoneNumbers(data: ArrayList<Contact>) {
        // Copies the list so later changes to the caller's list don't reach the adapter. The
        // setter also resets the shown rows to all contacts.
        mAdapter?.data = ArrayList(data)
        mAdapter?.notifyDataSetChanged()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = SystemClock.elapsedRealtime()
            }

            MotionEvent.ACTION_UP -> {
                // A short tap outside the search field hides the keyboard
                if (SystemClock.elapsedRealtime() - touchDownTime <= 150) {
                    val outRect = Rect()
                    val location = IntArray(2).apply {
                        binding.searchView.getLocationOnScreen(this)
                    }
                    // Both getLocationOnScreen and rawX/rawY use screen coordinates. For example,
                    // a box at (0, 200) sized 1080×120 gives (0,200)-(1080,320), so a tap at y=500
                    // hides the keyboard.
                    outRect.set(location[0], location[1], location[0] + binding.searchView.width, location[1] + binding.searchView.height)
                    if(!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt()))
                        KeyboardUtils.hideKeyboard(this)
                }
            }
        }

        // The event is always passed on, so the tap still reaches the views beneath.
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        const val EXTRA_RESULT = "selected_phone_number"
    }
}
