/*
 * Binds a list of CallMessageData records to row views in a RecyclerView and sends user actions on
 * a row out through OnItemClickListener. Assigning filteredData or calling setSelectedItemOutline
 * triggers notifyDataSetChanged, so the whole list rebinds. Per-row listeners are attached once in
 * CallMessageHolder's init and look up the record through layoutPosition when they fire. onBind
 * only refreshes text, colours and visibility from the record and from state shared across rows:
 * selectedItem, itemOutline, showLastView, quickTags, quickMsgs and selectedQSMSView.
 */
package com.obrerix.ui.main

import android.content.Context
import android.graphics.Color
import android.text.format.DateUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.base.AnimationListener
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.extension.visible
import com.obrerix.model.CallMessageData
import com.obrerix.model.MenuItem
import com.obrerix.model.QuickMsgItem
import com.obrerix.model.QuickTag
import com.obrerix.utils.AnimationUtils
import com.obrerix.utils.PhoneNumberUtils
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.Utils
import com.obrerix.view.MenuView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The main list: one row per record. A row shows the contact name or number, the task and quick
 * tag icons and the message; the selected row opens its action menu, its messages and pictures.
 * Taps are reported to listener (the main screen).
 */
class CallMessageAdapter(context: Context) : RecyclerView.Adapter<CallMessageAdapter.CallMessageHolder>() {

    /**
     * Resolved once at construction from the application component; the application context must
     * be a PhoneTagsApp or the cast throws ClassCastException.
     */
    val sharedPreferenceHelper: SharedPreferenceHelper =
        (context.applicationContext as PhoneTagsApp).component.sharedPreference
    var listener: OnItemClickListener? = null
    /**
     * Only assignment calls notifyDataSetChanged; a change made inside the current list is not
     * shown until something else redraws the rows.
     */
    var filteredData: List<CallMessageData> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /** When set, the main screen shows only this number's records. */
    var filteredPhoneNumber: String? = null
    /**
     * Compared by identity in onBind, so only the very same object, not an equal copy, marks its
     * row as selected.
     */
    var selectedItem: CallMessageData? = null
    /**
     * The row that gets the outline colour; the outline only shows while showLastView is true.
     */
    private var itemOutline: CallMessageData? = null
    var showLastView = false
    var selectedLastView: View? = null
    var selectedQSMSView: View? = null
    var selectedSubMenuView: View? = null
    /**
     * Set to true when a show or hide menu animation starts and back to false in that animation's
     * onAnimationEnd.
     */
    var isAnimating = false
    var quickMsgs: List<QuickMsgItem> = ArrayList()
    var quickTags: List<QuickTag> = ArrayList()

    fun setSelectedItemOutline(item: CallMessageData?) {
        itemOutline = item
        notifyDataSetChanged()
    }

    fun animationShowUpMenu(itemView: View, menuView: View) {
        isAnimating = true
        AnimationUtils.animationShowUpView(menuView, 300, object : AnimationListener<Int> {
            override fun onAnimationStart(view: View) {}
            override fun onUpdate(view: View, value: Int) {}
            // After the menu has opened, the list scrolls toward the row; if
            // getChildAdapterPosition returns -1, coerceAtLeast(0) makes it scroll to the first
            // item, and a row with no RecyclerView parent does not scroll.
            override fun onAnimationEnd(view: View) {
                isAnimating = false
                (itemView.parent as? RecyclerView)?.let { it.smoothScrollToPosition(it.getChildAdapterPosition(itemView).coerceAtLeast(0)) }
            }
        })
    }

    /**
     * Uses the same duration value of 300 as animationShowUpMenu; at the end it clears
     * selectedQSMSView only if that field still holds the hidden view, so a newer selection made
     * during the animation is kept.
     */
    fun animationHideMenu(menuView: View) {
        isAnimating = true
        AnimationUtils.animationHideView(menuView, 300, object : AnimationListener<Int> {
            override fun onAnimationStart(view: View) {}
            override fun onUpdate(view: View, value: Int) {}
            override fun onAnimationEnd(view: View) {
                isAnimating = false
                if (selectedQSMSView == menuView) selectedQSMSView = null
            }
        })
    }

