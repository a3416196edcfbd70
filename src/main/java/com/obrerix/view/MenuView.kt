/*
 * Builds a menu strip in which each MenuItem is inflated as one row, and fonts, colours and sizes
 * are chosen from the item's flags and from stored preferences. Every click handler of every row
 * shares four pieces of state: selectedView, selectedCountFilterView, filterApptCount and the
 * global MainViewModel.isFilterContainContact flag. Together they keep at most one row selected
 * and drive a counter for rows marked isDupFilter. Each click ends in at most one
 * OnItemClickListener call, which carries the item, its row, its index in the list, whether it is
 * now selected and a count. isTabSMSSelected is read only while setItems runs, so setTabSelected
 * must come before setItems. The listener is read at click time and can be set at any point.
 */
package com.obrerix.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.extension.withDelay
import com.obrerix.model.MenuItem
import com.obrerix.model.QuickTag
import com.obrerix.model.TaskType
import com.obrerix.ui.main.MainViewModel
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.CommonUtils

class MenuView : LinearLayout {


    /**
     * This is the row layout used when no XML attributes are given. setItems reads it when called,
     * so a change affects only the next setItems.
     */
    var itemLayoutId: Int = R.layout.item_menu_callmessagelog_horizontal
    /**
     * This is the row currently shown as selected, or null. Click handlers compare it with the
     * clicked view to decide between selecting and deselecting, and setItems clears it.
     */
    private var selectedView: View? = null

    /**
     * This counts single clicks on the isDupFilter row and is passed to the listener. Clicking
     * that row three times gives 1, then 2, then a reset to 0 with isSelected false. onDoubleClick
     * reports 2 but leaves this value unchanged.
     */
    var filterApptCount = 0
    /**
     * This holds the tvIconDown of the row whose marker text was last set. Clicks on ordinary rows
     * blank it.
     */
    private var selectedCountFilterView: TextView? = null

