/*
 * A RecyclerView adapter that shows an editable list of WebLink rows and writes every user edit
 * straight back into the shared `data` list. onCreateViewHolder inflates a row and builds a
 * ViewHolder, whose init installs the listeners that live as long as the holder. onBindViewHolder
 * sets the row's text, hint, size, fonts, icon, focus and the per-position listeners from the
 * current item. Edits made through the text field, icon dialog, color picker, size spinner and
 * QuickLinkDialog change the WebLink objects in place and then notify the adapter so rows rebind.
 * lastPosition links the name-area dialog to the focus logic, and a dialog closing on the last row
 * calls onAddNewItemListener.
 */
package com.obrerix.ui.editweblink

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.garretro.android.R
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.obrerix.di.module.BillingClientManager
import com.obrerix.model.WebLink
import com.obrerix.model.WebLinkType
import com.obrerix.ui.settings.IconSizeSpinnerAdapter
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.Utils
import com.obrerix.view.widget.ChooseIconWebLinkDialog

class EditWebLinkAdapter(val activity: Activity,
                         var data: ArrayList<WebLink>, private val sharedPreferenceHelper: SharedPreferenceHelper,
                         private val billingClientManager: BillingClientManager, val onAddNewItemListener: () -> Unit) : RecyclerView.Adapter<EditWebLinkAdapter.ViewHolder>() {

    /**
     * Row whose name area last closed a QuickLinkDialog, with -1 meaning none; onBindViewHolder
     * gives focus back only to a https row at this position.
     */
    private var lastPosition = -1

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_edit_web_link, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = data[position]

        holder.itemView.findViewById<EditText>(R.id.edtName).setText(itemData.link)
        if (itemData.link.contains("http")) {
            holder.itemView.findViewById<EditText>(R.id.edtName).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                holder.itemView.context.resources.getDimension(R.dimen.text_size_14)
            )
        } else {
            holder.itemView.findViewById<EditText>(R.id.edtName).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                holder.itemView.context.resources.getDimension(R.dimen.text_size_15)
            )
        }
        holder.itemView.findViewById<TextView>(R.id.tvName).text = itemData.name

        // The text is editable only for Link items or links containing "https"; other rows show
        // their text read-only.
        holder.itemView.findViewById<EditText>(R.id.edtName).isEnabled = itemData.type == WebLinkType.Link || itemData.link.contains(
                "https"
            )
        holder.itemView.findViewById<TextView>(R.id.tvColor).setTextColor(itemData.color)

        // The hint depends on the item type: BreakLine, Clear, and every other type each get their
        // own hint.
        if (itemData.type == WebLinkType.BreakLine) {
            holder.itemView.findViewById<EditText>(R.id.edtName).hint = "Page Break/New Row"
        } else if (itemData.type == WebLinkType.Clear) {
            holder.itemView.findViewById<EditText>(R.id.edtName).hint = "Add item"
        } else {
            holder.itemView.findViewById<EditText>(R.id.edtName).hint = "New item"
        }

        // Applications without a custom icon show the installed app's icon
        if (itemData.type == WebLinkType.Application && itemData.icon.isEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tvIcQuicktag).visibility = View.GONE
            holder.itemView.findViewById<AppCompatImageView>(R.id.appIcon).visibility = View.VISIBLE
            try {
                // The link is used as a package name here; if no such package is installed, the
                // exception is printed and the image view is left unchanged.
                val drawable: Drawable = activity.packageManager.getApplicationIcon(itemData.link)
                holder.itemView.findViewById<AppCompatImageView>(R.id.appIcon).setImageDrawable(drawable)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvIcQuicktag).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatImageView>(R.id.appIcon).visibility = View.GONE
            // The icon string is parsed as HTML; an empty icon falls back to the icon_appt string
            // drawn in a fixed grey, otherwise the item's own color is used.
            holder.itemView.findViewById<TextView>(R.id.tvIcQuicktag).text = Html.fromHtml(
                    if (itemData.icon.isEmpty()) holder.itemView.context.getString(R.string.icon_appt) else itemData.icon
                )
            holder.itemView.findViewById<TextView>(R.id.tvIcQuicktag).setTextColor(if (itemData.icon.isEmpty()) Color.parseColor("#cccccc") else itemData.color)
            // RefreshMainView rows always use the ionic font; other rows use the awesome or
            // material font depending on isAwesomeFont.
            if (itemData.type == WebLinkType.RefreshMainView) holder.itemView.findViewById<TextView>(R.id.tvIcQuicktag).typeface = holder.fontIonic else holder.itemView.findViewById<TextView>(
                R.id.tvIcQuicktag
            ).typeface = if (itemData.isAwesomeFont) holder.fontAwesome else holder.fontMaterial
        }

        // Keep focus only on the https item that was last edited
        if ((itemData.name == "Https" || itemData.link.contains("https")) && lastPosition == position) {
            holder.itemView.findViewById<EditText>(R.id.edtName).requestFocus()
            holder.itemView.findViewById<EditText>(R.id.edtName).setSelection(holder.itemView.findViewById<EditText>(R.id.edtName).text.length)
        } else {
            // Focus is cleared after a 100 ms delay instead of at once, so the clear runs after
            // the current bind pass.
            Handler().postDelayed({
                holder.itemView.findViewById<EditText>(R.id.edtName).clearFocus()
            }, 100)
        }

        // For https rows the listener is removed as well as the button hidden, so a recycled view
        // cannot keep a listener from another row.
        if (itemData.name == "Https" || itemData.link.contains("https")) {
            holder.itemView.findViewById<Button>(R.id.btnSelect2).setOnClickListener(null)
            holder.itemView.findViewById<Button>(R.id.btnSelect2).visibility = View.GONE
        } else {
            holder.itemView.findViewById<Button>(R.id.btnSelect2).visibility = View.VISIBLE
            holder.itemView.findViewById<Button>(R.id.btnSelect2).setOnClickListener {
                holder.itemView.findViewById<Button>(R.id.btnSelect2).visibility = View.VISIBLE
                // The position captured at bind time is reused when the dialog closes; if it is
                // the last row, the owner is asked to add a new item.
                QuickLinkDialog(activity, data[position], data) {
                    notifyItemChanged(position)
                    if (position == data.size - 1) {
                        onAddNewItemListener()
                    }
                }.show()
            }
        }

        // Icon size
        val iconSizeAdapter = IconSizeSpinnerAdapter(activity)
        // A new spinner adapter and listener are set on each bind, and each selection writes the
        // chosen size straight into the item.
        holder.itemView.findViewById<Spinner>(R.id.spinnerSizeIcon).adapter = iconSizeAdapter
        holder.itemView.findViewById<Spinner>(R.id.spinnerSizeIcon).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, positionSize: Int, id: Long) {
                val weblink = data[position]
                weblink.sizeIcon = iconSizeAdapter.getItem(positionSize)!!
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Set typeface data
        val typeTextNormal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later the platform font loader is used, on older versions
            // ResourcesCompat loads the same font.
            holder.itemView.context.resources.getFont(R.font.sourcesanspro_regular)
        } else {
            ResourcesCompat.getFont(holder.itemView.context, R.font.sourcesanspro_regular)
        }
        val typeTextBold = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holder.itemView.context.resources.getFont(R.font.opensans_semi_bold)
        } else {
            ResourcesCompat.getFont(holder.itemView.context, R.font.opensans_semi_bold)
        }

        // Link rows use the regular font and one fixed color; every other type uses the semibold
        // font and a different fixed color.
        if (itemData.type == WebLinkType.Link) {
            holder.itemView.findViewById<EditText>(R.id.edtName).typeface = typeTextNormal
            holder.itemView.findViewById<EditText>(R.id.edtName).setTextColor(Color.parseColor("#5D95F6"))
        } else {
            holder.itemView.findViewById<EditText>(R.id.edtName).typeface = typeTextBold
            holder.itemView.findViewById<EditText>(R.id.edtName).setTextColor(Color.parseColor("#404040"))
        }

        // Spinner
        val spinner = holder.itemView.findViewById<Spinner>(R.id.spinnerSizeIcon)
        (spinner.adapter as IconSizeSpinnerAdapter).let {
            // A sizeIcon of 0 counts as unset and selects the entry for 13; for example sizeIcon 0
            // leads to getPosition(13), while sizeIcon 20 leads to getPosition(20).
            spinner.setSelection(it.getPosition(if (data[position].sizeIcon == 0) 13 else data[position].sizeIcon))
        }

        // Font
        Utils.updateFontSizes(
            holder.itemView.context, holder.itemView.findViewById<LinearLayout>(R.id.layoutContent),
            sharedPreferenceHelper.settingsFontSizeText()
        )
    }

    /**
     * Loads three icon typefaces once per holder and installs listeners that read layoutPosition
     * when they fire, so they follow whatever item the holder currently shows.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val fontAwesome: Typeface? = ResourcesCompat.getFont(view.context, R.font.fontawesome_webfont_solid)
        val fontMaterial: Typeface? = ResourcesCompat.getFont(view.context, R.font.materialdesignicons_webfont)
        val fontIonic: Typeface? = ResourcesCompat.getFont(view.context, R.font.material_design_iconic)

        init {
            view.findViewById<LinearLayout>(R.id.btnChooseIcon).setOnClickListener {
                ChooseIconWebLinkDialog(view.context, object : ChooseIconWebLinkDialog.OnDoneListener {
                    override fun doneAction(itemIcon: String?) {
                        // A null icon from the dialog becomes an empty string, which makes the row
                        // show the default icon. notifyDataSetChanged rebinds every row.
                        val itemData = data[layoutPosition]
                        itemData.icon = itemIcon ?: ""
                        notifyDataSetChanged()
                    }
                }).show()
            }

            itemView.findViewById<EditText>(R.id.edtName).addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Each text change, including the setText call made during binding, overwrites the
                // item's link with the field's current text.
                override fun afterTextChanged(s: Editable?) {
                    val itemData = data[layoutPosition]
                    itemData.link = s.toString()
                }
            })

            // After the dialog closes, all rows rebind and lastPosition records this row, so the
            // next bind can give focus back to it when it is a https row.
            itemView.findViewById<LinearLayout>(R.id.llName).setOnClickListener {
                QuickLinkDialog(activity, data[layoutPosition], data) {
                    notifyDataSetChanged()
                    lastPosition = layoutPosition
                    if (lastPosition == data.size - 1) {
                        onAddNewItemListener()
                    }
                }.show()
            }

            itemView.findViewById<TextView>(R.id.tvColor).setOnClickListener {
                // The picker opens at the item's current color. OK stores the chosen color and
                // rebinds only this row, and Cancel changes nothing.
                ColorPickerDialogBuilder
                        .with(itemView.context)
                        .setTitle("Choose color")
                        .initialColor(data[layoutPosition].color)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setPositiveButton("Ok") { _, selectedColor, _ ->
                            val weblink = data[layoutPosition]
                            weblink.color = selectedColor
                            notifyItemChanged(layoutPosition)
                        }
                        .setNegativeButton("Cancel") { _, _ ->
                        }
                        .build()
                        .show()
            }
        }
    }
}
