/*
 * Locks the quick-filter layout while a hide animation runs and unlocks it at the end. When
 * needToFilter is true, the end callback calls the view model filter with the activity's current
 * state. On TabClickAction's deselect path, mFilters is already empty and mSelectedTab is null, so
 * the task-tab flag passed is false.
 */
package com.obrerix.ui.main

import android.view.View
import com.garretro.android.R
import com.obrerix.base.AnimationListener

class TabClickFilterListener(
    private val mainActivity: MainActivity,
    private val needToFilter: Boolean,
) : AnimationListener<Int> {

    override fun onUpdate(view: View, value: Int) {
    }

    override fun onAnimationStart(view: View) {
        mainActivity.binding.layoutQuickFilter.isEnabled = false
    }

    override fun onAnimationEnd(view: View) {
        mainActivity.binding.layoutQuickFilter.isEnabled = true
        if (needToFilter) {
            mainActivity.viewModel.filter(
                mainActivity.mFilters,
                mainActivity.binding.edtSearch.text,
                mainActivity.selectedTaskType,
                mainActivity.selectedQuickTagType,
                mainActivity.binding.menuDeleted.isSelected,
                mainActivity.callMessageAdapter?.filteredPhoneNumber,
                mainActivity.timeStampFilter,
                mainActivity.isApptFilterChoose,
                mainActivity.mSelectedTab?.id == R.id.tabTask
            )
        }
    }
}
