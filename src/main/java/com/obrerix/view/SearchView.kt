/*
 * A search box that inflates a layout holding an autocomplete field (edtSearch) and a clear icon
 * (icDelete), and fills the field's drop-down from the saved search history. Each keystroke
 * cancels the pending Runnable and posts a new one 3000 ms later. When a Runnable finally runs, it
 * forwards onTextChanged to textChangeListener, clears focus and reloads the history adapter. The
 * before and after callbacks are forwarded at once, with no delay. Focus is switched off by
 * clearFocus and switched back on only by touching the field, and attaching to or detaching from
 * the window re-posts or cancels the pending Runnable.
 */
package com.obrerix.view

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import com.garretro.android.R
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.SharedPreferenceHelper_Factory
import kotlinx.android.synthetic.main.layout_search.view.*

class SearchView : FrameLayout {

    var textChangeListener: TextWatcher? = null
    // Holds the one debounced callback still waiting to run, or null when none is waiting; the
    // keystroke handler, the callback itself and the attach/detach hooks all share it.
    private var textChangeRunnable: Runnable? = null
    // Handler() with no argument binds to the Looper of the thread that builds the view, so the
    // delayed callbacks run on that thread.
    private val textChangedHandler = Handler()

    private val sharedPreferenceHelper: SharedPreferenceHelper

    constructor(context: Context) : super(context) {
        sharedPreferenceHelper = SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_search, this, false)
        addView(view)

        // The history list is read once here; it is read again only when a debounced callback
        // runs.
        edtSearch.setAdapter(ArrayAdapter<String>(context, R.layout.item_search_history,R.id.tvTitle, sharedPreferenceHelper.getSearchHistory()))
        edtSearch.threshold = 0
        edtSearch.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cancelling first means only the last keystroke's callback survives; typing "abc"
                // with 1 s gaps cancels twice and calls the listener once, about 3 s after "c",
                // with that keystroke's arguments.
                textChangeRunnable?.let { textChangedHandler.removeCallbacks(it) }

                // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift
                // when the icon appears.
                if(edtSearch.text == null || edtSearch.text.isEmpty()) {
                    icDelete.visibility = View.INVISIBLE
                } else {
                    icDelete.visibility = View.VISIBLE
                }


