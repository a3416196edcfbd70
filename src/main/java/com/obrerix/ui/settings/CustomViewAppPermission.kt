/*
 * Shows which runtime permissions the app holds and links each permission row to the system
 * settings screen where it can be changed. Each constructor inflates the same layout, fills the
 * rows through updatePermissions, and routes row taps to onClick. The info buttons call whichever
 * listeners setPermissionInfo and setApprovedAppInfo last stored. Grant state is read only when
 * updatePermissions runs, so a host that wants current marks after the user returns from settings
 * must call it again. The host also supplies the storage row's state.
 */
package com.obrerix.ui.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garretro.android.BuildConfig
import com.garretro.android.R
import com.obrerix.view.IconicCheckedTextView

class CustomViewAppPermission : FrameLayout, View.OnClickListener {

    /**
     * Nullable and read only at tap time, so a listener set after construction still takes effect,
     * and a tap before one is set does nothing.
     */
    private var infoClickListener: OnClickInfoListener? = null
    private var approvedAppClickListener: OnClickInfoListener? = null

    /**
     * All three constructors repeat the same setup line for line, so a change to one must be
     * copied to the other two.
     */
    constructor(context: Context) : super(context) {
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // this frame's single child and keeps its own layout params.
        val mView = LayoutInflater.from(context).inflate(R.layout.layout_app_permission, this, false)
        addView(mView)


        // Runs with the default storage flag of false, so the storage row starts unselected
        // whatever the real grant is.
        updatePermissions()

        // The eight permission rows share one handler, and onClick tells the storage row apart
        // from the rest by view identity.
        findViewById<LinearLayout>(R.id.llPhoneCall).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessStorage).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llViewSendSMS).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessCallLog).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessContact).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessCal).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessCamera).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessLocation).setOnClickListener(this)
        // The lambda reads infoClickListener when tapped rather than capturing its value at
        // construction.
        findViewById<TextView>(R.id.btnPermissionsInfo).setOnClickListener { infoClickListener?.onClick() }
        findViewById<TextView>(R.id.btnApprovedAppInfo).setOnClickListener { approvedAppClickListener?.onClick() }


        // On API 26 and later this opens the unknown-sources list without a package URI. Older
        // versions open the general security settings.
        findViewById<LinearLayout>(R.id.layoutApprovedApp).setOnClickListener { view ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES))
            else
                context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
        }
    }

    /**
     * This constructor runs the same setup as the single-argument one, for inflation from XML with
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val mView = LayoutInflater.from(context).inflate(R.layout.layout_app_permission, this, false)
        addView(mView)

        updatePermissions()

        findViewById<LinearLayout>(R.id.llPhoneCall).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessStorage).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llViewSendSMS).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessCallLog).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessContact).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessCal).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessCamera).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessLocation).setOnClickListener(this)
        findViewById<TextView>(R.id.btnPermissionsInfo).setOnClickListener { infoClickListener?.onClick() }
        findViewById<TextView>(R.id.btnApprovedAppInfo).setOnClickListener { approvedAppClickListener?.onClick() }


        findViewById<LinearLayout>(R.id.layoutApprovedApp).setOnClickListener { view ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES))
            else
                context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
        }
    }

    /**
     * This constructor runs the same setup again, with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val mView = LayoutInflater.from(context).inflate(R.layout.layout_app_permission, this, false)
        addView(mView)

        updatePermissions()

        findViewById<LinearLayout>(R.id.llPhoneCall).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessStorage).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llViewSendSMS).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessCallLog).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessContact).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessCal).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessCamera).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llAccessLocation).setOnClickListener(this)
        findViewById<TextView>(R.id.btnPermissionsInfo).setOnClickListener { infoClickListener?.onClick() }
        findViewById<TextView>(R.id.btnApprovedAppInfo).setOnClickListener { approvedAppClickListener?.onClick() }

        findViewById<LinearLayout>(R.id.layoutApprovedApp).setOnClickListener { view ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES))
            else
                context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
        }
    }

    /**
     * Sets each check row's selected state from checkSelfPermission at the moment of the call.
     * Storage is the exception: it comes only from the argument, so calling with no argument
     * clears that row even if access was granted.
     */
    fun updatePermissions(isPermissionStorage: Boolean = false) {
        findViewById<IconicCheckedTextView>(R.id.cbPhoneCall).isSelected = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        findViewById<IconicCheckedTextView>(R.id.cbAccessStorage).isSelected = isPermissionStorage
        findViewById<IconicCheckedTextView>(R.id.cbAccessCallLog).isSelected = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
        findViewById<IconicCheckedTextView>(R.id.cbAccessContact).isSelected = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        // The calendar row reflects WRITE_CALENDAR only. READ_CALENDAR is not checked.
        findViewById<IconicCheckedTextView>(R.id.cbAccessCal).isSelected = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
        findViewById<IconicCheckedTextView>(R.id.cbAccessCamera).isSelected = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        // Both location grants are required: if fine location is granted but coarse is denied, the
        // row shows unselected.
        findViewById<IconicCheckedTextView>(R.id.cbAccessLocation).isSelected = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        // The SMS row reflects READ_SMS only, regardless of SEND_SMS.
        findViewById<IconicCheckedTextView>(R.id.cbViewSendSMS).isSelected = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
        val layout = findViewById<LinearLayout>(R.id.layoutApprovedApp)
        // From API 26 the approved-app row reflects this app's own install permission. Older
        // versions select it when INSTALL_NON_MARKET_APPS reads 1, treating a missing value as 0.
        layout.isSelected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.packageManager.canRequestPackageInstalls() else Settings.Secure.getInt(context?.contentResolver, Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setPermissionInfo(listener: OnClickInfoListener) {
        infoClickListener = listener
    }

    /**
     * Stores the single listener for the approved-app info button, replacing any previous one.
     */
    fun setApprovedAppInfo(listener: OnClickInfoListener) {
        approvedAppClickListener = listener
    }

    /**
     * From API 30 the storage row opens the all-files access screen. Every other row opens the app's details
     * page, where the remaining permissions are toggled.
     */
    override fun onClick(v: View?) {
        // The storage row is matched by reference against the view returned from findViewById.
        // Below API 30 it falls through to the app details page like every other row.
        if (v == findViewById<LinearLayout>(R.id.llAccessStorage) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The package URI is built from the build's application id, so the screen opens for
            // that id.
            val uri = Uri.parse("package:" + BuildConfig.APPLICATION_ID)
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
            context.startActivity(intent)
        }
        else {
            // The package is attached as a "package:" URI in data, which the details settings
            // action uses to pick the app.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package",
                    BuildConfig.APPLICATION_ID, null)
            intent.data = uri
            context.startActivity(intent)
        }
    }
}
