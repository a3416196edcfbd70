/*
 * Shows a menu of preset quick-link choices and writes the chosen one into a single WebLink. On
 * creation it bolds the rows whose entries already appear in webLinkData. It then wires each row
 * to overwrite fields of the passed-in webLink in place, invoke callback with that same object,
 * and dismiss. The day, map, storage and application rows first open a second dialog and fill the
 * link only when that dialog reports a choice. The support row opens another activity instead and
 * leaves webLink and callback untouched.
 */
package com.obrerix.ui.editweblink

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.garretro.android.R
import com.obrerix.model.WebLink
import com.obrerix.model.WebLinkType
import com.obrerix.ui.more.MoreActivity
import com.obrerix.utils.Utils
import com.obrerix.view.widget.SelectToDayDialog
import com.utils.ViewUtils

/**
 * activity supplies the context for the dialog, fonts and localized strings. webLinkData is only
 * read, to pick rows to bold. webLink is mutated and then handed back through callback, at most
 * once per shown dialog.
 */
class QuickLinkDialog(
        val activity: Activity,
        private val webLink: WebLink,
        val webLinkData:ArrayList<WebLink>,
        val callback: (WebLink) -> Unit
) : Dialog(activity, com.base.R.style.ThemeOverlay_AppCompat_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call below; otherwise the lookups return
        // null and the non-null TextView and LinearLayout types fail.
        setContentView(R.layout.dialog_quicklink)

        // Loads the bold Open Sans font, which marks rows already in use.
        val typefaceNormal = ResourcesCompat.getFont(activity, R.font.opensans_bold)

        // Highlight the quick links that are already in use
        for(wl in webLinkData){
            // Matching is mostly by name, using the same literals or localized strings the click
            // handlers below assign. For example, an entry named "Files" bolds tvDeviceStorage.
            // Because the Blank type check sits after the named checks, a Blank-typed entry whose
            // name matches an earlier literal bolds that row instead. Map and application choices
            // have no branch, so they stay unbolded unless their name happens to equal one of
            // these.
            if (wl.name=="Day"){
                findViewById<TextView>(R.id.tvDayToday).typeface=typefaceNormal
            }else if(wl.name=="Cpu"){
                findViewById<TextView>(R.id.tvCpuLoad).typeface=typefaceNormal
            }else if(wl.name==activity.getString(R.string.weather)){
                findViewById<TextView>(R.id.tvWeather).typeface=typefaceNormal
            }else if(wl.name=="Sunrise"){
                findViewById<TextView>(R.id.tvSunrise).typeface=typefaceNormal
            }else if(wl.name=="Sunset"){
                findViewById<TextView>(R.id.tvSunset).typeface=typefaceNormal
            }else if(wl.name=="Image Search"){
                findViewById<TextView>(R.id.tvImages).typeface=typefaceNormal
            }else if(wl.type==WebLinkType.Blank){
                findViewById<TextView>(R.id.tvBlankIcon).typeface=typefaceNormal
            }else if(wl.name==activity.getString(R.string.page_break)){
                findViewById<TextView>(R.id.tvPageBreak).typeface=typefaceNormal
            }else if(wl.name=="Blank record"){
                findViewById<TextView>(R.id.tvAddBlankRecord).typeface=typefaceNormal
            }else if(wl.name=="Files"){
                findViewById<TextView>(R.id.tvDeviceStorage).typeface=typefaceNormal
            }else if(wl.name=="Renew"){
                findViewById<TextView>(R.id.tvRefreshMainView).typeface=typefaceNormal
            }else if(wl.name==activity.getString(R.string.rotate_device)){
                findViewById<TextView>(R.id.tvRotateDevice).typeface=typefaceNormal
            }else if(wl.name=="TextMsg"){
                findViewById<TextView>(R.id.tvMsgToggle).typeface=typefaceNormal
            }else if(wl.name=="Address"){
                findViewById<TextView>(R.id.tvAddressToggle).typeface=typefaceNormal
            }else if(wl.name=="Speaker"){
                findViewById<TextView>(R.id.tvVolume).typeface=typefaceNormal
            }else if(wl.name=="Light"){
                findViewById<TextView>(R.id.tvFlashLight).typeface=typefaceNormal
            }else if(wl.name=="Https"){
                findViewById<TextView>(R.id.tvWeb).typeface=typefaceNormal
            }
        }

        // Underlines the apps section title; this is purely visual.
        ViewUtils.underline(findViewById<TextView>(R.id.tvTitleApps))

        // Clear resets the link to the "Select" placeholder with empty link and icon. Color and
        // isAwesomeFont are left as they were.
        findViewById<LinearLayout>(R.id.tvClear).setOnClickListener {
            webLink.link = ""
            webLink.name = "Select"
            webLink.icon = ""
            webLink.type = WebLinkType.Clear
            callback.invoke(webLink)
            dismiss()
        }

        findViewById<LinearLayout>(R.id.viewDayToday).setOnClickListener {
            // The listener ignores the selected position, so every completed selection yields the
            // same "Day today" link. Cancelling the day dialog leaves webLink unchanged and this
            // dialog open.
            SelectToDayDialog(activity, object : SelectToDayDialog.OnDoneListener {
                override fun doneAction(position: Int) {
                    webLink.link = "Day today"
                    webLink.name = "Day"
                    webLink.icon = ""
                    webLink.type = WebLinkType.DayToday
                    callback.invoke(webLink)
                    dismiss()
                }

            }).show()
        }

        findViewById<LinearLayout>(R.id.viewCpuLoad).setOnClickListener {
            webLink.link = "Show cpu"
            webLink.name = "Cpu"
            webLink.icon = ""
            webLink.type = WebLinkType.Cpu
            callback.invoke(webLink)
            dismiss()
        }

        // Only link and name are written here; icon, color and isAwesomeFont keep whatever the
        // passed-in link had.
        findViewById<LinearLayout>(R.id.tvHttps).setOnClickListener {
            webLink.link = "https://"
            webLink.name = "Https"
            callback.invoke(webLink)
            webLink.type = WebLinkType.Link
            dismiss()
        }

        findViewById<LinearLayout>(R.id.tvMaps).setOnClickListener {
            // The map dialog returns its own WebLink, and its fields are copied over. The icon and
            // font flag are copied only when its icon is non-empty, so an empty icon keeps the
            // existing one.
            MapQuickLinkDialog(activity) {
                if (it.icon.isNotEmpty()) {
                    webLink.icon = it.icon
                    webLink.isAwesomeFont = it.isAwesomeFont
                }
                webLink.name = it.name
                webLink.link = it.link
                webLink.color = it.color
                webLink.type = it.type
                callback.invoke(webLink)
                dismiss()
            }.show()
        }

        findViewById<LinearLayout>(R.id.viewWeather).setOnClickListener {
            webLink.link = "https://www.google.com/search?q=weather"
            webLink.name = activity.getString(R.string.weather)
            webLink.icon = "&#xF0595;"
            webLink.type = WebLinkType.Link
            webLink.isAwesomeFont = false
            callback.invoke(webLink)
            dismiss()
        }

        findViewById<LinearLayout>(R.id.viewSunrise).setOnClickListener {
            webLink.link = "https://www.bing.com/search?q=sunrise"
            webLink.name = "Sunrise"
            webLink.icon = "&#xF0F30;"
            // parseColor turns "#rrggbb" into an opaque ARGB int, e.g. "#ffcd00" becomes
            // 0xFFFFCD00.
            webLink.color = Color.parseColor("#ffcd00")
            webLink.type = WebLinkType.Sunrise
            webLink.isAwesomeFont = false
            callback.invoke(webLink)
            dismiss()

        }

        findViewById<LinearLayout>(R.id.viewSunset).setOnClickListener {
            webLink.link = "https://www.bing.com/search?q=sunset"
            webLink.name = "Sunset"
            webLink.icon = "&#xF059A;"
            webLink.color = Color.parseColor("#ff5f00")
            webLink.type = WebLinkType.Sunset
            webLink.isAwesomeFont = false
            callback.invoke(webLink)
            dismiss()
        }

        findViewById<LinearLayout>(R.id.viewImages).setOnClickListener {
            webLink.link = "https://image.baidu.com/"
            webLink.name = "Image Search"
            webLink.icon = "&#xF021F;"
            webLink.type = WebLinkType.Link
            webLink.isAwesomeFont = false
            callback.invoke(webLink)
            dismiss()
        }

        // Every text field is emptied here, which is why the highlight loop recognizes Blank
        // entries by type rather than name.
        findViewById<LinearLayout>(R.id.viewBlankIcon).setOnClickListener {
            webLink.icon = ""
            webLink.link = ""
            webLink.name = ""
            webLink.isAwesomeFont = false
            webLink.type = WebLinkType.Blank
            callback.invoke(webLink)
            dismiss()
        }


        findViewById<LinearLayout>(R.id.viewPageBreak).setOnClickListener {
            webLink.name = activity.getString(R.string.page_break)
            webLink.icon = "▪▪▪"
            webLink.link = ""
            webLink.type = WebLinkType.BreakLine
            webLink.isAwesomeFont = false
            callback.invoke(webLink)
            dismiss()
        }

        findViewById<LinearLayout>(R.id.viewAddBlankRecord).setOnClickListener {
            webLink.name = "Blank record"
            webLink.icon = "&#xF039B;"
            // link holds a localized text string, not a URL; the AddBlankRecord type is what
            // distinguishes the entry.
            webLink.link = activity.getString(R.string.add_blank_record)
            webLink.color = Color.parseColor("#58b53b")
            webLink.type = WebLinkType.AddBlankRecord
            webLink.isAwesomeFont = false
            callback.invoke(webLink)
            dismiss()
        }

        findViewById<LinearLayout>(R.id.viewDeviceStorage).setOnClickListener {
            ChooseApplicationDialog(activity) { packageName: String, appName: String ->
                webLink.name = "Files"
                webLink.link = packageName
                webLink.isAwesomeFont = false
                webLink.type = WebLinkType.Application
                webLink.icon = "&#xF0EBB;"
                webLink.isAwesomeFont = false
                callback.invoke(webLink)
                dismiss()
            }.show()
        }

        // The link is a fixed text value, not a URL; the RefreshMainView type carries the meaning.
        findViewById<LinearLayout>(R.id.viewRefreshMainView).setOnClickListener {
            webLink.name = "Renew"
            webLink.icon = "&#xf306;"
            webLink.link = "Renew MainView"
            webLink.type = WebLinkType.RefreshMainView
            webLink.isAwesomeFont = false
            callback.invoke(webLink)
            dismiss()
        }

        findViewById<LinearLayout>(R.id.viewRotateDevice).setOnClickListener {
            // Both link and name use the localized rotate string. Like the flashlight row, this
            // uses the Widget type, so the two are told apart only by their link and name.
            webLink.link = activity.getString(R.string.rotate_device)
            webLink.name = activity.getString(R.string.rotate_device)
            webLink.type = WebLinkType.Widget
            webLink.color = Color.parseColor("#292929")
            webLink.icon = "&#xF0478;"
            webLink.isAwesomeFont = false
            callback.invoke(webLink)
            dismiss()
        }

        findViewById<LinearLayout>(R.id.viewMsgToggle).setOnClickListener {
            // The three toggles below share the dark gray color "#292929" and differ by type and
            // fixed text link.
            webLink.link = "TextMsg toggle"
            webLink.name = "TextMsg"
            webLink.type = WebLinkType.MsgToggle
            webLink.icon = "&#xF0365;"
            webLink.color = Color.parseColor("#292929")
            webLink.isAwesomeFont = false
            callback.invoke(webLink)
            dismiss()
        }

        findViewById<LinearLayout>(R.id.viewAddressToggle).setOnClickListener {
            webLink.link = "Address toggle"
            webLink.name = "Address"
            webLink.color = Color.parseColor("#292929")
            webLink.type = WebLinkType.AddressToggle
            webLink.icon = "&#xF112B;"
            webLink.isAwesomeFont = false
            callback.invoke(webLink)
            dismiss()
        }

        findViewById<LinearLayout>(R.id.viewVolume).setOnClickListener {
            webLink.link = "Speaker toggle"
            webLink.name = "Speaker"
            webLink.color = Color.parseColor("#292929")
            webLink.type = WebLinkType.SpeakerToggle
            webLink.icon = "&#xF0580;"
            webLink.isAwesomeFont = false
            callback.invoke(webLink)
            dismiss()
        }

        findViewById<LinearLayout>(R.id.viewFlashLight).setOnClickListener {
            webLink.icon = "&#xF0244;"
            webLink.link = activity.getString(R.string.flash_light)
            webLink.name = "Light"
            webLink.type = WebLinkType.Widget
            webLink.isAwesomeFont = false
            callback.invoke(webLink)
            dismiss()
        }


        findViewById<LinearLayout>(R.id.tvSupport).setOnClickListener {
            // Opens MoreActivity on its error tab through the extra; the dialog closes without
            // calling callback.
            activity.startActivity(Intent(activity, MoreActivity::class.java).apply {
                putExtra(MoreActivity.EXTRA_SELECTED_TAB, MoreActivity.TAB_ERROR)
            })
            dismiss()
        }

        findViewById<LinearLayout>(R.id.viewApplication).setOnClickListener {
            // Unlike the storage row, the chosen app's label becomes the name and the icon is
            // cleared.
            ChooseApplicationDialog(activity) { packageName: String, appName: String ->
                webLink.name = appName
                webLink.link = packageName
                webLink.isAwesomeFont = false
                webLink.type = WebLinkType.Application
                webLink.icon = ""
                webLink.isAwesomeFont = false
                callback.invoke(webLink)
                dismiss()
            }.show()
        }

        // The info buttons show a tooltip anchored to the tapped view and keep the dialog open.
        findViewById<TextView>(R.id.btnRfMainViewInfo).setOnClickListener {
            Utils.showTooltipDialog(activity, it, activity.getString(R.string.txt_refresh_main_view_info))
        }
        // Same tooltip behavior, with the image-search explanation text.
        findViewById<TextView>(R.id.btnImageSearchInfo).setOnClickListener {
            Utils.showTooltipDialog(activity, it, activity.getString(R.string.txt_image_search_info))
        }

    }
}
