/*
 * Renders a list of MenuItem rows into this LinearLayout, each with an icon label and an editable
 * city title, and keeps at most one row selected at a time. setItems inflates the rows and wires
 * their click, long-click, text and focus handlers. A single click toggles selection, restyles the
 * old and new rows, and reports the change to onItemClickListener. Double and long clicks focus
 * the title and show the keyboard, and any text edit is written back to the stored city list at
 * that row's index. The shared isLongClick flag decides whether the focus handler selects the row.
 */
package com.obrerix.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garretro.android.R
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.extension.showKeyboard
import com.obrerix.extension.withDelay
import com.obrerix.model.MenuItem
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.SharedPreferenceHelper_Factory
import com.obrerix.utils.Utils

class MenuViewAppt : LinearLayout {
    /**
     * Layout inflated for each row; init replaces it from XML, and setItems reads it, so a change
     * only shows on the next setItems call.
     */
    var itemLayoutId = R.layout.item_menu_callmessagelog_horizontal
    /**
     * The item and row currently highlighted; both are null when no row is selected, and single
     * clicks compare against selectedView to detect a repeat click.
     */
    private var selectedItem: MenuItem? = null
    private var selectedView: View? = null
    var onItemClickListener: OnItemClickListener? = null
    private val sharedPreferenceHelper: SharedPreferenceHelper =
        SharedPreferenceHelper_Factory.newSharedPreferenceHelper(context)
    /**
     * Set to true by double and long clicks and to false by single clicks; while true, the title
     * focus handler does nothing.
     */
    var isLongClick = false
    var isTabSMSSelected: Boolean? = false
    /**
     * Last title that gained focus through the focus handler; a single click clears its focus
     * before changing the selection.
     */
    private var focusEditText: EditText? = null
    /**
     * Parallel to listViewParent: entry i holds the title and the row of item i, and dividers are
     * never added, so the row tags index both lists.
     */
    var listEditText = ArrayList<EditText>()
    var listViewParent = ArrayList<View>()

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuView)
            // attribute index 8 of MenuView holds the item layout
            itemLayoutId = typedArray.getResourceId(
                8,
                R.layout.item_menu_callmessagelog_horizontal
            )
            // Recycling hands the TypedArray back to the framework once the layout id has been
            // read.
            typedArray.recycle()
        }
    }

    /**
     * Unlike setItems, which uses SP units, this sets the icon size in DIP on every child.
     * Dividers have no tvMenuIcon, so findViewById returns null for them and they are skipped.
     */
    fun setTextSize(textSize: Int) {
        for (i in 0 until childCount) {
            val view: View = getChildAt(i)
            val textView: TextView? = view.findViewById(R.id.tvMenuIcon)
            textView?.let {
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
            }
        }
    }

    fun setTabSelected(isTab: Boolean?) {
        isTabSMSSelected = isTab
    }

    fun setItems(items: List<MenuItem>) {
        selectedView = null
        removeAllViews()
        orientation = orientation
        val inflater = LayoutInflater.from(context)

        val layoutId = itemLayoutId

        listEditText.clear()
        listViewParent.clear()
        for (item in items) {

            // Passing false for attachToRoot keeps the row detached until addView at the end of
            // the loop, after all handlers are set.
            val menuItemView = inflater.inflate(layoutId, this, false)
            val tvMenuIcon: TextView = menuItemView.findViewById(R.id.tvMenuIcon)
            val tvMenuTitle: EditText = menuItemView.findViewById(R.id.tvMenuTitle)
            tvMenuIcon.setTypeface(tvMenuIcon.typeface, if (item.isToday) Typeface.BOLD else Typeface.NORMAL)
            tvMenuIcon.setTextColor(ContextCompat.getColor(context, if (item.isToday) R.color.colorApptFilterToday else R.color.colorToolbar))

            tvMenuIcon.text = item.title
            // The text is set before the TextWatcher is added below, so this initial fill is not
            // written back to preferences.
            tvMenuTitle.setText(
                Utils.collapseCityName(
                    sharedPreferenceHelper.settingShowCityInicials(),
                    sharedPreferenceHelper.settingShowLongCityName(),
                    item.city
                )
            )
            // A today item's icon is 1 sp smaller than the title size passed in; for example,
            // sizeText 14 gives a 13 sp icon and a 13 sp title, while other items get a 14 sp
            // icon.
            if (item.isToday) {
                tvMenuIcon.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    (item.sizeText - 1).toFloat()
                )
            } else
                tvMenuIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.sizeText.toFloat())
            tvMenuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (item.sizeText - 1).toFloat())
            menuItemView.isClickable = true

            // indexOf returns the first equal element, so if two items are equal, both rows get
            // the first one's index.
            menuItemView.tag = items.indexOf(item)
            tvMenuTitle.tag = items.indexOf(item)

            listViewParent.add(menuItemView)
            listEditText.add(tvMenuTitle)

            menuItemView.setOnClickListener(object : DoubleClickNewListener() {
                override fun onDoubleClick() {
                    // The flag is raised before requestFocus so the focus handler skips its
                    // clear-and-select path, and the row is then selected through performClick
                    // only if it is not already selected.
                    isLongClick = true
                    tvMenuTitle.requestFocus()
                    if(selectedView != menuItemView){
                        menuItemView.performClick()
                    }
                    context.withDelay({
                        context.showKeyboard()
                    }, 200L)
                }

                override fun onSingleClick() {
                    isLongClick = false
                    val data = menuItemView.tag as Int
                    focusEditText?.clearFocus()
                    // A click on the selected row deselects it and reports false; a click on any
                    // other row restores the old row's colours, selects the new one and reports
                    // true.
                    val isClickSameItem = selectedView == menuItemView
                    if (isClickSameItem) {
                        menuItemView.isSelected = false
                        menuItemView.setBackgroundColor(Color.TRANSPARENT) // Xóa màu nền
                        // selectedItem still refers to the previous row here, so its today status
                        // picks which icon colour to restore.
                        if(selectedItem?.isToday == true){
                            selectedView?.findViewById<TextView>(R.id.tvMenuIcon)?.setTextColor(ContextCompat.getColor(context, R.color.colorApptFilterToday))
                        }else{
                            selectedView?.findViewById<TextView>(R.id.tvMenuIcon)?.setTextColor(ContextCompat.getColor(context, R.color.colorToolbarOpacity))
                        }
                        selectedView?.findViewById<TextView>(R.id.tvMenuTitle)?.setTextColor(ContextCompat.getColor(context, R.color.taskbar_item_color))
                        selectedView?.findViewById<TextView>(R.id.tvMenuTitle)?.setHintTextColor(ContextCompat.getColor(context, R.color.colorGray))
                        if(!item.isToday){
                            selectedView?.findViewById<TextView>(R.id.tvMenuIcon)?.setTypeface(Typeface.create(tvMenuIcon.typeface, Typeface.NORMAL))
                            tvMenuIcon.setTypeface(tvMenuIcon.typeface, Typeface.NORMAL)
                        }

                        selectedView = null
                        selectedItem = null
                        onItemClickListener?.onItemApptClick(item, menuItemView, data, false)
                    } else {
                        selectedView?.isSelected = false

                        if(selectedItem?.isToday == true){
                            selectedView?.findViewById<TextView>(R.id.tvMenuIcon)?.setTextColor(ContextCompat.getColor(context, R.color.colorApptFilterToday))
                        }else{
                            selectedView?.findViewById<TextView>(R.id.tvMenuIcon)?.setTextColor(ContextCompat.getColor(context, R.color.colorToolbarOpacity))
                        }
                        selectedView?.findViewById<TextView>(R.id.tvMenuTitle)?.setTextColor(ContextCompat.getColor(context, R.color.taskbar_item_color))
                        selectedView?.findViewById<TextView>(R.id.tvMenuTitle)?.setHintTextColor(ContextCompat.getColor(context, R.color.colorGray))
                        selectedView?.setBackgroundColor(Color.TRANSPARENT) // Xóa màu nền
                        if(selectedItem?.isToday != true){
                            selectedView?.findViewById<TextView>(R.id.tvMenuIcon)?.setTypeface(Typeface.create(tvMenuIcon.typeface, Typeface.NORMAL))
                        }
                        if(!item.isToday){
                            tvMenuIcon.setTypeface(tvMenuIcon.typeface, Typeface.BOLD)
                        }

                        menuItemView.isSelected = true
                        menuItemView.setBackgroundColor(Color.parseColor("#2f7eff")) // Tùy chỉnh màu nền
                        // The listener is called before selectedView and selectedItem are updated,
                        // and the white text colours are applied only after that.
                        onItemClickListener?.onItemApptClick(item, menuItemView, data, true)
                        selectedView = menuItemView
                        selectedItem = item

                        selectedView?.findViewById<TextView>(R.id.tvMenuIcon)?.setTextColor(Color.WHITE)
                        selectedView?.findViewById<TextView>(R.id.tvMenuTitle)?.setTextColor(Color.WHITE)
                        selectedView?.findViewById<TextView>(R.id.tvMenuTitle)?.setHintTextColor(Color.WHITE)
                    }
                }
            })

            // Does the same as the double click, except that the keyboard is requested straight
            // away instead of through withDelay.
            menuItemView.setOnLongClickEvent {
                isLongClick = true
                tvMenuTitle.requestFocus()
                if(selectedView != menuItemView){
                    menuItemView.performClick()
                }
                context.showKeyboard()
            }

            tvMenuTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Every edit reads the whole stored city list, replaces the entry at this row's
                // tag and saves it again. The stored list must have an entry at that index, or the
                // assignment throws.
                override fun afterTextChanged(s: Editable?) {
                    val listCity = sharedPreferenceHelper.getCityApptData()
                    var index = tvMenuTitle.tag as Int
                    listCity[index] = tvMenuTitle.text.toString()
                    sharedPreferenceHelper.setCityApptData(listCity)
                }
            })

            // Outside a double or long click, focus is cleared from every title. A title that
            // gains focus becomes focusEditText and clicks its own row, so tapping a title also
            // selects the row.
            tvMenuTitle.setOnFocusChangeListener { view, hasFocus ->
                if (!isLongClick) {
                    for (item in listEditText) {
                        item.clearFocus()
                    }
                    if (hasFocus) {
                        focusEditText = tvMenuTitle
                        var index = view.tag as Int
                        listViewParent[index].performClick()
                    }
                }
            }
            // A disabled row is still inflated and added, so it keeps its index in both lists.
            menuItemView.isEnabled = item.isEnable
            addView(menuItemView)

            // Dividers go only between rows and only in vertical orientation; for example, three
            // items get two dividers, and horizontal layouts get none.
            if (orientation == VERTICAL && items.indexOf(item) < items.size - 1) {
                addDivider()
            }
        }
    }

    /**
     * Builds a full-width view whose height comes from the divider_height dimension, filled with
     * the divider colour.
     */
    private fun addDivider() {
        val divider = View(context)
        divider.setBackgroundColor(resources.getColor(R.color.colorDivider))
        divider.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.divider_height)
        )
        addView(divider)
    }

    /**
     * Receives selection changes; isSelected is true when a row becomes selected and false when
     * the selected row is clicked again, and position is the row's tag.
     */
    interface OnItemClickListener {
        fun onItemApptClick(
            menuItem: MenuItem,
            menuItemView: View,
            position: Int,
            isSelected: Boolean
        )

        fun onLongClick(menuItem: MenuItem)
    }
}
