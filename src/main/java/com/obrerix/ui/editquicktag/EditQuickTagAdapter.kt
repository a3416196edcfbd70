/*
 * Shows an editable list of quick tags in a RecyclerView, and each row writes its edits straight
 * back into the matching QuickTag object in data. Text watchers copy the name and the forwarding
 * number, the check icon toggles isEnable, and the icon opens a color picker whose choice is saved
 * per tag id and read back on rebind. Contact names are loaded once when the adapter is built and
 * feed the name field's autocomplete, and picking a name fills the number from hashPhone. The
 * number field of a non-free tag can be locked depending on subscription and days of use.
 */
package com.obrerix.ui.editquicktag

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.AsyncTask
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.garretro.android.R
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerClickListener
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.obrerix.PhoneTagsApp
import com.obrerix.di.module.BillingClientManager
import com.obrerix.model.QuickTag
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.SubscriptionType
import com.obrerix.utils.Utils
import com.utils.DateTimeUtils

import kotlinx.android.synthetic.main.item_edit_quicktag.view.*

import java.util.Date

class EditQuickTagAdapter(
    val activity: Activity,
    var data: java.util.ArrayList<QuickTag>,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val billingClientManager: BillingClientManager

) : androidx.recyclerview.widget.RecyclerView.Adapter<EditQuickTagAdapter.ViewHolder>() {
    /**
     * Maps each contact name to its number for the autocomplete pick; it must be declared before
     * listContacts, because property initializers run in order and getAllContacts replaces and
     * fills this map, which a later initializer would wipe.
     */
    var hashPhone: HashMap<String, String> = HashMap()
    /**
     * Copied into a new list once at construction, so contacts added to the app later only show up
     * in a newly created adapter.
     */
    val listContacts = getAllContacts(activity)

    override fun getItemCount(): Int = data.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_edit_quicktag, parent,
                false
            )
        )
    }

    /**
     * The icon color comes from the per-id value stored by the color picker, and the preference
     * helper here is taken from the application component rather than from the constructor
     * argument.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sharedPreferenceHelper =
            (holder.itemView.context.applicationContext as PhoneTagsApp).component.sharedPreference
        val quickTag = data[position]
        holder.itemView.tvIcCheck.isSelected = quickTag.isEnable
        holder.itemView.tvIcQuicktag.text = quickTag.icon
        holder.itemView.tvIcQuicktag.setTextColor(
            sharedPreferenceHelper.settingThemeColorQuickTags(
                quickTag.id
            )
        )
        holder.itemView.edtName.setText(quickTag.title)
        holder.itemView.edtPhoneNumber.setText(quickTag.autoFwdPhoneNumber)
        // Lock the number of non-free tags after 90 days without an unlimited subscription
        if (!quickTag.isEnabledForFreeVersion && billingClientManager.subscriptionType != SubscriptionType.UNLIMITED && DateTimeUtils.getDateDiff(
                sharedPreferenceHelper.firstUsingDate,
                Date().time
            ) >= 90L
        ) {
            // Locked only when all three conditions hold: the tag is not in the free set, the
            // subscription is not UNLIMITED, and getDateDiff from the first use date to now is at
            // least 90; for example, a non-free tag on day 95 without UNLIMITED gets a disabled
            // number field and the lock icon.
            holder.itemView.edtPhoneNumber.isEnabled = false
            holder.itemView.icLocked.visibility = View.VISIBLE
        } else {
            // Both branches set the state explicitly because a recycled holder keeps the previous
            // row's enabled flag and lock visibility.
            holder.itemView.edtPhoneNumber.isEnabled = true
            holder.itemView.icLocked.visibility = View.GONE
        }
        holder.itemView.tvIcQuicktag.typeface =
            if (quickTag.isSolid) holder.typefaceSolid else holder.typefaceNormal
        // Update font size
        holder.apply {
            val context = itemView.context
            val layout = itemView.findViewById<LinearLayout>(R.id.layoutContent)
            Utils.updateFontSizes(context, layout, sharedPreferenceHelper.settingsFontSizeText())
        }
    }

    inner class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        /**
         * Loaded once per holder, so each bind only picks between the two faces.
         */
        val typefaceNormal: Typeface? = ResourcesCompat.getFont(itemView.context, R.font.fontawesome_webfont_regular)
        val typefaceSolid: Typeface? = ResourcesCompat.getFont(itemView.context, R.font.fontawesome_webfont_solid);

        /**
         * Listeners are attached once per holder and look up the item by layoutPosition when the
         * event fires, so they follow the holder after it is rebound to another row.
         */
        init {

            itemView.edtName.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Each edit overwrites the title in the shared data list, so whoever holds
                    // data reads the edited value without a separate save step.
                    val quickTag = data[layoutPosition]
                    quickTag.title = itemView.edtName.text.toString()
                }
            })

            itemView.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    val quickTag = data[layoutPosition]
                    quickTag.autoFwdPhoneNumber = itemView.edtPhoneNumber.text.toString()
                }
            })

            // doInBackground only posts a block to the name field, so the dropdown adapter and
            // click listener are still built on the main thread when the view's queue runs that
            // block.
            doAsync {
                itemView.edtName.post {
                    val adapter = ArrayAdapter(
                        itemView.context,
                        R.layout.item_address_dropdown,
                        listContacts
                    )
                    // Suggestions appear after one typed character.
                    itemView.edtName.threshold = 1
                    itemView.edtName.setAdapter(adapter)
                    // Picking a suggestion fills the number from hashPhone by the chosen name;
                    // with duplicate names, the last contact loaded wins because later puts
                    // overwrite the key.
                    itemView.edtName.onItemClickListener =
                        AdapterView.OnItemClickListener { parent, view, position, id ->
                            itemView.edtPhoneNumber.setText(hashPhone.get(itemView.edtName.text.toString()))
                        }
                }
            }.execute()

            itemView.edtPhoneNumber.setOnLongClickListener {
                // Opens the dialer with an empty tel: number; returning true consumes the long
                // press, so no further long-click handling runs.
                val phonePickerIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:"))
                itemView.context.startActivity(phonePickerIntent)
                return@setOnLongClickListener true
            }
            itemView.tvIcCheck.setOnClickListener {
                val quickTag = data[layoutPosition]
                // Confirmation is asked only when disabling a tag that has a forwarding number.
                // Enabling always toggles at once.
                if (quickTag.autoFwdPhoneNumber.isNotEmpty()) {
                    // Ask for confirmation before disabling
                    if (quickTag.isEnable) {
                        // The toggle runs only on OK; Cancel leaves isEnable unchanged.
                        AlertDialog.Builder(itemView.context)
                            .setMessage(R.string.msg_confirm_disable_quicktag)
                            .setPositiveButton(R.string.ok) { dialog, which ->
                                quickTag.isEnable =
                                    !quickTag.isEnable
                                // Rebinding the row refreshes the check icon's selected state from
                                // the new isEnable.
                                notifyItemChanged(layoutPosition)
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                    } else {
                        // This branch covers a disabled tag that has a number, which flips to
                        // enabled without a dialog.
                        quickTag.isEnable =
                            !quickTag.isEnable
                        notifyItemChanged(layoutPosition)
                    }
                } else {
                    // A tag without a forwarding number flips either way at once.
                    quickTag.isEnable =
                        !quickTag.isEnable
                    notifyItemChanged(layoutPosition)
                }
            }
            itemView.tvIcQuicktag.setOnClickListener {
                val quickTag = data[layoutPosition]
                val sharedPreferenceHelper =
                    (itemView.context.applicationContext as PhoneTagsApp).component.sharedPreference
                var mColorPickerDialogBuilder: ColorPickerDialogBuilder? = null
                mColorPickerDialogBuilder =
                    ColorPickerDialogBuilder
                        .with(itemView.context)
                        .setTitle("Choose color")
                // Starts from the icon's current text color; on OK the color is stored in the tag
                // and persisted under its id, which onBindViewHolder reads back after
                // notifyItemChanged.
                mColorPickerDialogBuilder?.initialColor((it as TextView).currentTextColor)
                    ?.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    ?.density(12)
                    ?.setPositiveButton("Ok",
                        ColorPickerClickListener { dialog, selectedColor, allColors ->
                            quickTag.iconTextColorResource = selectedColor
                            sharedPreferenceHelper.saveSettingsThemeColorQuickTags(
                                quickTag.id, selectedColor
                            )
                            notifyItemChanged(layoutPosition)
                        })
                    ?.setNegativeButton("Cancel") { dialog, which -> }
                    ?.build()
                    ?.show()
            }
        }
    }

    /**
     * Builds the name list and refills hashPhone from the application's contacts; null names and
     * numbers become empty strings, so a nameless contact adds an empty suggestion and an empty
     * key.
     */
    private fun getAllContacts(context: Context): ArrayList<String> {
        val nameList: ArrayList<String> = ArrayList()
        hashPhone = hashMapOf()
        val allContacts =
            (context.applicationContext as PhoneTagsApp).allContacts
        allContacts.forEach {
            nameList.add(it.name ?: "")
            hashPhone[it.name ?: ""] = it.orgPhone ?: ""
        }
        return nameList
    }

    /**
     * Runs the given block on AsyncTask's background thread and returns null; nothing runs until
     * execute() is called.
     */
    class doAsync(val handler: () -> Unit) : AsyncTask<Void?, Void?, Void?>() {
        override fun doInBackground(vararg params: Void?): Void? {
            handler(); return null
        }
    }
}
