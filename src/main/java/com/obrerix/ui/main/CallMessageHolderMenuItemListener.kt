/*
 * Reacts to taps in a row's action menu. Position 1 opens or closes the row's camera sub menu,
 * keeping the tapped item's selected state and the entry's isShowingCameraMenu flag in step. Any
 * other position moves the adapter's selected-row marker to this row and passes the tap to the
 * listener. Long clicks pass the index and the entry to the listener.
 */
package com.obrerix.ui.main

import android.view.View
import android.widget.LinearLayout
import com.garretro.android.R
import com.obrerix.extension.collapse
import com.obrerix.extension.expandable
import com.obrerix.model.MenuItem
import com.obrerix.view.MenuView

open class CallMessageHolderMenuItemListener(
    private val adapter: CallMessageAdapter,
    private val holder: CallMessageAdapter.CallMessageHolder,
    private val view: View
) : MenuView.OnItemClickListener {

    override fun onItemClick(
        item: MenuItem, menuItemView: View, position: Int, isSelected: Boolean, filterApptCount: Int
    ) {
        // A tap that arrives while the adapter reports an animation is dropped, not queued.
        if (!adapter.isAnimating) {
            val callMessage = adapter.filteredData[holder.layoutPosition]
            when (position) {
                // Position 1 toggles the camera sub menu
                1 -> {
                    adapter.selectedSubMenuView = menuItemView
                    if (callMessage.isShowingCameraMenu) {
                        menuItemView.isSelected = false
                        view.findViewById<LinearLayout>(R.id.cameraActionMenu)
                            .collapse()
                        callMessage.isShowingCameraMenu = false
                    } else {
                        menuItemView.isSelected = true
                        callMessage.isShowingCameraMenu = true
                        // The expanded height is the main_bottom_height dimension, truncated to
                        // whole pixels by toInt.
                        view.findViewById<LinearLayout>(R.id.cameraActionMenu)
                            .expandable(
                                view.context.resources.getDimension(R.dimen.main_bottom_height)
                                    .toInt()
                            )
                    }
                }
                else -> {
                    // The previous row's marker is cleared first. This row's viewItemRecord is
                    // then stored and tagged with its position, so the next tap on any row can
                    // clear it.
                    adapter.selectedLastView?.isSelected = false
                    adapter.selectedLastView =
                        holder.itemView.findViewById(R.id.viewItemRecord)
                    adapter.selectedLastView?.tag = holder.layoutPosition
                    // The fourth argument is true only when allContacts maps the entry's phone
                    // number to a non-null value.
                    adapter.listener?.onClickActionMenuItem(
                        callMessage, item, position,
                        adapter.sharedPreferenceHelper.allContacts[callMessage.callMessage.phoneNumber] != null,
                        menuItemView
                    )
                }
            }
        }
    }

    override fun onItemLongClick(index: Int) {
        val callMessage = adapter.filteredData[holder.layoutPosition]
        adapter.listener?.onLongClickActionMenuItem(index, callMessage)
    }
}
