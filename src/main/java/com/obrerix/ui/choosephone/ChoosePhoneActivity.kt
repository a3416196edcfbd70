/*
 * Screen that lists phone numbers, filters them as the user types, and returns the chosen one to
 * the caller. updateUI builds the toolbar, the RecyclerView with a ChoosePhoneAdapter and the
 * search listeners, and then asks the ViewModel to load numbers. The ViewModel answers through
 * onLoadedNonBlockPhoneNumbers with LiveData, and each emission replaces the adapter's data.
 * Tapping a row sets RESULT_OK with that item under EXTRA_RESULT and finishes. dispatchTouchEvent
 * hides the keyboard on short taps outside the search field.
 */
package com.obrerix.ui.choosephone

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

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.OnItemClickListener
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivityChoosePhoneBinding
import com.obrerix.base.BaseActivity
import com.obrerix.model.CallMessageData
import com.utils.KeyboardUtils

import java.io.Serializable

class ChoosePhoneActivity :
    BaseActivity<ActivityChoosePhoneBinding, ChoosePhoneViewModel>(),
    ChoosePhoneNavigator {
    companion object {
        /**
         * The extra key under which the chosen CallMessageData is returned as a Serializable in
         * the result Intent.
         */
        const val EXTRA_RESULT = "selected_phone_number"
    }

    var mAdapter: ChoosePhoneAdapter? = null
    /**
     * The elapsedRealtime of the last ACTION_DOWN, which dispatchTouchEvent compares against on
     * ACTION_UP to measure tap length.
     */
    var touchDownTime = 0L

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_phone
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * Each call fetches the ViewModel through viewFactory and points its navigator back at this
     * activity, so ViewModel callbacks land here.
     */
    override fun getViewModel(): ChoosePhoneViewModel {
        viewModel = ViewModelProviders.of(this, viewFactory).get(ChoosePhoneViewModel::class.java)
        viewModel.navigator = this
        return viewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        showNavBtnLeft(R.string.icon_arrow_back) {
            finish()
        }
        setNavTitle(R.string.phone)

        binding.rcPhone?.layoutManager = LinearLayoutManager(this)
        val itemDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(resources.getDrawable(R.drawable.divider))
        binding.rcPhone?.addItemDecoration(itemDecorator)
        // The adapter starts empty and is filled when the LiveData from the ViewModel emits.
        mAdapter = ChoosePhoneAdapter(data = arrayListOf(), onItemClickListener = object : OnItemClickListener<CallMessageData> {
            override fun onItemClickListener(item: CallMessageData, position: Int) {
                val itemIntent = Intent().apply {
                    // The cast throws ClassCastException unless the CallMessageData instance is
                    // Serializable.
                    putExtra(EXTRA_RESULT, item as Serializable)
                }
                setResult(Activity.RESULT_OK, itemIntent)
                finish()
            }
        })
        binding.rcPhone.adapter = mAdapter

        binding.searchView.textChangeListener = (object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The filter uses the field's full current text rather than `s`, and Filter runs
                // the matching off the main thread.
                mAdapter?.filter?.filter(binding.searchView.text)
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.searchView.setOnEditActionListener(object : TextView.OnEditorActionListener {
            // Any editor action, such as the keyboard's search or done key, hides the keyboard.
            // Returning true consumes the action.
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                KeyboardUtils.hideKeyboard(this@ChoosePhoneActivity)
                return true
            }
        })


        // The load is requested last, so the adapter and listeners exist before any data can
        // arrive.
        viewModel.loadPhoneNumbers()

    }

    /**
     * The observer is tied to this activity's lifecycle. Each non-null emission is copied into a
     * new list, and the adapter's data setter then refills the visible rows with the whole list.
     */
    override fun onLoadedNonBlockPhoneNumbers(data: LiveData<List<CallMessageData>>) {
        data.observe(this, Observer { arrayList ->
            if (arrayList != null) {
                mAdapter?.data = ArrayList<CallMessageData>(arrayList)
                mAdapter?.notifyDataSetChanged()
            }
        })
    }

    override val activityContext: ChoosePhoneActivity
        get() = this

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = SystemClock.elapsedRealtime()
            }
            MotionEvent.ACTION_UP -> {
                // A short tap outside the search field hides the keyboard
                if (SystemClock.elapsedRealtime() - touchDownTime <= 150) {
                    val rect = Rect()
                    val coordinates = IntArray(2)
                    // The search view's on-screen position is compared with the event's raw screen
                    // coordinates, so both use the same frame.
                    binding.searchView.getLocationOnScreen(coordinates)
                    rect.set(
                        coordinates[0],
                        coordinates[1],
                        coordinates[0] + binding.searchView.width,
                        coordinates[1] + binding.searchView.height
                    )
                    if (!rect.contains(ev!!.rawX.toInt(), ev.rawY.toInt())) {
                        KeyboardUtils.hideKeyboard(this)
                    }
                }
            }
        }

        // The event is always passed on, so hiding the keyboard never blocks normal touch
        // handling.
        return super.dispatchTouchEvent(ev)
    }
}