    var onItemClickListener: OnItemClickListener? = null
    /**
     * When this is false, every single click on a row other than the contact row deselects and
     * reports false, even if that row was not selected.
     */
    var isSelectable: Boolean = false
    /**
     * This is consulted only in setItems, to preselect the row titled with R.string.sms.
     */
    var isTabSMSSelected: Boolean? = false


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
        // Without attributes, the field defaults above stay in place.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.MenuView)
            // Attribute indices within R.styleable.MenuView
            itemLayoutId = typedArray.getResourceId(8, R.layout.item_menu_callmessagelog_horizontal)
            isSelectable = typedArray.getBoolean(7, false)
            // The TypedArray must be recycled after obtainStyledAttributes once both values have
            // been read.
            typedArray.recycle()
        }
    }

    /**
     * This sets only the icon size, in dp rather than sp. Children without tvMenuIcon, such as
     * dividers, give null and are skipped.
     */
    fun setTextSize(textSize: Int) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val menuIcon = child.findViewById<TextView>(R.id.tvMenuIcon)

            if (menuIcon != null) {
                menuIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
            }
        }
    }


    fun setTabSelected(isTabSMS: Boolean?) {
        this.isTabSMSSelected = isTabSMS
    }

    /**
     * After withDelay with 300, this clicks the child at index. The index counts children, so
     * dividers count too in vertical orientation. With isDoubleClick, a nested withDelay with 500
     * clicks the same child again, always after the first click.
     */
    fun setTabAutoClickListener(index: Int, isDoubleClick: Boolean = false) {
        (context.applicationContext as PhoneTagsApp).withDelay({

            // An index outside 0 until childCount matches no child, so nothing is clicked.
            for (pos in 0 until this.childCount) {
                val child = getChildAt(pos)

                if (index == pos) {
                    child.performClick()
                    if (isDoubleClick) {
                        (context.applicationContext as PhoneTagsApp).withDelay({
                            child.performClick()
                        }, 500)
                    }
                }
            }
        }, 300)
    }


    /**
     * This rebuilds every row from scratch. The selection state is dropped first, so old views are
     * never referenced after removeAllViews. filterApptCount is not reset here.
     */
    fun setItems(items: List<MenuItem>, isMenuRecord: Boolean = true, isSMSMenu: Boolean = false) {
        val phoneTagsApp = context.applicationContext as PhoneTagsApp
        val sharedPreferenceHelper = phoneTagsApp.component.getSharedPreference()
        selectedView = null
        selectedCountFilterView = null
        removeAllViews()
        orientation = orientation
        val layoutId = itemLayoutId

        for (item in items) {
            // attachToRoot is false, so the row gets this layout's params but is attached only by
            // addView further down.
            val view = LayoutInflater.from(context).inflate(layoutId, this, false)
            val tvMenuIcon = view.findViewById<TextView>(R.id.tvMenuIcon)
            val tvMenuTitle = view.findViewById<TextView>(R.id.tvMenuTitle)
            val tvIconDown = view.findViewById<TextView>(R.id.tvIconDown)
            val viewText = view.findViewById<View>(R.id.viewText)
            val typeFaceIconic: Typeface?
            val typeFaceMaterial: Typeface?
            var typeFaceCondensed: Typeface?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                typeFaceIconic = context.resources.getFont(R.font.material_design_iconic)
                typeFaceMaterial = context.resources.getFont(R.font.materialdesignicons_webfont)
                typeFaceCondensed = context.resources.getFont(R.font.opensans_condensed_light)

            } else {
                typeFaceIconic = ResourcesCompat.getFont(context, R.font.material_design_iconic)
                typeFaceMaterial =
                    ResourcesCompat.getFont(context, R.font.materialdesignicons_webfont)
                typeFaceCondensed =
                    ResourcesCompat.getFont(context, R.font.opensans_condensed_light)

            }
            // Titles are compared with localized strings. Items titled with any of these strings,
            // or with a Note task id, get the materialdesignicons font. Every other item gets
            // material_design_iconic.
            if (item.title != context.resources.getString(R.string.camera) && item.title != context.resources.getString(
                    R.string.contact
                ) && item.title != context.resources.getString(R.string.txt_pic_2) && item.title != context.resources.getString(
                    R.string.txt_pic
                ) && item.title != context.resources.getString(R.string.phone) && item.title != context.resources.getString(
                    R.string.txt_urls
                ) && item.title != context.resources.getString(R.string.address) && item.title != context.resources.getString(
                    R.string.email
                ) && item.title != context.resources.getString(R.string.feedb) && item.title != context.resources.getString(
                    R.string.blank
                ) && item.title != context.resources.getString(R.string.rate) && item.title != context.resources.getString(
                    R.string.help
                ) && item.title != context.resources.getString(
                    R.string.text
                ) && item.id != TaskType.Note.value
            ) {
                tvMenuIcon.setTypeface(typeFaceIconic)
            } else {
                tvMenuIcon.setTypeface(typeFaceMaterial)
            }
            if (isSMSMenu) {
                tvMenuTitle.typeface = typeFaceCondensed
            }


            // tvIconDown may be absent from the row layout, so it is shown only when it exists and
            // the title matches R.string.appt.
            if (tvIconDown != null && item.title == context.resources.getString(R.string.appt)) {
                tvIconDown.visibility = View.VISIBLE
            }
            tvMenuIcon.text = item.icon

            // The icon size is the stored preference minus 4 sp. For example, a preference of 20
            // gives 16 sp, and a QuickTag with isQuickTag further down gets 20 − 3 = 17 sp.
            tvMenuIcon.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                SharedPreferenceHelper(context).settingsRecordMenuIconSize() - 4F
            )

            if (item.isShowIcon) tvMenuIcon.visibility = View.VISIBLE else tvMenuIcon.visibility =
                View.GONE

            // When an appointment exists, the appt title gets one extra character in front of it.
            if (item.title == context.resources.getString(R.string.appt) && item.isApptExits)
                tvMenuTitle.text = "\u2d5a" + context.resources.getString(R.string.appt)
            else
                tvMenuTitle.text = item.title

            // For QuickTags, the per-id colour from preferences applies only when
            // iconTextColorResource is non-zero. The FontAwesome face replaces the font chosen
            // above, regular unless isSolid.
            if (item is QuickTag) {
                if (item.iconTextColorResource != 0) {

                    tvMenuIcon.setTextColor(sharedPreferenceHelper.settingThemeColorQuickTags(item.id))
                }
                tvMenuIcon.setTypeface(
                    ResourcesCompat.getFont(
                        context, if (!item.isSolid) R.font.fontawesome_webfont_regular
                        else R.font.fontawesome_webfont_solid
                    ), Typeface.NORMAL
                )
                if (item.isQuickTag) {
                    tvMenuIcon.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        SharedPreferenceHelper(context).settingsRecordMenuIconSize() - 3F
                    )
                    // Quick tags hide viewText, so only the icon remains.
                    viewText.visibility = View.GONE
                }
            }
            // This hint colour survives only for QuickTags or when isMenuRecord is false.
            // Otherwise the record-toolbar block below runs later and overwrites both colours.
            if (item.isTask && item.isDisableSubTask) {
                tvMenuTitle.setTextColor(context.resources.getColor(R.color.colorHint))
                tvMenuIcon.setTextColor(context.resources.getColor(R.color.colorHint))
            }
            if (isMenuRecord && (item !is QuickTag)) {
                // A stored toolbar colour of 0 takes the default state list. Any other value picks
                // the _is_dark list when CommonUtils judges that colour dark.
                if (SharedPreferenceHelper(context).settingColorRecordToolbar() != 0) {
                    if (CommonUtils.isColorDark(SharedPreferenceHelper(context).settingColorRecordToolbar())) {
                        tvMenuTitle.setTextColor(
                            ContextCompat.getColorStateList(
                                context, R.color.statelist_text_color_is_dark
                            )
                        )
                        tvMenuIcon.setTextColor(
                            ContextCompat.getColorStateList(
                                context, R.color.statelist_text_color_is_dark
                            )
                        )

                    } else {
                        tvMenuTitle.setTextColor(
                            ContextCompat.getColorStateList(
                                context, R.color.statelist_text_color
                            )
                        )
                        tvMenuIcon.setTextColor(
                            ContextCompat.getColorStateList(
                                context, R.color.statelist_text_color
                            )
                        )
                    }
                } else {
                    tvMenuTitle.setTextColor(
                        ContextCompat.getColorStateList(
                            context, R.color.statelist_text_color
                        )
                    )
                    tvMenuIcon.setTextColor(
                        ContextCompat.getColorStateList(
                            context, R.color.statelist_text_color
                        )
                    )
                }
            }
            tvMenuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.sizeText.toFloat())

            if (item.isShowText) tvMenuTitle.visibility = View.VISIBLE else tvMenuTitle.visibility =
                View.GONE
            view.isClickable = true
            // The tag is the item's index in items, not its child index, because dividers are
            // extra children. indexOf returns the first equal element, so equal items share one
            // tag.
            view.tag = items.indexOf(item)

            // A null set through setTabSelected counts as not selected.
            if (isTabSMSSelected == true && item.title == context.resources.getString(R.string.sms)) {
                // This is the same selection a click would make: the row becomes selectedView and
                // its title turns bold, or stays condensed in an SMS menu.
                selectedView = view
                view?.isSelected = true
                if (isSMSMenu) {
                    tvMenuTitle.typeface = typeFaceCondensed
                } else {
                    tvMenuTitle.setTypeface(tvMenuTitle.typeface, Typeface.BOLD)
                }

            }
            view.setOnClickListener (object : DoubleClickListener() {

                override fun onSingleClick(v: View?) {
                    // This is the index stored in the tag, which is what the listener receives as
                    // position.
                    val position = view.tag as Int
                    if (item.isDupFilter) {
                        // With count 2, this also runs for a different row when isSelectable is
                        // false, so the selection is cleared instead of moved.
                        if ((selectedView != v && isSelectable).not() && filterApptCount == 2) {
                            filterApptCount = 0
                            selectedView?.isSelected = false
                            v?.isSelected = false
                            selectedCountFilterView?.text = ""
                            selectedView = null
                            selectedCountFilterView = null


                            onItemClickListener?.onItemClick(item, v!!, position, false, filterApptCount)
                            return

                        } else {
                            // The marker moves to this row's tvIconDown, which is null on layouts
                            // without it.
                            selectedCountFilterView = tvIconDown

                            // The count restarts on a new row or after reaching 2, so it only ever
                            // reaches 1 or 2 before being reported.
                            if (filterApptCount == 2 || selectedView != v) {
                                filterApptCount = 0
                            }
                            if (filterApptCount == 1 && selectedView == v) {
                                selectedCountFilterView?.text = "\u2193"
                            } else {
                                selectedCountFilterView?.text = "\u2191"
                            }
                            filterApptCount++
                            selectedView?.isSelected = false
                            v?.isSelected = true

                            onItemClickListener?.onItemClick(item, v!!, position, true, filterApptCount)

                            selectedView = v
                        }
                    } else {
                        // The contact row toggles through the shared
                        // MainViewModel.isFilterContainContact flag. When the flag is true, a
                        // click always selects the row. A click on the selected row clears the
                        // flag, and that click still selects again. Otherwise the flag is set, the
                        // row is deselected and false is reported.
                        if (item.title == context.resources.getString(R.string.contact)) {
                            if ((selectedView != v && isSelectable) || MainViewModel.isFilterContainContact) {
                                if (selectedView == v)
                                    // This runs only when the contact row is already selected, so
                                    // the next click on it takes the deselect path.
                                    MainViewModel.isFilterContainContact = false

                                // The previous row's title loses its bold style before the new row
                                // is marked.
                                selectedView?.isSelected = false
                                if (isSMSMenu) {
                                    selectedView?.findViewById<TextView>(R.id.tvMenuTitle)
                                        ?.let { myView ->
                                            myView.typeface = typeFaceCondensed
                                        }
                                } else {
                                    selectedView?.findViewById<TextView>(R.id.tvMenuTitle)
                                        ?.let { myView ->
                                            myView.setTypeface(null, Typeface.NORMAL)
                                        }
                                }
                                v?.isSelected = true
                                if (isSMSMenu) {
                                    tvMenuTitle.typeface = typeFaceCondensed
                                } else {
                                    tvMenuTitle.setTypeface(tvMenuTitle.typeface, Typeface.BOLD)
                                }


                                onItemClickListener?.onItemClick(item, v!!, position, true, 0)

                                selectedView = v


                                return
                            } else {
                                MainViewModel.isFilterContainContact = true
                                selectedView?.isSelected = false
                                v?.isSelected = false
                                if (isSMSMenu) {
                                    selectedView?.findViewById<TextView>(R.id.tvMenuTitle)
                                        ?.setTypeface(typeFaceCondensed)
                                } else {
                                    selectedView?.findViewById<TextView>(R.id.tvMenuTitle)
                                        ?.setTypeface(null, Typeface.NORMAL)
                                }
                                selectedView = null


                                onItemClickListener?.onItemClick(item, v!!, position, false, 0)

                                return
                            }
                        } else {
                            // Any click on an ordinary row blanks the dup row's marker, but
                            // filterApptCount keeps its value.
                            selectedCountFilterView?.text = ""
                            // Clicking the selected row again, or any row when not selectable,
                            // clears the selection and reports false.
                            if ((selectedView != v && isSelectable).not()) {
                                selectedView?.isSelected = false
                                v?.isSelected = false
                                if (isSMSMenu) {
                                    selectedView?.findViewById<TextView>(R.id.tvMenuTitle)
                                        ?.setTypeface(typeFaceCondensed)
                                } else {
                                    selectedView?.findViewById<TextView>(R.id.tvMenuTitle)
                                        ?.setTypeface(null, Typeface.NORMAL)
                                }
                                selectedView = null


                                onItemClickListener?.onItemClick(item, v!!, position, false, 0)
                                return
                            } else {
                                // The previous row's title returns to normal weight, or to the
                                // condensed face in SMS menus, before this row is made bold.
                                selectedView?.isSelected = false
                                selectedView?.findViewById<TextView>(R.id.tvMenuTitle)?.let { myView ->
                                    myView.setTypeface(if (isSMSMenu) typeFaceCondensed else null, Typeface.NORMAL)
                                }
                                v?.isSelected = true
                                if (isSMSMenu) {
                                    tvMenuTitle.typeface = typeFaceCondensed
                                } else {
                                    tvMenuTitle.setTypeface(tvMenuTitle.typeface, Typeface.BOLD)
                                }


                                onItemClickListener?.onItemClick(item, v!!, position, true, 0)


                                selectedView = v
                            }
                        }
                    }
                }

                override fun onDoubleClick(v: View?) {
                    val position = view.tag as Int
                    if (item.title == context.resources.getString(R.string.contact)) {
                        if ((selectedView != v && isSelectable) || MainViewModel.isFilterContainContact) {
                            if (selectedView == v)
                                MainViewModel.isFilterContainContact = false
                            selectedView?.isSelected = false
                            selectedView?.findViewById<TextView>(R.id.tvMenuTitle)?.let { myView ->
                                myView.setTypeface(if (isSMSMenu) typeFaceCondensed else null, Typeface.NORMAL)
                            }
                            v?.isSelected = true
                            if (isSMSMenu) {
                                tvMenuTitle.typeface = typeFaceCondensed
                            } else {
                                tvMenuTitle.setTypeface(tvMenuTitle.typeface, Typeface.BOLD)
                            }


                            onItemClickListener?.onItemClick(item, v!!, position, true, 0)


                            selectedView = v
                            return
                        } else {
                            MainViewModel.isFilterContainContact = true
                            selectedView?.isSelected = false
                            v?.isSelected = false
                            selectedView?.findViewById<TextView>(R.id.tvMenuTitle)?.let { myView ->
                                myView.setTypeface(if (isSMSMenu) typeFaceCondensed else null, Typeface.NORMAL)
                            }
                            selectedView = null


                            onItemClickListener?.onItemClick(item, v!!, position, false, 0)
                            return
                        }
                    }

                    // No isDupFilter check is made, so a double click on any non-contact row
                    // selects it, even when isSelectable is false.
                    selectedView?.isSelected = false
                    v?.isSelected = true

                    onItemClickListener?.onItemClick(item, v!!, position, true, 2)



                    selectedView = v
                    // selectedCountFilterView is replaced even when this row has no tvIconDown, in
                    // which case the marker call does nothing.
                    selectedCountFilterView = tvIconDown
                    selectedCountFilterView?.text = "\u2193"
                }
            })



            // A long click is reported only for rows at item index 0 and 2, and the other rows
            // give no callback.
            view.setOnLongClickEvent {
                val position = view.tag as Int
                when (position) {
                    0 -> onItemClickListener?.onItemLongClick(position)
                    2 -> onItemClickListener?.onItemLongClick(position)
                }

            }
            // Disabling the view still leaves its listeners attached.
            view.isEnabled = item.isEnable
            addView(view)

            // Dividers go only between rows in vertical layouts, so item k sits at child index 2k
            // there.
            if (orientation == VERTICAL) {
                if (items.indexOf(item) < items.size - 1) {
                    addDivider()
                }
            }
        }
    }

    /**
     * TextView.textSize assigns sp values. Children that are not ViewGroups, such as dividers, are
     * skipped.
     */
    fun updateTextSize(textSize: Float, iconSize: Float) {
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            if (v is ViewGroup) {
                val tvMenuIcon = v.findViewById<TextView>(R.id.tvMenuIcon)
                val tvMenuTitle = v.findViewById<TextView>(R.id.tvMenuTitle)
                if (tvMenuIcon != null) {
                    tvMenuIcon.textSize = iconSize
                }
                if (tvMenuTitle != null) {
                    tvMenuTitle.textSize = textSize
                }
            }
        }
    }

    /**
     * These are child indices: 0 is never changed, and 1 to 5 turn grey when their auto-forward
     * preference is false. They match item positions only when no dividers were added.
     */
    fun disableColorView(isDisable: Boolean, sharedPreferenceHelper: SharedPreferenceHelper) {
        for (i in 0 until childCount) {
            if (i == 0) {
                continue
            }
            val v = getChildAt(i)
            if (v is ViewGroup) {
                val tvMenuIcon = v.findViewById<TextView>(R.id.tvMenuIcon)
                val tvMenuTitle = v.findViewById<TextView>(R.id.tvMenuTitle)
                if ((i == 1 && !sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdInProcess()) ||
                        (i == 2 && !sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdFollowUp()) ||
                        (i == 3 && !sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdNote()) ||
                        (i == 4 && !sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdDone()) ||
                        (i == 5 && !sharedPreferenceHelper.settingsApptFilterTaskIsAutoFwdDropped())
                ) {
                    tvMenuTitle.setTextColor(context.resources.getColorStateList(R.color.taskbar_item_color_disable))
                    tvMenuIcon.setTextColor(context.resources.getColorStateList(R.color.taskbar_item_color_disable))
                } else {
                    tvMenuTitle.setTextColor(context.resources.getColorStateList(R.color.taskbar_item_color))
                    tvMenuIcon.setTextColor(context.resources.getColorStateList(R.color.taskbar_item_color))
                }

            }
        }
    }

    /**
     * This is a full-width line whose height comes from R.dimen.divider_height, added as the next
     * child.
     */
    private fun addDivider() {

        val divider = View(context)
        divider.setBackgroundColor(resources.getColor(R.color.colorDivider))
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.divider_height)
        )
        divider.layoutParams = params
        addView(divider)
    }

    /**
     * isSelected tells whether the row is now selected. filterApptCount is 1 or 2 during a dup-row
     * cycle, 2 on a non-contact double click, and 0 otherwise.
     */
    interface OnItemClickListener {
        fun onItemClick(
            item: MenuItem,
            menuItemView: View,
            position: Int,
            isSelected: Boolean,
            filterApptCount: Int
        )

        /**
         * This receives the item index from the row's tag, and only 0 or 2 reach it.
         */
        fun onItemLongClick(index: Int)
    }


}