    override fun getItemCount() = filteredData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallMessageHolder =
        CallMessageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_call_message, parent, false))

    override fun onBindViewHolder(holder: CallMessageHolder, position: Int) {
        holder.onBind(filteredData[position])
    }

    /**
     * View lookups and listener objects are created once per holder, not per bind; the lambdas
     * here index filteredData with layoutPosition when the event fires, so they act on whatever
     * record the row shows at that moment.
     */
    inner class CallMessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val adapter = this@CallMessageAdapter
        private val layoutCallMessage: View = view.findViewById(R.id.layoutCallMessage)
        private val viewItemRecord: View = view.findViewById(R.id.viewItemRecord)
        private val tvTypeIcon: TextView = view.findViewById(R.id.tvTypeIcon)
        private val tvName: TextView = view.findViewById(R.id.tvName)
        private val tvPhone: TextView = view.findViewById(R.id.tvPhone)
        private val tvDate: TextView = view.findViewById(R.id.tvDate)
        private val tvTaskIcon: TextView = view.findViewById(R.id.tvTaskIcon)
        private val tvQuickTagIcon: TextView = view.findViewById(R.id.tvQuickTagIcon)
        private val tvAutoAppt: TextView = view.findViewById(R.id.tvAutoAppt)
        private val tvAppt: TextView = view.findViewById(R.id.tvAppt)
        private val tvMessage: TextView = view.findViewById(R.id.tvMessage)
        private val layoutExpand: View = view.findViewById(R.id.layoutExpand)
        private val menuRecord: MenuView = view.findViewById(R.id.menuRecord)
        private val cameraActionMenu: LinearLayout = view.findViewById(R.id.cameraActionMenu)
        private val rcQuickTagMenu: RecyclerView = view.findViewById(R.id.rcQuickTagMenu)
        private val rcImageMMS: RecyclerView = view.findViewById(R.id.rcImageMMS)
        private val rcMessages: RecyclerView = view.findViewById(R.id.rcMessages)
        private val viewListQSMSBottom: View = view.findViewById(R.id.viewListQSMSBottom)
        private val appChooserListener = CallMessageHolderAppChooserListener(view, adapter, this)
        private val smsAction = CallMessageHolderSmsAction(view, adapter, this)
        private val messageAdapter = MessageAdapter()
        private val imageMMSAdapter = ImageMMSAdapter(view.context)
        private val qsmsAdapter = QSMSCallMessageAdapter(view.context,
            { listener?.onClickQuickMsg(filteredData[layoutPosition], it) },
            { listener?.onLongClickQuickMsg(filteredData[layoutPosition], it) })

        init {
            layoutCallMessage.setOnClickListener(CallMessageHolderClickListener(view, adapter, this))
            tvTypeIcon.setOnLongClickEvent(CallMessageHolderLaunchAction(view, adapter, this))
            tvPhone.setOnLongClickEvent(CallMessageHolderCopyPhoneAction(adapter, this))
            tvDate.setOnLongClickEvent(CallMessageHolderHideMonthAction(adapter))
            tvMessage.setOnLongClickEvent(CallMessageHolderSendSmsAction(adapter, this, view))
            view.findViewById<View>(R.id.btnExpandColap).setOnClickListener {
                listener?.onClickExpand(filteredData[layoutPosition])
            }
            menuRecord.onItemClickListener = CallMessageHolderMenuItemListener(adapter, this, view)
            // One click handler serves the four camera buttons; the button's displayed text is the
            // action value the listener receives, so changing those strings changes that value.
            listOf(R.id.btnCameraPhoto, R.id.btnCameraVideo, R.id.btnCameraGallery, R.id.btnCameraEmail).forEach { id ->
                view.findViewById<TextView>(id).setOnClickListener {
                    listener?.onClickCameraAction(filteredData[layoutPosition], (it as TextView).text.toString())
                }
            }
            // A confirmed single tap on the conversation folds the row again.
            val gestureDetector = GestureDetector(view.context, GestureDetector.SimpleOnGestureListener())
            gestureDetector.setOnDoubleTapListener(CallMessageHolderDoubleTapListener(view))
            // Returning false leaves the touch event to the list, so scrolling and item clicks
            // still work while the detector only observes.
            rcMessages.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event); false }
            // Long press, text selection and add-appointment all report the message text through
            // onClickMessage; plain item clicks and collapse clicks do nothing.
            messageAdapter.setOnItemClickListener(object : MessageAdapter.OnItemClickListener {
                override fun onItemClick() {}
                override fun onItemLongClick(message: String) {
                    listener?.onClickMessage(filteredData[layoutPosition], message)
                }
                override fun selectionTextClick(message: String) = onItemLongClick(message)
                override fun onCollapseItemClick() {}
                override fun onAddApptsClick(message: String) = onItemLongClick(message)
            })
            rcMessages.adapter = messageAdapter
            rcImageMMS.adapter = imageMMSAdapter
            view.findViewById<RecyclerView>(R.id.rcQSMS).adapter = qsmsAdapter
        }

        fun onBind(item: CallMessageData) {
            val context = itemView.context
            val callMessage = item.callMessage
            // When getPhoneFormat returns null, the unformatted orgPhoneNumber is shown instead.
            val phone = PhoneNumberUtils.getPhoneFormat(callMessage.orgPhoneNumber) ?: callMessage.orgPhoneNumber
            // The contact lookup is keyed by phoneNumber while display uses orgPhoneNumber; a
            // number absent from allContactsMap gives a null name.
            val contactName = PhoneTagsApp.instance.allContactsMap[callMessage.phoneNumber]?.name
            // The first non-empty choice wins: contact name, then scheduleName, then the blank
            // string for a blank record, otherwise the number.
            tvName.text = when {
                !contactName.isNullOrEmpty() -> contactName
                !callMessage.scheduleName.isNullOrEmpty() -> callMessage.scheduleName
                callMessage.isRecordBlank -> context.getString(R.string.blank)
                else -> phone
            }
            // A count above 1 is appended, so a count of 3 shows as "<number> (3)", while a count
            // of 1 shows the number alone.
            tvPhone.text = if (callMessage.count > 1) "$phone (${callMessage.count})" else phone

            // Calls show their direction, messages the envelope.
            tvTypeIcon.setText(when {
                // Any nonzero type takes the envelope whatever callType is; for type 0, callType 2
                // maps to missed, 1 to sent, and any other value to received.
                callMessage.type != 0 -> R.string.icon_message_filled
                callMessage.callType == 2 -> R.string.icon_missed
                callMessage.callType == 1 -> R.string.icon_sent
                else -> R.string.icon_received
            })
            // The colour rule differs from the icon rule: a message with callType 1 is still
            // coloured as sent, and callType 2 gets the missed colour only when type is 0.
            tvTypeIcon.setTextColor(ContextCompat.getColor(context, when {
                callMessage.type == 0 && callMessage.callType == 2 -> R.color.colorMissed
                callMessage.callType == 1 -> R.color.colorSent
                else -> R.color.colorReceived
            }))
            // Type 0 rows reuse the holder's app-chooser listener; other rows get a new listener
            // on each bind that runs smsAction.
            tvTypeIcon.setOnClickListener(if (callMessage.type == 0) appChooserListener else View.OnClickListener { smsAction() })

            // A setting chooses between month, day and time and weekday plus time; month and
            // weekday names follow the default Locale.
            val dateFormat = if (sharedPreferenceHelper.settingsTimeStampIsShowMonth()) "MMM d, h:mm a" else "EEE h:mm a"
            tvDate.text = SimpleDateFormat(dateFormat, Locale.getDefault()).format(Date(callMessage.date))

            // A taskId of 0 or below clears the icon text; a positive id maps to an icon resource.
            if (callMessage.taskId > 0) tvTaskIcon.setText(Utils.getTaskTypeIconResource(callMessage.taskId)) else tvTaskIcon.text = ""
            // A quickTagId that matches no entry in quickTags leaves the icon empty; typeface and
            // colour are changed only when a tag matches.
            val quickTag = quickTags.firstOrNull { it.id == callMessage.quickTagId }
            tvQuickTagIcon.text = quickTag?.icon ?: ""
            if (quickTag != null) {
                tvQuickTagIcon.typeface = ResourcesCompat.getFont(context,
                    if (quickTag.isSolid) R.font.fontawesome_webfont_solid else R.font.fontawesome_webfont_regular)
                tvQuickTagIcon.setTextColor(sharedPreferenceHelper.settingThemeColorQuickTags(quickTag.id))
            }
            // The auto-add marker shows only for records flagged isAutoAddAppt that are not yet
            // scheduled.
            tvAutoAppt.visible(callMessage.isAutoAddAppt && !callMessage.isScheduled)
            tvAutoAppt.setOnClickListener { CallMessageHolderAutoAddAction(adapter, item).invoke(Unit) }

            tvAppt.visible(callMessage.isScheduled)
            if (callMessage.isScheduled) {
                // The non-empty parts are joined with spaces and the formatted start date is put
                // in front when scheduleFromDate is positive; trim removes the leading space left
                // when there is no date.
                val appt = listOf(callMessage.scheduleName, callMessage.scheduleAddress, callMessage.scheduleCity)
                    .filter { !it.isNullOrEmpty() }.joinToString(" ")
                val date = if (callMessage.scheduleFromDate > 0)
                    SimpleDateFormat("EEE M/d h:mm a", Locale.getDefault()).format(Date(callMessage.scheduleFromDate)) else ""
                tvAppt.text = "$date $appt".trim()
            }
            // Calls show their duration through formatElapsedTime, which takes seconds, so 125
            // gives "02:05"; missed calls show nothing. Messages show their text, cut to the first
            // line when that setting is on, and a null message shows as empty.
            tvMessage.text = if (callMessage.type == 0) {
                if (callMessage.callType == 2) "" else DateUtils.formatElapsedTime(callMessage.duration)
            } else {
                val message = callMessage.message ?: ""
                if (sharedPreferenceHelper.settingShowFirstLineMsg()) message.lineSequence().first() else message
            }

            // Unread messages keep the unviewed colour until the row is tapped.
            val unviewedColor = sharedPreferenceHelper.settingRecordColorUnviewedRecord()
            // The unviewed colour applies only to new messages, never to calls, and a setting
            // value of 0 turns it off; both this background and the outline are set on every bind,
            // so a recycled row drops stale colours.
            layoutCallMessage.setBackgroundColor(if (callMessage.isNew && callMessage.type != 0 && unviewedColor != 0) unviewedColor else Color.TRANSPARENT)
            viewItemRecord.isSelected = item === selectedItem
            itemView.setBackgroundColor(if (showLastView && item === itemOutline) sharedPreferenceHelper.settingRecordColorOutline() else Color.TRANSPARENT)

            // The menus are rebuilt only while the action menu is open; a closed row keeps its old
            // menu contents hidden inside layoutExpand.
            layoutExpand.visible(item.isShowingActionMenu)
            if (item.isShowingActionMenu) {
                menuRecord.setItems(recordMenuItems(context, callMessage.isScheduled))
                // The camera row is shown or hidden by setting its height to the dimension or to
                // 0, not through visibility.
                cameraActionMenu.layoutParams = cameraActionMenu.layoutParams.apply {
                    height = if (item.isShowingCameraMenu) context.resources.getDimension(R.dimen.main_bottom_height).toInt() else 0
                }
                rcQuickTagMenu.visible(item.isShowingQuickTagMenu)
                if (item.isShowingQuickTagMenu) {
                    // A new QuickTagMenuAdapter is created on every bind while the tag menu is
                    // open, from a fresh copy of quickTags.
                    rcQuickTagMenu.adapter = QuickTagMenuAdapter(quickTags.toMutableList()) { listener?.onClickQuickTag(item, it) }
                }
            }
            // Messages and pictures are filled only while isShowingSMS is true; otherwise the
            // empty lists hide both views. Media entries with a null path are dropped.
            val messages = if (item.isShowingSMS) callMessage.messageList else arrayListOf()
            rcMessages.visible(messages.isNotEmpty())
            messageAdapter.callMessage = item
            messageAdapter.data = messages
            val pictures = if (item.isShowingSMS) callMessage.mediaList.mapNotNull { it.path } else listOf()
            rcImageMMS.visible(pictures.isNotEmpty())
            imageMMSAdapter.data = pictures
            qsmsAdapter.data = quickMsgs
            // The quick-message bottom view stays as it is only in the row recorded in
            // selectedQSMSView; every other row, recycled ones included, hides it.
            if (selectedQSMSView != viewListQSMSBottom) viewListQSMSBottom.visibility = View.GONE
        }
    }

    /** The record's action menu; positions are read by CallMessageHolderMenuItemListener and the main screen. */
    private fun recordMenuItems(context: Context, isScheduled: Boolean) = listOf(
        MenuItem(context.getString(R.string.icon_appt), context.getString(R.string.appt)).apply { isApptExits = isScheduled },
        MenuItem(context.getString(R.string.icon_camera), context.getString(R.string.camera)),
        MenuItem(context.getString(R.string.icon_tag), context.getString(R.string.tag)),
        MenuItem(context.getString(R.string.icon_message), context.getString(R.string.quick_msg)),
        MenuItem(context.getString(R.string.icon_contact), context.getString(R.string.contact))
    )

    interface OnItemClickListener {
        fun onItemUnReadSMS(item: CallMessageData)
        fun onClickCall(item: CallMessageData, position: Int)
        fun onClickSMS(item: CallMessageData, position: Int, isForced: Boolean)
        fun onClickExpand(item: CallMessageData)
        fun autoAddAppts(item: CallMessageData)
        fun onLongClickCopyPhone(phoneNumber: String)
        fun onLongClickSettingHideMonth()
        fun onClickActionMenuItem(item: CallMessageData, menuItem: MenuItem, position: Int, isContact: Boolean, menuItemView: View)
        fun onLongClickActionMenuItem(index: Int, item: CallMessageData)
        fun onClickQuickTag(item: CallMessageData, quickTag: QuickTag)
        fun onClickCameraAction(item: CallMessageData, action: String)
        fun onClickMessage(item: CallMessageData, message: String)
        fun onClickQuickMsg(item: CallMessageData, quickMsgItem: QuickMsgItem)
        fun onLongClickQuickMsg(item: CallMessageData, quickMsgItem: QuickMsgItem)
    }
}
