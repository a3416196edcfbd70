/*
 * Handles a click on one of the main screen's tabs. It first resets search, deleted-item,
 * appointment, auto-filter, cities and outline state on the activity. Clicking a different tab
 * selects it, replaces mFilters with that tab's filter type and shows its menu. Clicking the
 * already selected tab deselects it, clears the filters and hides the current menu with an
 * animation whose listener may re-run filtering.
 */
package com.obrerix.ui.main

import android.view.View
import android.widget.TextView
import com.garretro.android.R
import com.obrerix.extension.visible
import com.obrerix.ui.main.MainActivity.FilterType
import com.obrerix.utils.AnimationUtils

class TabClickAction(private val mainActivity: MainActivity, private val tab: View) :
    () -> Unit {
    override fun invoke() {
        // Clearing the search text and hiding its delete icon make every tab click start from an
        // empty query.
        mainActivity.binding.edtSearch.setText("")
        mainActivity.findViewById<TextView>(R.id.icDelete).visibility = View.INVISIBLE
        // Deleted mode is switched off only if it was on, and showOrHideDeletedItems then updates
        // the list.
        if (mainActivity.isMenuDeleted) {
            mainActivity.isMenuDeleted = false
            mainActivity.showOrHideDeletedItems()
        }

        // The appointment filter goes back to its first step and its chosen flag is cleared.
        mainActivity.countApptFilter = 1
        mainActivity.isApptFilterChoose = false

        mainActivity.binding.listCallMessageLogs.scheduleLayoutAnimation()
        if (mainActivity.binding.viewApptMenuView.visibility == View.VISIBLE) {
            mainActivity.goneApttFilterView()
        }

        // Auto-filter state is reset only when an auto-filter view was selected.
        if (mainActivity.viewAutoFilterSelected != null) {
            mainActivity.viewAutoFilterSelected = null
            mainActivity.isAutoFilter = false
            mainActivity.binding.icAutoFilterDelete.visibility = View.GONE
        }

        // The cities adapter loses its selection, double-tap and save state and gets an empty list
        // before updateViewListCities(true) redraws it.
        mainActivity.citiesApptAdapter?.itemDoubleSelected = null
        mainActivity.citiesApptAdapter?.itemSelected = null
        mainActivity.citiesApptAdapter?.isSaveTypeCitiesWhenChange = null
        mainActivity.citiesApptAdapter?.isDoubledTap = false
        mainActivity.citiesApptAdapter?.data = ArrayList()
        mainActivity.selectedItemCitiesFilter = null
        mainActivity.updateViewListCities(true)
        MainViewModel.isFilterContainContact = true
        if (mainActivity.binding.viewCitiesAppt.visibility == View.VISIBLE) {
            mainActivity.binding.viewCitiesAppt.visibility = View.GONE
            mainActivity.selectedItemCitiesFilter = null
        }
        mainActivity.binding.menuTaskDone.visibility = View.VISIBLE
        mainActivity.binding.menuTaskDropped.visibility = View.VISIBLE

        mainActivity.binding.listCallMessageLogs.setBubbleVisible(false)
        // Any running menu animation is cancelled so it cannot overlap the menu change below.
        mainActivity.mMenuAnimation?.cancel()
        // The adapter's current selection is kept as the outline item before the adapter's own
        // outline is cleared and its last view is shown.
        mainActivity.selectedItemOutline = mainActivity.callMessageAdapter?.selectedItem
        mainActivity.callMessageAdapter?.setSelectedItemOutline(null)
        mainActivity.callMessageAdapter?.showLastView = true
        mainActivity.showViewOutline()
        mainActivity.isKeepSelectedItem = true

        // This flag is reset here and set again only in the task branch, so it is true only while
        // the task tab is being selected.
        mainActivity.isTabTaskFilterSelected = false
        // Comparing against mSelectedTab decides between selecting a new tab and deselecting the
        // current one in the else branch.
        if (tab != mainActivity.mSelectedTab) {
            when (tab.id) {
                R.id.tabTask -> {
                    mainActivity.isTabTaskFilterSelected = true
                    mainActivity.binding.listCallMessageLogs.setBubbleVisible(true)
                    mainActivity.binding.viewLoadingCitiesAppt.visible()
                    mainActivity.mSelectedTab?.isSelected = false
                    mainActivity.mSelectedTab = tab
                    mainActivity.mSelectedTab?.isSelected = true
                    // Filters are replaced only if they are not exactly [TASK], so a list that
                    // already holds TASK alone is kept as it is.
                    if (mainActivity.mFilters.size != 1 || !mainActivity.mFilters.contains(
                            FilterType.TASK
                        )
                    ) {
                        mainActivity.mFilters.clear()
                        mainActivity.mFilters.add(FilterType.TASK)
                    }
                    mainActivity.showMenuTask()
                    // The task tab resets the quick-tag type, the quick-tag tab resets the task
                    // type, and the SMS and filter tabs reset both.
                    mainActivity.selectedQuickTagType = 0
                }
                R.id.tabQuickTag -> {
                    mainActivity.mSelectedTab?.isSelected = false
                    mainActivity.mSelectedTab = tab
                    mainActivity.mSelectedTab?.isSelected = true
                    if (mainActivity.mFilters.size != 1 || !mainActivity.mFilters.contains(
                            FilterType.QUICK_TAG
                        )
                    ) {
                        mainActivity.mFilters.clear()
                        mainActivity.mFilters.add(FilterType.QUICK_TAG)
                    }
                    mainActivity.showMenuQuickTag()
                    mainActivity.selectedTaskType = 0
                }
                R.id.tabSMS -> {
                    mainActivity.mSelectedTab?.isSelected = false
                    mainActivity.mSelectedTab = tab
                    mainActivity.mSelectedTab?.isSelected = true
                    if (mainActivity.mFilters.size != 1 || !mainActivity.mFilters.contains(
                            FilterType.SMS
                        )
                    ) {
                        mainActivity.mFilters.clear()
                        mainActivity.mFilters.add(FilterType.SMS)
                        // A pending blank auto-filter is used once: BLANK is added after SMS and
                        // the flag is cleared, giving [SMS, BLANK]. If the filters were already
                        // [SMS], the flag stays set.
                        if (mainActivity.isBlankAutoFilter) {
                            mainActivity.isBlankAutoFilter = false
                            mainActivity.mFilters.add(FilterType.BLANK)
                        }
                    }
                    mainActivity.showMenuSMS()
                    mainActivity.selectedTaskType = 0
                    mainActivity.selectedQuickTagType = 0
                }
                R.id.tabFilter -> {
                    mainActivity.mSelectedTab?.isSelected = false
                    mainActivity.mSelectedTab = tab
                    mainActivity.mSelectedTab?.isSelected = true
                    // showMenuFilter learns whether filters were active before the next line
                    // clears them, so these two lines must stay in this order.
                    mainActivity.showMenuFilter(
                        false, mainActivity.mFilters.isNotEmpty()
                    )
                    mainActivity.mFilters.clear()
                    mainActivity.selectedTaskType = 0
                    mainActivity.selectedQuickTagType = 0
                }
            }
        } else {
            mainActivity.mSelectedTab?.isSelected = false
            mainActivity.mSelectedTab = null
            mainActivity.isApptFilterChoose = false
            // This value is captured before the clear. For example, with [SMS] active,
            // needToFilter is true and the list is re-filtered after the hide animation; with no
            // filters active it is not.
            val needToFilter = mainActivity.mFilters.isNotEmpty()
            mainActivity.mFilters.clear()
            mainActivity.mCurrentMenuView?.let { view ->
                AnimationUtils.animationHideView(view, 300,
                    TabClickFilterListener(mainActivity, needToFilter))
            }
            // mCurrentMenuView is set to null right after the 300 ms hide starts, so later clicks
            // see no open menu.
            mainActivity.mCurrentMenuView = null
        }
    }
}