                // Notify the listener only after 3 s without further typing
                textChangeRunnable = Runnable {
                    textChangeListener?.apply {
                        onTextChanged(s, start, before, count)
                    }
                    // Dropping focus once the pause is over ends editing before the adapter is
                    // swapped below.
                    edtSearch.clearFocus()
                    edtSearch.setAdapter(ArrayAdapter<String>(context, R.layout.item_search_history,R.id.tvTitle, sharedPreferenceHelper.getSearchHistory()))
                    // Resetting to null stops onAttachedToWindow from re-posting a callback that
                    // has already run.
                    textChangeRunnable = null
                }
                // The non-null assertion holds because the field was assigned just above.
                textChangedHandler.postDelayed(textChangeRunnable!!, 3000)
            }

            // Unlike onTextChanged, this is forwarded on every keystroke, so the listener may see
            // afterTextChanged many times before its delayed onTextChanged.
            override fun afterTextChanged(s: Editable?) {
                textChangeListener?.apply {
                    afterTextChanged(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textChangeListener?.apply {
                    beforeTextChanged(s, start, count, after)
                }
            }

        })

        // Setting empty text fires the watcher too, so the icon hides and a delayed callback with
        // empty text is scheduled.
        icDelete.setOnClickListener { edtSearch.setText("") }
        edtSearch.clearFocus()
        edtSearch.setTextIsSelectable(true)

        // Gaining focus opens the history drop-down; any Throwable from showDropDown is ignored so
        // the focus change still goes through.
        edtSearch.setOnFocusChangeListener { view, hasFocus ->
            if(hasFocus) {
                try {
                    edtSearch.showDropDown()
                } catch (t: Throwable) {

                }
            }
        }

        // Touch turns focusability back on (the clearFocus override turns it off), requests focus,
        // which fires the drop-down listener above, and asks for the soft keyboard; returning true
        // consumes the event, so the field's own touch handling does not run.
        edtSearch.setOnTouchListener { _, _  ->
            edtSearch.isFocusableInTouchMode = true
            edtSearch.isFocusable = true
            edtSearch.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT)
            true
        }
    }
    // Repeats the first constructor's setup step for step; this is the form used when the view is
    // inflated from XML with attributes.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        sharedPreferenceHelper = SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_search, this, false)
        addView(view)

        edtSearch.setAdapter(ArrayAdapter<String>(context, R.layout.item_search_history, R.id.tvTitle,sharedPreferenceHelper.getSearchHistory()))
        edtSearch.threshold = 0
        edtSearch.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textChangeRunnable?.let { textChangedHandler.removeCallbacks(it) }

                if(edtSearch.text == null || edtSearch.text.isEmpty()) {
                    icDelete.visibility = View.INVISIBLE
                } else {
                    icDelete.visibility = View.VISIBLE
                }


                // Notify the listener only after 3 s without further typing
                textChangeRunnable = Runnable {
                    textChangeListener?.apply {
                        onTextChanged(s, start, before, count)
                    }
                    edtSearch.clearFocus()
                    edtSearch.setAdapter(ArrayAdapter<String>(context, R.layout.item_search_history, R.id.tvTitle,sharedPreferenceHelper.getSearchHistory()))
                    textChangeRunnable = null
                }
                textChangedHandler.postDelayed(textChangeRunnable!!, 3000)
            }

            override fun afterTextChanged(s: Editable?) {
                textChangeListener?.apply {
                    afterTextChanged(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textChangeListener?.apply {
                    beforeTextChanged(s, start, count, after)
                }
            }

        })

        icDelete.setOnClickListener { edtSearch.setText("") }
        edtSearch.clearFocus()
        edtSearch.setTextIsSelectable(true)

        edtSearch.setOnFocusChangeListener { view, hasFocus ->
            if(hasFocus) {
                try {
                    edtSearch.showDropDown()
                } catch (t: Throwable) {

                }
            }
        }

        edtSearch.setOnTouchListener { _, _  ->
            edtSearch.isFocusableInTouchMode = true
            edtSearch.isFocusable = true
            edtSearch.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT)
            true
        }
    }
    // Repeats the same setup again, passing a default style to the superclass as well.
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        sharedPreferenceHelper = SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_search, this, false)
        addView(view)

        edtSearch.setAdapter(ArrayAdapter<String>(context, R.layout.item_search_history, R.id.tvTitle,sharedPreferenceHelper.getSearchHistory()))
        edtSearch.threshold = 0
        edtSearch.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textChangeRunnable?.let { textChangedHandler.removeCallbacks(it) }

                if(edtSearch.text == null || edtSearch.text.isEmpty()) {
                    icDelete.visibility = View.INVISIBLE
                } else {
                    icDelete.visibility = View.VISIBLE
                }


                // Notify the listener only after 3 s without further typing
                textChangeRunnable = Runnable {
                    textChangeListener?.apply {
                        onTextChanged(s, start, before, count)
                    }
                    edtSearch.clearFocus()
                    edtSearch.setAdapter(ArrayAdapter<String>(context, R.layout.item_search_history,R.id.tvTitle, sharedPreferenceHelper.getSearchHistory()))
                    textChangeRunnable = null
                }
                textChangedHandler.postDelayed(textChangeRunnable!!, 3000)
            }

            override fun afterTextChanged(s: Editable?) {
                textChangeListener?.apply {
                    afterTextChanged(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textChangeListener?.apply {
                    beforeTextChanged(s, start, count, after)
                }
            }

        })

        icDelete.setOnClickListener { edtSearch.setText("") }
        edtSearch.clearFocus()
        edtSearch.setTextIsSelectable(true)

        edtSearch.setOnFocusChangeListener { view, hasFocus ->
            if(hasFocus) {
                try {
                    edtSearch.showDropDown()
                } catch (t: Throwable) {

                }
            }
        }

        edtSearch.setOnTouchListener { _, _  ->
            edtSearch.isFocusableInTouchMode = true
            edtSearch.isFocusable = true
            edtSearch.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT)
            true
        }
    }

    // Passes the listener straight to the inner field, so IME actions such as a search key press
    // reach the caller with no delay.
    fun setOnEditActionListener(listener: TextView.OnEditorActionListener) {
        edtSearch.setOnEditorActionListener(listener)
    }

    // Goes through the watcher like typing does, so it also toggles the icon and schedules a
    // delayed onTextChanged.
    fun setText(charSequence: CharSequence?) {
        edtSearch.setText(charSequence)
    }

    // Besides dropping focus, this makes the field unfocusable, so it cannot take focus again
    // until the touch listener turns focusability back on.
    override fun clearFocus() {
        super.clearFocus()
        edtSearch.clearFocus()
        edtSearch.isFocusableInTouchMode = false
        edtSearch.isFocusable = false
    }

    // A callback still held here was cancelled on detach without running, so it is posted again
    // with a full 3000 ms delay; removing it first keeps it from being queued twice.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        textChangeRunnable?.let {
            textChangedHandler.removeCallbacks(it)
            textChangedHandler.postDelayed(it, 3000)
        }
    }

    // Cancelling before super stops a delayed callback from touching the field after the view has
    // left the window; the field keeps the callback so re-attaching can post it again.
    override fun onDetachedFromWindow() {
        textChangeRunnable?.let { textChangedHandler.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }

    // Reads the field's current content on each access, not a saved copy.
    val text: CharSequence get() = edtSearch.text

}
