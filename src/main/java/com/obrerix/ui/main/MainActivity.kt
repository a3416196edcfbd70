/*
 * Drives the main list screen of call and message records. On start it wires the list adapters,
 * menus and header, registers for local broadcasts and EventBus events, asks for contacts, call
 * log and SMS permissions, and then syncs. All narrowing of the list goes through filterData,
 * which collects the tab, menu, search, deleted-view and date state held in this class's fields
 * and hands it to the view model. The view model answers through onFilteredCallMessage, where the
 * city filter, the sort order and the selection are applied before the adapter is refreshed. Row
 * taps arrive through CallMessageAdapter.OnItemClickListener and change the adapter's selection
 * and the record's display flags. Everything registered in updateUI is released in onDestroy.
 */
package com.obrerix.ui.main

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.ContactsContract
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivityMainBinding
import com.obrerix.PhoneTagsApp
import com.obrerix.base.BaseActivity
import com.obrerix.data.event.AppLifecycleEvent
import com.obrerix.data.event.DetectDataChangedEvent
import com.obrerix.di.module.BillingClientManager
import com.obrerix.extension.gone
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.extension.visible
import com.obrerix.model.CallMessage
import com.obrerix.model.CallMessageData
import com.obrerix.model.CitiesFilterType
import com.obrerix.model.FirebaseAppInfo
import com.obrerix.model.MenuItem
import com.obrerix.model.QuickMsgItem
import com.obrerix.model.QuickTag
import com.obrerix.model.TaskType
import com.obrerix.model.WebLink
import com.obrerix.model.WebLinkType
import com.obrerix.ui.confirmRemovingMessage.ConfirmRemovingMessageActivity
import com.obrerix.ui.editquicktag.EditQuickTagActivity
import com.obrerix.ui.editweblink.ChooseApplicationDialog
import com.obrerix.ui.editweblink.EditWebLinkActivity
import com.obrerix.ui.main.editappt.EditApptDialog
import com.obrerix.ui.more.MoreActivity
import com.obrerix.ui.purchase.PurchaseFragment
import com.obrerix.ui.quickMsg.QuickMessageActivity
import com.obrerix.utils.AnimationUtils
import com.obrerix.utils.Constants
import com.obrerix.utils.DataUtils
import com.obrerix.utils.QuickTagUtils
import com.obrerix.utils.SubscriptionType
import com.obrerix.utils.Utils
import com.obrerix.utils.eventbus.CallingActionEvent
import com.obrerix.utils.eventbus.ReloadDataFirstInstallEvent
import com.obrerix.utils.eventbus.ShowWeblinkEvent
import com.obrerix.view.MenuView
import com.obrerix.view.MenuViewAppt
import com.obrerix.view.widget.AddApptFromMessageDialog
import com.obrerix.view.widget.NewVersionDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The main screen: the list of call and message records with its search, tabs, filters and task
 * bar. It loads and syncs the records, answers the view model as MainNavigator, and opens the
 * other screens.
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(), MainNavigator,
    BillingClientManager.Callback, CallMessageAdapter.OnItemClickListener {

    /**
     * These are the kinds of record filter. filterTypes and smsFilterTypes map menu positions onto
     * these values, and mFilters holds the kinds currently chosen.
     */
    enum class FilterType {
        ADDRESS, BLANK, CALL, CITY, CONTACT, DAY, EMAIL, FEEDB, HELP, MISSED, NAME, PHONE, PIC,
        QUICK_TAG, RATE, RECEIVED, SCHEDULED, SENT, SMS, TASK, TEXT, URLS
    }

    /**
     * It is created in updateUI. Until then it is null, and every ?. call on it does nothing.
     */
    var callMessageAdapter: CallMessageAdapter? = null
    var citiesApptAdapter: CitiesApptAdapter? = null
    /**
     * This is read only when sorting under the appointment filter. The value 2 uses
     * ScheduleFromDateComparator reversed, and any other value uses it as is.
     */
    var countApptFilter = 1
    /**
     * It is true while the web-link panel is animating. While it is set, the Google button and the
     * Clear link ignore taps. showWebLink clears it 600 ms after starting.
     */
    var isAnimationWeblink = false
    var isApptFilterChoose = false
    var isArrowHideToolbarHeaderClick = false
    var isAutoFilter = false
    var isBlankAutoFilter = false
    /**
     * This is a one-shot flag for onFilteredCallMessage. When it is set, the previous selection
     * survives even if its record is missing from the new list. It is reset after every filter
     * result.
     */
    var isKeepSelectedItem = false
    var isMenuDeleted = false
    var isTabTaskFilterSelected = false
    var mCurrentMenuView: View? = null
    /**
     * These are the filter kinds passed to the view model. The filter menu leaves at most one kind
     * here. The SMS menu leaves SMS plus at most one sub-kind.
     */
    var mFilters: MutableList<FilterType> = mutableListOf()
    var mMenuAnimation: Animator? = null
    var mSelectedTab: View? = null
    var selectedItemCitiesFilter: CallMessageData? = null
    /**
     * This is the record to mark with an outline. showViewOutline applies it, and every selectItem
     * call clears it.
     */
    override var selectedItemOutline: CallMessageData? = null
    /**
     * The value 0 means no quick tag filter. Otherwise it holds the id of the selected tag menu
     * item.
     */
    var selectedQuickTagType = 0
    /**
     * The value 0 means no task filter. Otherwise it holds the selected task item's id, where -1
     * is the appointment item.
     */
    var selectedTaskType = 0
    /**
     * This is the day filter in epoch milliseconds, and 0 means no date filter. The date picker
     * and the day menu store noon of a day.
     */
    var timeStampFilter = 0L
    var viewAutoFilterSelected: View? = null

    override val activityContext: MainActivity get() = this
    /**
     * This reads through to the adapter's selection, so it is null until the adapter exists.
     */
    override val selectedItem: CallMessageData? get() = callMessageAdapter?.selectedItem

    /**
     * It is set once the user confirms the new-version dialog, and is reported back through
     * isDownloadingNewVersion.
     */
    private var isDownloading = false
    /**
     * This is the LiveData currently observed. It is kept so that a new source can drop the old
     * observers first.
     */
    private var callMessages: LiveData<List<CallMessageData>>? = null
    private var quickTags: List<QuickTag> = listOf()
    /**
     * This is the last file made by createMediaFile. onActivityResult reads it to save the
     * captured picture or video.
     */
    private var cameraFile: File? = null
    private var resetScrollTimer: ResetScrollTimer? = null

    /**
     * The order must match the items of filterMenuView, because its click listener indexes this
     * list by menu position. Reordering it changes which filter each item applies.
     */
    private val filterTypes = listOf(FilterType.SMS, FilterType.CALL, FilterType.MISSED, FilterType.RECEIVED,
        FilterType.SENT, FilterType.CONTACT, FilterType.PIC, FilterType.PHONE, FilterType.URLS, FilterType.ADDRESS,
        FilterType.EMAIL, FilterType.BLANK, FilterType.RATE, FilterType.FEEDB, FilterType.HELP, FilterType.TEXT)
    /**
     * The order must match smsMenuView's items, because the SMS menu listener indexes this list by
     * position.
     */
    private val smsFilterTypes = listOf(FilterType.TEXT, FilterType.PIC, FilterType.PHONE, FilterType.URLS,
        FilterType.ADDRESS, FilterType.EMAIL, FilterType.CONTACT, FilterType.BLANK)

    override fun getLayoutId() = R.layout.activity_main
    override fun getBindingVariable() = BR.viewModel
    /**
     * Gets the activity-scoped MainViewModel from viewFactory and sets this activity as its
     * navigator, so the view model's calls land in the MainNavigator overrides below.
     */
    override fun getViewModel(): MainViewModel {
        viewModel = ViewModelProviders.of(this, viewFactory)[MainViewModel::class.java]
        viewModel.setNavigator(this)
        return viewModel
    }

    /**
     * The order matters here. The adapters must exist before initMenus runs, since initMenus hands
     * the quick tags to callMessageAdapter.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        viewModel.setDataForFirstTime()
        viewModel.billingClientManager.addCallBack(this)
        callMessageAdapter = CallMessageAdapter(this).also { it.listener = this }
        binding.listCallMessageLogs.adapter = callMessageAdapter
        // The first callback selects a city and the second opens the appointment editor for a row.
        // The third rebuilds the cities overview and refilters.
        citiesApptAdapter = CitiesApptAdapter({ item, _ -> onCitySelected(item) }, { openUpdateAppt(it) }, {
            updateViewListCities(false)
            filterData()
        })
        binding.listCitiesAppt.adapter = citiesApptAdapter
        initMenus()
        initHeader()
        // Taskbar visibility follows the setting. The receiver applies it again whenever settings
        // change.
        binding.cardActions.visible(viewModel.sharedPreferenceHelper.settingsTaskbarIsShowTaskbar())
        if (viewModel.sharedPreferenceHelper.settingsEnableWebLink()) showWebLink(ResetWebLinkFlagAnimationListener(this))

        // The receiver is registered here and unregistered in onDestroy. Actions that the receiver
        // does not handle by name, such as contacts loaded or the duplicate setting changing, just
        // refilter.
        val receiverFilter = IntentFilter()
        listOf(ACTION_CONTACTS_LOADED, ACTION_SETTING_CHANGED, ACTION_SETTING_SHOW_DUPLICATE_CHANGED, ACTION_SYNC_DATA,
            ACTION_QUICKTAG_SETTING_CHANGED, ACTION_FILTER_ADDRESS).forEach { receiverFilter.addAction(it) }
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, receiverFilter)
        EventBus.getDefault().register(this)

        // The skeleton placeholder stays until the first list arrives in the onLoadCallMessage
        // observer.
        binding.skeletonLayout.showSkeleton()
        viewModel.loadCallMessageLogs()
        viewModel.loadQuickMsgList()
        viewModel.exportCallMessageApptLogs()
        // The granted flag is not read. Contacts are reloaded and a sync starts once the
        // permission request answers.
        RxPermissions(this).request(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_SMS).subscribe {
            (application as PhoneTagsApp).loadAllContacts()
            syncData()
        }
        viewModel.checkAppVersion()
    }

    override fun onResume() {
        super.onResume()
        // The timer restarts on each resume. The previous timer is cancelled first, so this
        // activity never runs two at once.
        resetScrollTimer?.cancel()
        resetScrollTimer = ResetScrollTimer().also { it.start() }
    }

    override fun onDestroy() {
        // Undoes each registration made in updateUI, so the destroyed activity gets no more
        // broadcasts, events or billing callbacks.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        EventBus.getDefault().unregister(this)
        viewModel.billingClientManager.removeCallback(this)
        resetScrollTimer?.cancel()
        super.onDestroy()
    }

    // region header: search, tabs, buttons

    private fun initHeader() {
        // Suggestions come from the saved search history, as read when the header is built.
        binding.edtSearch.setAdapter(ArrayAdapter(this, R.layout.item_search_history, R.id.tvTitle,
            viewModel.sharedPreferenceHelper.getSearchHistory()))
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every text change refilters, so the search is live. The clear icon shows only
                // while there is text.
                binding.icDelete.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                filterData()
            }
        })
        // A search action with non-blank text is saved to history. Returning false lets the
        // default IME handling go on.
        binding.edtSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && view.text.isNotBlank()) viewModel.updateHistory(view.text.toString())
            false
        }
        binding.icDelete.setOnClickListener { binding.edtSearch.setText("") }
        // Ends an auto filter: it clears the flag, the selected view and every kind in mFilters,
        // then refilters.
        binding.icAutoFilterDelete.setOnClickListener {
            viewAutoFilterSelected = null
            isAutoFilter = false
            binding.icAutoFilterDelete.gone()
            mFilters.clear()
            filterData()
        }
        // All shown rows toggle together. If any row shows its SMS, all rows fold; if none does,
        // all rows unfold.
        binding.btnUnfoldText.setOnClickListener {
            callMessageAdapter?.let { adapter ->
                val isShowing = adapter.filteredData.any { it.isShowingSMS }
                adapter.filteredData.forEach { it.isShowingSMS = !isShowing }
                adapter.notifyDataSetChanged()
            }
        }
        // The four tabs share TabClickAction, which receives the activity and the tapped tab.
        listOf(binding.tabTask, binding.tabQuickTag, binding.tabSMS, binding.tabFilter).forEach { tab ->
            tab.setOnClickListener { TabClickAction(this, tab).invoke() }
        }
        binding.tabDelete.setOnClickListener { viewModel.onDelete() }
        binding.tabScrollUp.setOnClickListener {
            binding.listCallMessageLogs.layoutManager?.startSmoothScroll(VerticalSmoothScroller(this).apply { targetPosition = 0 })
        }
        binding.tabScrollDown.setOnClickListener {
            // For example, 25 rows give target 24. An empty list gives -1, and no scroll starts.
            val last = (callMessageAdapter?.itemCount ?: 0) - 1
            if (last >= 0) binding.listCallMessageLogs.layoutManager?.startSmoothScroll(
                ScrollSpeedSmoothScroller(this, 100f).apply { targetPosition = last })
        }
        binding.btnMenu.setOnClickListener { showMainMenu() }
        binding.btnGoogle.setOnClickListener {
            // Taps that arrive during a panel animation are ignored.
            if (isAnimationWeblink) return@setOnClickListener
            // The new state, shown or hidden, is saved as the quick-link setting before the
            // animation starts.
            val isShow = binding.viewWebLink.visibility != View.VISIBLE
            viewModel.sharedPreferenceHelper.setQuickLinkEnabled(isShow)
            if (isShow) showWebLink(WeblinkButtonAnimationListener(this))
            else AnimationUtils.animationHideView(binding.viewWebLink, 300, UpdateUiHideWebLinkAnimationListener(this))
        }
        binding.btnUnfold.setOnClickListener {
            // The arrow folds the filter header away and brings it back.
            if (binding.layoutFilter.visibility == View.VISIBLE) {
                AnimationUtils.animationHideView(binding.layoutFilter, 300, QuickFilterAnimationListener(this))
                ArrowHideToolbarHeaderListener(this).invoke()
            } else {
                AnimationUtils.animationShowUpView(binding.layoutFilter, 300, QuickFilterAnimationListener(this))
                // Showing the header again clears the arrow-hide flag.
                isArrowHideToolbarHeaderClick = false
            }
        }
        binding.btnChangeTimeFilter.setOnClickListener {
            // The picker opens on the current filter day, or on today when no filter is set.
            val calendar = Calendar.getInstance()
            if (timeStampFilter != 0L) calendar.timeInMillis = timeStampFilter
            DatePickerDialog(this, { _, year, month, day ->
                calendar.set(year, month, day, 12, 0, 0)
                timeStampFilter = calendar.timeInMillis
                filterData()
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).apply {
                // The neutral button clears the date filter instead of picking a day.
                setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.cancel)) { _, _ ->
                    timeStampFilter = 0L
                    filterData()
                }
            }.show()
        }
        binding.btnHideApptMenuView.setOnClickListener {
            goneApttFilterView()
            filterData()
        }
        binding.btnBackCitiesFilter.setOnClickListener { onCitySelected(null) }
        binding.btnFilterAppt.setOnClickListener {
            // The button's selected state becomes the appointment filter flag. Turning it off also
            // hides the day menu and clears the date filter.
            binding.btnFilterAppt.isSelected = !binding.btnFilterAppt.isSelected
            isApptFilterChoose = binding.btnFilterAppt.isSelected
            if (isApptFilterChoose) showMenuAppt() else goneApttFilterView()
            filterData()
        }
        initApptFilterButtons()
    }

    /** Each task-bar filter button turns one kind of record in the Task tab on or off. */
    private fun initApptFilterButtons() {
        // Each pair holds the getter and setter of one saved setting. A click flips the saved
        // value, shows it on the button, recolors the task menu from the settings and refilters.
        val sp = viewModel.sharedPreferenceHelper
        listOf(
            binding.btnFilterAppointment to Pair({ sp.settingsApptFilterTaskIsAutoAppointment() }, { v: Boolean -> sp.saveSettingsApptFilterTaskIsAutoAppointment(v) }),
            binding.btnFilterStar to Pair({ sp.settingsApptFilterTaskIsAutoStar() }, { v: Boolean -> sp.saveSettingsApptFilterTaskIsAutoStar(v) }),
            binding.btnFilterFllowUp to Pair({ sp.settingsApptFilterTaskIsAutoFwdFollowUp() }, { v: Boolean -> sp.saveSettingsApptFilterTaskIsAutoFwdFollowUp(v) }),
            binding.btnFilterNote to Pair({ sp.settingsApptFilterTaskIsAutoFwdNote() }, { v: Boolean -> sp.saveSettingsApptFilterTaskIsAutoFwdNote(v) }),
            binding.btnFilterInProgress to Pair({ sp.settingsApptFilterTaskIsAutoFwdInProcess() }, { v: Boolean -> sp.saveSettingsApptFilterTaskIsAutoFwdInProcess(v) }),
            binding.btnFilterDone to Pair({ sp.settingsApptFilterTaskIsAutoFwdDone() }, { v: Boolean -> sp.saveSettingsApptFilterTaskIsAutoFwdDone(v) }),
            binding.btnFilterDrop to Pair({ sp.settingsApptFilterTaskIsAutoFwdDropped() }, { v: Boolean -> sp.saveSettingsApptFilterTaskIsAutoFwdDropped(v) })
        ).forEach { (button, setting) ->
            button.isSelected = setting.first()
            button.setOnClickListener {
                setting.second(!setting.first())
                button.isSelected = setting.first()
                binding.taskMenuView.disableColorView(true, sp)
                filterData()
            }
        }
    }

    /**
     * Menu item ids equal their positions. Ids 0 to 4 are the tabs, which MoreActivity receives as
     * EXTRA_SELECTED_TAB. Id 5 opens web link editing and id 6 opens purchase.
     */
    private fun showMainMenu() {
        val tabs = listOf(R.string.settings, R.string.blanklist, R.string.invite, R.string.howto, R.string.support)
        val popup = PopupMenu(this, binding.btnMenu)
        tabs.forEachIndexed { index, title -> popup.menu.add(0, index, index, title) }
        popup.menu.add(0, tabs.size, tabs.size, R.string.txt_weblinks)
        popup.menu.add(0, tabs.size + 1, tabs.size + 1, R.string.purchase)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                tabs.size -> startActivity(Intent(this, EditWebLinkActivity::class.java))
                tabs.size + 1 -> showPurchase()
                else -> startActivity(Intent(this, MoreActivity::class.java).putExtra(MoreActivity.EXTRA_SELECTED_TAB, it.itemId))
            }
            true
        }
        popup.show()
    }

    private fun showPurchase() {
        // The fragment is added over the whole content view and pushed on the back stack, so Back
        // removes it.
        supportFragmentManager.beginTransaction().add(android.R.id.content, PurchaseFragment())
            .addToBackStack(null).commit()
    }

    // endregion

    // region menus and filters

    private fun initMenus() {
        val sp = viewModel.sharedPreferenceHelper
        // Only enabled quick tags are kept, and the same list goes to the adapter and to
        // tagMenuView. This runs again whenever the receiver gets a settings broadcast.
        quickTags = Constants.generateQuickTagMenuItems(this, sp.settingQuicktagMoreItem()).filter { it.isEnable }
        callMessageAdapter?.quickTags = quickTags
        binding.tagMenuView.setItems(quickTags)
        // The first item, with id -1, stands for appointments. The other items carry TaskType
        // values as ids, which selectedTaskType then receives.
        binding.taskMenuView.setItems(listOf(
            MenuItem(-1, getString(R.string.icon_appt), 0, getString(R.string.appt), 0, true, true, 12, true),
            taskItem(TaskType.InProcess, R.string.icon_in_process, R.string.in_process),
            taskItem(TaskType.FollowUp, R.string.icon_follow_up, R.string.follow_up),
            taskItem(TaskType.Note, R.string.icon_note_filled, R.string.note),
            taskItem(TaskType.Done, R.string.icon_done, R.string.done),
            taskItem(TaskType.Dropped, R.string.icon_dropped, R.string.dropped)
        ))
        binding.taskMenuView.disableColorView(true, sp)
        binding.taskMenuView.onItemClickListener = object : MenuViewListener() {
            override fun onItemClick(item: MenuItem, menuItemView: View, position: Int, isSelected: Boolean, filterApptCount: Int) {
                // Only a selected item with id -1 turns the appointment filter on. For example,
                // selecting Done sets selectedTaskType to TaskType.Done.value and hides the day
                // menu. Deselecting any item sets selectedTaskType to 0.
                isApptFilterChoose = isSelected && item.id == -1
                countApptFilter = filterApptCount
                selectedTaskType = if (isSelected) item.id else 0
                if (isApptFilterChoose) showMenuAppt() else goneApttFilterView()
                filterData()
            }
        }
        binding.tagMenuView.onItemClickListener = object : MenuViewListener() {
            override fun onItemClick(item: MenuItem, menuItemView: View, position: Int, isSelected: Boolean, filterApptCount: Int) {
                selectedQuickTagType = if (isSelected) item.id else 0
                filterData()
            }
        }
        binding.filterMenuView.onItemClickListener = object : MenuViewListener() {
            override fun onItemClick(item: MenuItem, menuItemView: View, position: Int, isSelected: Boolean, filterApptCount: Int) {
                // This is a single choice: the list is cleared, and a selected item adds its kind
                // by position. For example, position 2 gives MISSED.
                mFilters.clear()
                if (isSelected) mFilters.add(filterTypes[position])
                filterData()
            }
        }
        binding.smsMenuView.onItemClickListener = object : MenuViewListener() {
            override fun onItemClick(item: MenuItem, menuItemView: View, position: Int, isSelected: Boolean, filterApptCount: Int) {
                // SMS always stays in the list, and a selected item adds one sub-kind. For
                // example, position 3 gives URLS.
                mFilters.clear()
                mFilters.add(FilterType.SMS)
                if (isSelected) mFilters.add(smsFilterTypes[position])
                filterData()
            }
        }
        binding.apptMenuView.onItemClickListener = object : MenuViewAppt.OnItemClickListener {
            override fun onItemApptClick(menuItem: MenuItem, menuItemView: View, position: Int, isSelected: Boolean) {
                // Selecting a day filters the list to that item's time, and deselecting it clears
                // the date filter.
                timeStampFilter = if (isSelected) menuItem.time else 0L
                filterData()
            }

            override fun onLongClick(menuItem: MenuItem) {}
        }
    }

    /**
     * A task item takes its TaskType value as its id, and isTask marks it as a task item.
     */
    private fun taskItem(type: TaskType, icon: Int, title: Int) =
        MenuItem(type.value, getString(icon), getString(title)).apply { isTask = true }

    /**
     * Maps a filter kind to its icon and title strings. TEXT, and any kind not listed such as DAY,
     * fall through to the note icon and the text title.
     */
    private fun filterItem(type: FilterType): MenuItem {
        val (icon, title) = when (type) {
            FilterType.SMS -> R.string.icon_message to R.string.sms
            FilterType.CALL -> R.string.icon_phone to R.string.call
            FilterType.MISSED -> R.string.icon_missed to R.string.missed
            FilterType.RECEIVED -> R.string.icon_received to R.string.received
            FilterType.SENT -> R.string.icon_sent to R.string.sent
            FilterType.CONTACT -> R.string.icon_contact to R.string.contact
            FilterType.PIC -> R.string.icon_camera to R.string.txt_pic
            FilterType.PHONE -> R.string.icon_phone to R.string.phone
            FilterType.URLS -> R.string.icon_link to R.string.txt_urls
            FilterType.ADDRESS -> R.string.icon_google_maps to R.string.address
            FilterType.EMAIL -> R.string.icon_message_new to R.string.email
            FilterType.BLANK -> R.string.icon_unchecked to R.string.blank
            FilterType.RATE -> R.string.icon_tag to R.string.rate
            FilterType.FEEDB -> R.string.icon_send to R.string.feedb
            FilterType.HELP -> R.string.icon_info_outline to R.string.help
            else -> R.string.icon_note_filled to R.string.text
        }
        return MenuItem(getString(icon), getString(title))
    }

    /** Runs the view model's filter with the screen's current tab, menu, search and date state. */
    fun filterData() {
        // Every argument is read fresh on each call. The last argument is true only while the Task
        // tab is the selected tab.
        viewModel.filter(
            mFilters, binding.edtSearch.text, selectedTaskType, selectedQuickTagType,
            binding.menuDeleted.isSelected, callMessageAdapter?.filteredPhoneNumber, timeStampFilter,
            isApptFilterChoose, mSelectedTab?.id == R.id.tabTask
        )
    }

    override fun showMenuFilter(isTabSMS: Boolean, needToFilter: Boolean) {
        // The appointment filter strip belongs to the Task tab, so the other menus hide it.
        binding.viewFilterAppt.gone()
        binding.filterMenuView.setTabSelected(isTabSMS)
        binding.filterMenuView.setItems(filterTypes.map { filterItem(it) })
        showMenuView(binding.filterMenuView, needToFilter)
    }

    override fun showMenuSMS() {
        binding.viewFilterAppt.gone()
        binding.smsMenuView.setItems(smsFilterTypes.map { filterItem(it) }, true, true)
        showMenuView(binding.smsMenuView, true)
    }

    /**
     * The cities overview is refreshed without resetting the chosen city before the task menu
     * shows.
     */
    override fun showMenuTask() {
        binding.viewFilterAppt.visible()
        binding.viewCitiesAppt.visible()
        binding.taskMenuView.disableColorView(true, viewModel.sharedPreferenceHelper)
        updateViewListCities(false)
        showMenuView(binding.taskMenuView, true)
    }

    override fun showMenuQuickTag() {
        binding.viewFilterAppt.gone()
        showMenuView(binding.tagMenuView, true)
    }

    override fun showMenu() {
        binding.cardActions.visible()
    }

    /**
     * Builds one day item per stored city entry. The items start today at noon and move forward
     * one day per item. Each title shows the day and how many scheduled records start on it. For
     * example, three entries give today, tomorrow and the day after. The index == 0 argument is
     * true only for the first item.
     */
    override fun showMenuAppt() {
        val cities = viewModel.sharedPreferenceHelper.getCityApptData()
        val dayFormat = SimpleDateFormat("EEE d", Locale.getDefault())
        val day = Calendar.getInstance()
        day.set(Calendar.HOUR_OF_DAY, 12)
        binding.apptMenuView.setItems(cities.indices.map { index ->
            val time = day.timeInMillis
            day.add(Calendar.DATE, 1)
            // The count covers all loaded records, not only the filtered ones.
            val count = viewModel.callLogs.count { it.callMessage.isScheduled && Utils.isSameDate(it.callMessage.scheduleFromDate, time) }
            MenuItem(index, "${dayFormat.format(Date(time))} ($count)", cities[index], time, index == 0)
        })
        binding.viewApptMenuView.visible()
    }

    /**
     * Hides the day menu, unselects its button and clears the date filter. Callers refilter
     * afterwards.
     */
    fun goneApttFilterView() {
        binding.viewApptMenuView.gone()
        binding.btnFilterAppt.isSelected = false
        timeStampFilter = 0L
    }

    /** Shows menuView in place of the current menu; the list is filtered once the menu is shown. */
    private fun showMenuView(menuView: View, needToFilter: Boolean) {
        val oldMenuView = mCurrentMenuView
        mCurrentMenuView = menuView
        // When this is the first menu shown, it animates in and AnimateShowMenuViewListener
        // receives needToFilter, so no post happens on this path.
        if (oldMenuView == null) {
            AnimationUtils.animationShowUpView(menuView, 300, AnimateShowMenuViewListener(this, needToFilter))
            return
        }
        // The view cross-fades only when the menu changes, and mMenuAnimation holds the running
        // animator. Showing the same menu again only refilters.
        if (oldMenuView != menuView) {
            mMenuAnimation = ObjectAnimator.ofFloat(menuView, View.ALPHA, 0f, 1f).setDuration(300).apply {
                addListener(AnimationShowMenuListener(oldMenuView, menuView, this@MainActivity))
                start()
            }
        }
        // Posted, so state the tab click sets after this call is part of the filter.
        if (needToFilter) binding.root.post { filterData() }
    }

    /**
     * Marks selectedItemOutline in the adapter and scrolls to it. indexOf gives -1 when the record
     * is not in the filtered list, and then no scroll happens.
     */
    fun showViewOutline() {
        callMessageAdapter?.setSelectedItemOutline(selectedItemOutline)
        val position = callMessageAdapter?.filteredData?.indexOf(selectedItemOutline) ?: -1
        if (position >= 0) binding.listCallMessageLogs.scrollToPosition(position)
    }

    /**
     * Flips between the deleted-records view and the normal view. Restore shows only in the
     * deleted view, and delete only outside it.
     */
    override fun showOrHideDeletedItems() {
        binding.menuDeleted.isSelected = !binding.menuDeleted.isSelected
        isMenuDeleted = binding.menuDeleted.isSelected
        binding.menuRestore.visible(isMenuDeleted)
        binding.menuDelete.visible(!isMenuDeleted)
        filterData()
    }

    /** Appointment overview of the Task tab: the appointments, and how many there are and today. */
    fun updateViewListCities(isReset: Boolean) {
        // The overview keeps scheduled, non-deleted records, one per phone number, and the first
        // one in callLogs order wins. When a city is chosen, the totals count only its group. For
        // example, five appointments of which two match the city and one is today show 2 and 1.
        val adapter = citiesApptAdapter ?: return
        if (isReset) adapter.itemSelected = null
        val appts = viewModel.callLogs.filter { it.callMessage.isScheduled && it.callMessage.taskId != TaskType.Deleted.value }
            .distinctBy { it.callMessage.phoneNumber }
        adapter.data = appts
        val shown = selectedItemCitiesFilter?.let { selected -> appts.filter { isSameCitiesFilter(it, selected) } } ?: appts
        binding.tvTotalRecordAppt.text = shown.size.toString()
        binding.tvTotalRecordApptToday.text = shown.count { it.callMessage.isRangeApptMatchesToday }.toString()
        binding.viewLoadingCitiesAppt.gone()
    }

    /**
     * Passing null returns to all cities and clears the adapter's selection. The back button shows
     * only while a city is chosen.
     */
    private fun onCitySelected(item: CallMessageData?) {
        selectedItemCitiesFilter = item
        if (item == null) citiesApptAdapter?.itemSelected = null
        binding.btnBackCitiesFilter.visible(item != null)
        updateViewListCities(false)
        filterData()
    }

    /** Whether record belongs to the same city, name or day as selected, after the cities list type. */
    private fun isSameCitiesFilter(record: CallMessageData, selected: CallMessageData): Boolean {
        val callMessage = record.callMessage
        if (!callMessage.isScheduled) return false
        // CITY compares cities ignoring case, but falls back to the phone number when the selected
        // record has no city. NAME compares phone numbers. Any other type compares the schedule
        // start days.
        return when (viewModel.sharedPreferenceHelper.typeCitiesAppt) {
            CitiesFilterType.CITY.value -> if (selected.callMessage.scheduleCity.isNullOrEmpty())
                callMessage.phoneNumber == selected.callMessage.phoneNumber
            else callMessage.scheduleCity.equals(selected.callMessage.scheduleCity, true)
            CitiesFilterType.NAME.value -> callMessage.phoneNumber == selected.callMessage.phoneNumber
            else -> Utils.isSameDate(callMessage.scheduleFromDate, selected.callMessage.scheduleFromDate)
        }
    }

    // endregion

    // region MainNavigator

    override fun onLoadCallMessage(callMessages: LiveData<List<CallMessageData>>?) {
        // The old source's observers are removed first, so only one LiveData feeds callLogs.
        this.callMessages?.removeObservers(this)
        this.callMessages = callMessages
        callMessages?.observe(this, Observer { list ->
            viewModel.callLogs = list ?: listOf()
            binding.skeletonLayout.showOriginal()
            binding.tvTimeDataLoaded.text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date())
            filterData()
            updateViewListCities(false)
        })
    }

    override fun onLoadCallMessageAppts(callMessages: LiveData<List<CallMessageData>>?) {
        // Nothing happens unless the export setting is on. ApptsLoadHandler receives the storage
        // permission result.
        if (callMessages == null || !viewModel.sharedPreferenceHelper.settingApptExportTxt()) return
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { ApptsLoadHandler(callMessages, this).invoke(it) }
    }

    override fun onLoadQuickMsgFail(data: LiveData<List<QuickMsgItem>>?) {
        data?.observe(this, Observer { list ->
            callMessageAdapter?.quickMsgs = (list ?: listOf()).sortedWith(QuickMsgSortTopicComparator())
            callMessageAdapter?.notifyDataSetChanged()
        })
    }

    override fun onFilteredCallMessage(callMessages: List<CallMessageData>) {
        val adapter = callMessageAdapter ?: return
        // The city filter is applied here, on top of the view model's result.
        var list = selectedItemCitiesFilter?.let { selected -> callMessages.filter { isSameCitiesFilter(it, selected) } } ?: callMessages
        // The deleted view sorts by DeleteCreateDateComparator. Otherwise the appointment filter
        // sorts by schedule start, reversed when countApptFilter is 2. In all other cases the view
        // model's order stays.
        if (binding.menuDeleted.isSelected) list = list.sortedWith(DeleteCreateDateComparator)
        else if (isApptFilterChoose) list = list.sortedWith(if (countApptFilter == 2) ScheduleFromDateComparator.reversed() else ScheduleFromDateComparator)
        // The selection follows its record into the new list; it is dropped once the record is gone.
        val selected = adapter.selectedItem
        // The match is by callMessage.id, so a new object for the same record keeps its open SMS
        // and action menu flags.
        adapter.selectedItem = list.firstOrNull { it.callMessage.id == selected?.callMessage?.id }?.also {
            it.isShowingActionMenu = selected?.isShowingActionMenu ?: false
            it.isShowingSMS = selected?.isShowingSMS ?: false
        } ?: if (isKeepSelectedItem) selected else null
        isKeepSelectedItem = false
        adapter.filteredData = list
        binding.tvNoData.visible(list.isEmpty())
        binding.viewFilterAppt.visible(mSelectedTab?.id == R.id.tabTask)
        // The result count shows only while searching. A single result uses the singular string.
        val isSearching = binding.edtSearch.text.isNotEmpty()
        binding.viewSearchCountResult.visible(isSearching)
        if (isSearching) binding.tvResultCount.text =
            getString(if (list.size == 1) R.string.search_result else R.string.search_results, list.size.toString())
    }

    override fun onCollapseItem(isAutoCollapse: Boolean) {
        // Only an auto collapse closes the selected row's action menu. Either way the rows are
        // redrawn.
        if (isAutoCollapse) callMessageAdapter?.selectedItem?.isShowingActionMenu = false
        callMessageAdapter?.notifyDataSetChanged()
    }

    /** A task mark applies to every record of the number. */
    override fun updateTaskCallMessages(callMessage: CallMessageData) {
        // Copies the task id and task date into each loaded record with that number and saves each
        // record through updateCallMessage.
        viewModel.callLogs.filter { it.callMessage.phoneNumber == callMessage.callMessage.phoneNumber }.forEach {
            it.callMessage.taskId = callMessage.callMessage.taskId
            it.callMessage.taskCreateDate = callMessage.callMessage.taskCreateDate
            viewModel.updateCallMessage(it.callMessage)
        }
        callMessageAdapter?.notifyDataSetChanged()
    }

    override fun getCallMessageById(callMessage: CallMessageData) {
        // runOnUiThread runs the dialog at once on the main thread and otherwise posts it there.
        runOnUiThread { openUpdateAppt(callMessage) }
    }

    override fun onDisableHideAction(isDisable: Boolean) {
        // Only a false argument does anything: it closes every shown row's camera and quick tag
        // submenus and forgets the open submenu view.
        if (isDisable) return
        callMessageAdapter?.let { adapter ->
            adapter.filteredData.forEach {
                it.isShowingCameraMenu = false
                it.isShowingQuickTagMenu = false
            }
            adapter.selectedSubMenuView = null
            adapter.notifyDataSetChanged()
        }
    }

    /** Sends the record's task or deletion to the quick tag's team member, when that is turned on. */
    override fun forwardSMSToMember(callMessage: CallMessage) {
        // Records without a quick tag (id 0) are never forwarded. Note and other task ids map to
        // false below.
        if (callMessage.quickTagId == 0) return
        val sp = viewModel.sharedPreferenceHelper
        val isForward = when (callMessage.taskId) {
            TaskType.Done.value -> sp.settingsTaskIsAutoFwdDone()
            TaskType.InProcess.value -> sp.settingsTaskIsAutoFwdInProcess()
            TaskType.FollowUp.value -> sp.settingsTaskIsAutoFwdFollowUp()
            TaskType.Dropped.value -> sp.settingsTaskIsAutoFwdDropped()
            TaskType.Deleted.value -> sp.settingsTaskIsAutoFwdDelete()
            else -> false
        }
        if (isForward) QuickTagUtils.forwardSMSToMember(this, callMessage, callMessage.quickTagId, callMessage.taskId, subscriptionType())
    }

    override fun onAppInfoUpdated(appInfo: FirebaseAppInfo) {
        val sp = viewModel.sharedPreferenceHelper
        // At most one update dialog is shown per 24 hours, which is 86,400,000 ms since the last
        // one. The time is saved before showing, so a dismissed dialog also waits a full day.
        if (Date().time - sp.getLastShowPopupUpdateApp() < 24 * 60 * 60 * 1000L) return
        sp.setLastShowPopupUpdateApp(Date().time)
        NewVersionDialog(this, appInfo, object : NewVersionDialog.OnConfirmListener {
            override fun onConfirmed(dialog: NewVersionDialog, appInfo: FirebaseAppInfo) {
                isDownloading = true
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.downloadUrl)))
                dialog.dismiss()
            }
        }).show()
    }

    override fun isDownloadingNewVersion() = isDownloading

    /**
     * Rows are redrawn on any purchase state change. The new type itself is not read here.
     */
    override fun onUpdatedPurchaseState(subscriptionType: SubscriptionType) {
        callMessageAdapter?.notifyDataSetChanged()
    }

    private fun subscriptionType() = viewModel.billingClientManager.getSubscriptionType()

    // endregion

    // region record rows

    private fun isContact(item: CallMessageData) =
        (application as PhoneTagsApp).allContactsMap.containsKey(item.callMessage.phoneNumber)

    /**
     * isContact defaults to looking up the number in the app's contacts map. The dialog's
     * callbacks refilter or just redraw, always on the UI thread.
     */
    private fun openUpdateAppt(item: CallMessageData, isContact: Boolean = isContact(item)) {
        UpdateApptDialog(this, item, isContact, { runOnUiThread { filterData() } },
            { runOnUiThread { callMessageAdapter?.notifyDataSetChanged() } }).show()
    }

    /** Selects item; tapping the selected record again unselects it unless isForced. */
    private fun selectItem(item: CallMessageData, isForced: Boolean): Boolean {
        // Returns whether the item ends up selected. For example, tapping the selected row again
        // without isForced returns false and clears the selection, and every other tap selects.
        // Choosing another row closes the old row's SMS and action menu, and the outline mark is
        // always cleared.
        val adapter = callMessageAdapter ?: return false
        val isSelected = adapter.selectedItem !== item || isForced
        if (adapter.selectedItem !== item) adapter.selectedItem?.let {
            it.isShowingSMS = false
            it.isShowingActionMenu = false
        }
        adapter.selectedItem = if (isSelected) item else null
        selectedItemOutline = null
        adapter.setSelectedItemOutline(null)
        return isSelected
    }

    override fun onItemUnReadSMS(item: CallMessageData) {
        // Only records still marked new are handled. Each is marked read once, by local id, in the
        // preferences.
        if (!item.callMessage.isNew) return
        item.callMessage.isNew = false
        viewModel.sharedPreferenceHelper.addSMSRead(item.callMessage.localId)
    }

    override fun onClickCall(item: CallMessageData, position: Int) {
        selectItem(item, true)
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.callMessage.orgPhoneNumber)))
    }

    override fun onClickSMS(item: CallMessageData, position: Int, isForced: Boolean) {
        // The SMS shows exactly when the tap leaves the row selected, so a second tap folds it
        // unless isForced.
        item.isShowingSMS = selectItem(item, isForced)
        callMessageAdapter?.notifyDataSetChanged()
    }

    override fun onClickExpand(item: CallMessageData) {
        // This is computed before selectItem changes the selection. The menu opens if it was
        // closed or if the row was not selected. It closes only when the selected row with an open
        // menu is tapped again.
        val isShowing = !item.isShowingActionMenu || callMessageAdapter?.selectedItem !== item
        selectItem(item, true)
        item.isShowingActionMenu = isShowing
        callMessageAdapter?.notifyDataSetChanged()
    }

    override fun autoAddAppts(item: CallMessageData) = openUpdateAppt(item)

    override fun onLongClickCopyPhone(phoneNumber: String) {
        Utils.copyToClipBoard(this, phoneNumber, getString(R.string.copy_to_clipboard), 500L)
    }

    override fun onLongClickSettingHideMonth() {
        val sp = viewModel.sharedPreferenceHelper
        sp.saveSettingsTimeStampIsShowMonth(!sp.settingsTimeStampIsShowMonth())
        callMessageAdapter?.notifyDataSetChanged()
    }

    override fun onClickActionMenuItem(item: CallMessageData, menuItem: MenuItem, position: Int, isContact: Boolean, menuItemView: View) {
        selectItem(item, true)
        // Position 0 edits the appointment and 2 toggles the quick tag submenu. Position 3 opens
        // QuickMessageActivity and 4 opens the contact or a new-contact form. Position 1 and any
        // other position only select the row.
        when (position) {
            0 -> openUpdateAppt(item, isContact)
            2 -> {
                item.isShowingQuickTagMenu = !item.isShowingQuickTagMenu
                callMessageAdapter?.notifyDataSetChanged()
            }
            3 -> QuickMessageActivity.start(this, item.callMessage)
            4 -> {
                val contact = (application as PhoneTagsApp).allContactsMap[item.callMessage.phoneNumber]
                // A known contact opens by its id. Otherwise the insert form is prefilled with the
                // number and the schedule name.
                startActivity(if (isContact && contact != null)
                    Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.id))
                else Intent(ContactsContract.Intents.Insert.ACTION).setType(ContactsContract.RawContacts.CONTENT_TYPE)
                    .putExtra(ContactsContract.Intents.Insert.PHONE, item.callMessage.orgPhoneNumber)
                    .putExtra(ContactsContract.Intents.Insert.NAME, item.callMessage.scheduleName))
            }
        }
    }

    override fun onLongClickActionMenuItem(index: Int, item: CallMessageData) {
        // Position 0 opens EditApptDialog with the same refresh callbacks as openUpdateAppt, and 2
        // opens quick tag editing. Other positions do nothing.
        when (index) {
            0 -> EditApptDialog(this, item, isContact(item), { runOnUiThread { filterData() } },
                { runOnUiThread { callMessageAdapter?.notifyDataSetChanged() } }).show()
            2 -> startActivity(Intent(this, EditQuickTagActivity::class.java))
        }
    }

    /** Puts quickTag on the record (the same tag again takes it off), with its calendar event and forwarding. */
    override fun onClickQuickTag(item: CallMessageData, quickTag: QuickTag) {
        val callMessage = item.callMessage
        val sp = viewModel.sharedPreferenceHelper
        // Tapping the tag already on the record sets 0, which removes it. For example, tag 3 on a
        // record tagged 3 gives 0, while tag 3 on a record tagged 5 gives 3.
        callMessage.quickTagId = if (callMessage.quickTagId == quickTag.id) 0 else quickTag.id
        item.isShowingQuickTagMenu = false
        viewModel.updateCallMessage(callMessage)
        // The calendar and forwarding steps run only when a tag was put on, not when one was taken
        // off.
        if (callMessage.quickTagId != 0) {
            // Needs the calendar setting and a calendarId above 0. requestEach emits once for the
            // single permission, and the record is saved again after QuickTagMenuItemAction.
            if (sp.settingsEnableCalendarQuicktags() && sp.calendarId > 0) {
                RxPermissions(this).requestEach(Manifest.permission.WRITE_CALENDAR).subscribe {
                    QuickTagMenuItemAction(item, this, quickTag.title).invoke(it)
                    viewModel.updateCallMessage(callMessage)
                }
            }
            // A tag without a forward number skips both member forwarding and the automatic SMS
            // screen.
            if (quickTag.autoFwdPhoneNumber.isNotBlank()) {
                if (sp.settingsQuicktagIsAutoFwdMember())
                    QuickTagUtils.forwardSMSToMember(this, callMessage, quickTag.id, callMessage.taskId, subscriptionType())
                if (sp.settingAutoOpenSMSQuicktag())
                    QuickMessageActivity.start(this, callMessage, quickTag.autoFwdPhoneNumber, quickTag.title)
            }
        }
        callMessageAdapter?.notifyDataSetChanged()
    }

    override fun onClickCameraAction(item: CallMessageData, action: String) {
        selectItem(item, true)
        // Camera and video captures wait for the camera permission. Any other action opens
        // GalleryDialog on the record's media, in email mode for the email picture action.
        if (action == getString(R.string.camera) || action == getString(R.string.video)) {
            RxPermissions(this).request(Manifest.permission.CAMERA).subscribe { CameraClickedCaptureAction(action, this).invoke(it) }
        } else {
            GalleryDialog(this, item, "", item.callMessage.mediaList, action == getString(R.string.email_picture),
                CameraClickedMediaAction(this)).show(supportFragmentManager, null)
        }
    }

    override fun onClickMessage(item: CallMessageData, message: String) {
        startActivity(Intent(this, AddApptFromMessageDialog::class.java)
            .putExtra("message", message).putExtra("callMessage", item.callMessage))
    }

    override fun onClickQuickMsg(item: CallMessageData, quickMsgItem: QuickMsgItem) {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.callMessage.orgPhoneNumber))
            .putExtra("sms_body", quickMsgItem.msgContent))
    }

    override fun onLongClickQuickMsg(item: CallMessageData, quickMsgItem: QuickMsgItem) {
        QuickMessageActivity.start(this, item.callMessage)
    }

    // endregion

    // region camera

    fun createImageFile(): File = createMediaFile("JPEG_", ".jpg", Environment.DIRECTORY_PICTURES)

    fun createVideoFile(): File = createMediaFile("VID_", ".mp4", Environment.DIRECTORY_MOVIES)

    private fun createMediaFile(prefix: String, suffix: String, directory: String): File {
        // The name is the prefix, a time stamp to the second and an underscore, followed by
        // createTempFile's own unique part. The file goes in the app's external files folder for
        // its type and is kept in cameraFile for onActivityResult.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return File.createTempFile(prefix + timeStamp + "_", suffix, getExternalFilesDir(directory)).also { cameraFile = it }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = cameraFile
        // Only codes 100 and 101 are handled, where 101 marks a video. The capture must also have
        // succeeded and written a non-empty file into cameraFile.
        if ((requestCode == 100 || requestCode == 101) && resultCode == RESULT_OK && file != null && file.length() > 0) {
            viewModel.saveMedias(media = Media().apply {
                path = file.absolutePath
                isVideo = requestCode == 101
                type = if (isVideo) "video" else "image"
                isSelected = true
            })
        }
    }

    // endregion

    // region web links

    private fun showWebLink(listener: com.obrerix.base.AnimationListener<Int>) {
        // Views are rebuilt before the panel animates. The flag blocks toggling for 600 ms, twice
        // the 300 ms animation.
        generateWebLinkViews()
        isAnimationWeblink = true
        AnimationUtils.animationShowUpView(binding.viewWebLink, 300, listener)
        binding.root.postDelayed({ isAnimationWeblink = false }, 600)
    }

    /** One row of link buttons per break line of the stored web links. */
    private fun generateWebLinkViews() {
        // Clears and rebuilds every row from webLinkData. The first row exists before the loop, so
        // links before any break line land there. Each button takes an equal share (weight 1) of
        // its row. For example, A, B, break, C gives one row with A and B and a second row with C.
        binding.viewWebLinkList.removeAllViews()
        val links = viewModel.sharedPreferenceHelper.webLinkData
        var row = addWebLinkRow()
        links.forEach { link ->
            if (link.type == WebLinkType.BreakLine) {
                row = addWebLinkRow()
                return@forEach
            }
            val view = LayoutInflater.from(this).inflate(R.layout.item_web_link, row, false)
            view.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            view.findViewById<TextView>(R.id.tvIcQuicktag).apply {
                text = Html.fromHtml(link.icon)
                setTextColor(link.color)
            }
            view.findViewById<TextView>(R.id.tvName).text = link.name
            view.setOnClickListener { onWebLinkClick(link, links) }
            view.setOnLongClickEvent {
                // Application links get WebLinkPickerFor4, and all other types get
                // WebLinkPickerFor6.
                val picker = if (link.type == WebLinkType.Application) WebLinkPickerFor4(link, links, this) else WebLinkPickerFor6(link, links, this)
                ChooseApplicationDialog(this, picker).show()
            }
            row.addView(view)
        }
    }

    private fun addWebLinkRow() = LinearLayout(this).also {
        it.orientation = LinearLayout.HORIZONTAL
        binding.viewWebLinkList.addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    private fun onWebLinkClick(link: WebLink, links: MutableList<WebLink>) {
        val sp = viewModel.sharedPreferenceHelper
        when (link.type) {
            // Opens the link, inside linkApp when one is set. If no activity can handle it, a
            // picker dialog opens instead. A blank link does nothing.
            WebLinkType.Link, WebLinkType.Sunrise, WebLinkType.Sunset -> if (link.link.isNotBlank()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.link))
                if (link.linkApp.isNotEmpty()) intent.setPackage(link.linkApp)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ChooseApplicationDialog(this, WebLinkPickerFor6(link, links, this)).show()
                }
            }
            WebLinkType.Application -> {
                // Launches linkApp, or link used as a package name when linkApp is empty. A
                // package with no launch intent opens WebLinkPickerFor2 instead.
                val launch = packageManager.getLaunchIntentForPackage(link.linkApp.ifEmpty { link.link })
                if (launch != null) startActivity(launch) else ChooseApplicationDialog(this, WebLinkPickerFor2(link, links, this)).show()
            }
            // The flash light widget toggles the torch. Any other widget flips the portrait
            // setting and broadcasts the change locally.
            WebLinkType.Widget -> if (link.link == getString(R.string.flash_light)) toggleFlashLight() else {
                sp.saveSettingsScreenPortraitView(!sp.settingsScreenPortraitView())
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.garretro.android.staging.ACTION_SETTING_SCREEN_ORIENTATION_CHANGED"))
            }
            // The flag is set before hiding, so repeated Clear taps start only one animation.
            WebLinkType.Clear -> if (!isAnimationWeblink) {
                isAnimationWeblink = true
                AnimationUtils.animationHideView(binding.viewWebLink, 300, HideWebLinkAnimationListener(this))
            }
            WebLinkType.RefreshMainView -> {
                viewModel.loadCallMessageLogs()
                syncData()
            }
            WebLinkType.DayToday -> {
                // Toggles between a today filter and none: 0 becomes the current time, and any
                // other value becomes 0.
                timeStampFilter = if (timeStampFilter == 0L) Date().time else 0L
                filterData()
            }
            WebLinkType.Cpu -> ChangeScreenBrightnessDialog(this).show()
            WebLinkType.AddBlankRecord -> {
                viewModel.insertCallMessage(CallMessage().apply {
                    isRecordBlank = true
                    date = Date().time
                    type = 1
                })
                // The SMS tab then lists the blank records only.
                isBlankAutoFilter = true
                // The tab click is made only when SMS is not already the selected tab.
                if (mSelectedTab != binding.tabSMS) TabClickAction(this, binding.tabSMS).invoke()
            }
            WebLinkType.MsgToggle -> {
                sp.saveSettingsShowFirstLineMsg(!sp.settingShowFirstLineMsg())
                callMessageAdapter?.notifyDataSetChanged()
            }
            WebLinkType.AddressToggle -> {
                sp.saveSettingsHideCityCallMsg(!sp.settingHideCityCallMsg())
                callMessageAdapter?.notifyDataSetChanged()
            }
            // Flips the saved speaker setting only, with no redraw.
            WebLinkType.SpeakerToggle -> sp.saveSettingAutoOnSpeak(!sp.settingAutoOnSpeak())
            else -> {}
        }
    }

    private fun toggleFlashLight() {
        // Uses the first camera id, so nothing changes when the device has no camera.
        // isFlashLightOn tracks only this activity's own toggles.
        val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        cameraManager.cameraIdList.firstOrNull()?.let {
            isFlashLightOn = !isFlashLightOn
            cameraManager.setTorchMode(it, isFlashLightOn)
        }
    }

    private var isFlashLightOn = false

    // endregion

    // region sync and events

    private fun syncData() {
        // The callback stamps the load time and then, unless the setting says to skip it, checks
        // for removed records.
        DataUtils.syncData(this) {
            binding.tvTimeDataLoaded.text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date())
            // The performance setting skips the slow check for records removed from the phone.
            if (!viewModel.sharedPreferenceHelper.settingSkipDeleteRetain()) checkRemovedRecords()
        }
    }

    /** Records whose entry is gone from the phone are offered for removal, unless kept before. */
    private fun checkRemovedRecords() {
        // Runs on the io scheduler and delivers on the main thread. Records marked isSkipDelete
        // are left out, and the rest reach ConfirmRemovingMessageActivity through
        // PhoneTagsApp.callMessagesDeleted. Errors are only printed.
        DataUtils.syncDeleteMessage(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ deleted ->
                val offered = deleted.filter { !it.isSkipDelete }
                // No screen opens when nothing is left or when this activity is finishing.
                if (offered.isNotEmpty() && !isFinishing) {
                    PhoneTagsApp.callMessagesDeleted = ArrayList(offered)
                    ConfirmRemovingMessageActivity.start(this)
                }
            }, { it.printStackTrace() })
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Settings broadcasts rebuild the menus and the taskbar and redraw the rows but do not
            // refilter. The address action starts an auto filter that icAutoFilterDelete ends.
            when (intent.action) {
                ACTION_SYNC_DATA -> syncData()
                ACTION_QUICKTAG_SETTING_CHANGED, ACTION_SETTING_CHANGED -> {
                    initMenus()
                    binding.cardActions.visible(viewModel.sharedPreferenceHelper.settingsTaskbarIsShowTaskbar())
                    callMessageAdapter?.notifyDataSetChanged()
                }
                ACTION_FILTER_ADDRESS -> {
                    mFilters.clear()
                    mFilters.add(FilterType.ADDRESS)
                    isAutoFilter = true
                    viewAutoFilterSelected = binding.icAutoFilterDelete
                    binding.icAutoFilterDelete.visible()
                    filterData()
                }
                else -> filterData()
            }
        }
    }

    /** The calling banner is shown while the phone rings and hidden when the call ends. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallingActionEvent(event: CallingActionEvent) {
        binding.imvCalling.visible(event.isCalling)
        binding.gifViewPlayer.visible(event.isCalling)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowWeblinkEvent(event: ShowWeblinkEvent) {
        // When the panel is hidden it is shown. When it is already visible, only its buttons are
        // rebuilt.
        if (binding.viewWebLink.visibility != View.VISIBLE) showWebLink(ResetWebLinkFlagAnimationListener(this))
        else generateWebLinkViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppLifecycleEvent(event: AppLifecycleEvent) {
        // This passes AppLifecycleEventAction as the callback instead of the time-stamp and
        // removed-record callback used by syncData.
        DataUtils.syncData(this, callback = AppLifecycleEventAction)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDetectDataChangedEvent(event: DetectDataChangedEvent) {
        syncData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadDataFirstInstallEvent(event: ReloadDataFirstInstallEvent) {
        // The first-install sync is marked done before the records reload.
        viewModel.sharedPreferenceHelper.saveDoneSyncFirstInstall(true)
        viewModel.loadCallMessageLogs()
    }

    // endregion

    /** MenuView listener whose long clicks do nothing. */
    private abstract class MenuViewListener : MenuView.OnItemClickListener {
        /**
         * A long click on an item does nothing in every menu that uses this listener.
         */
        override fun onItemLongClick(index: Int) {}
    }

    companion object {
        /** Scroll offset of the settings screen, kept while the app runs (ResetScrollTimer clears it). */
        var positionScrollLastSave = 0
        /**
         * These are the local broadcast actions the receiver listens for, and senders must use the
         * same strings.
         */
        private const val ACTION_CONTACTS_LOADED = "com.garretro.android.staging.ACTION_CONTACTS_LOADED"
        private const val ACTION_SETTING_CHANGED = "com.garretro.android.staging.ACTION_SETTING_CHANGED"
        private const val ACTION_SETTING_SHOW_DUPLICATE_CHANGED = "com.garretro.android.staging.ACTION_SETTING_SHOW_DUPLICATE_CHANGED"
        private const val ACTION_SYNC_DATA = "com.garretro.android.staging.ACTION_SYNC_DATA"
        private const val ACTION_QUICKTAG_SETTING_CHANGED = "com.garretro.android.staging.ACTION_QUICKTAG_SETTING_CHANGED"
        private const val ACTION_FILTER_ADDRESS = "com.garretro.android.staging.ACTION_FILTER_ADDRESS"
    }
}
