package com.obrerix.ui.settings

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import com.garretro.android.R
import com.garretro.android.databinding.FragmentSettingsBinding
import com.obrerix.base.BaseActivity
import com.obrerix.base.BaseFragment
import com.obrerix.di.module.BillingClientManager
import com.obrerix.model.WebLinkType
import com.obrerix.ui.editweblink.ChooseApplicationDialog
import com.obrerix.view.widget.RateAppDialog
import com.obrerix.view.widget.exportdialog.ExportDataDialog
import com.obrerix.view.widget.restoredialog.RestoreDataDialog
import java.io.File

class SettingsFragment :
    BaseFragment<FragmentSettingsBinding, SettingsFragmentViewModel>(), SettingsFragmentNavigator,
    BillingClientManager.Callback {

    private fun backupRestoreData() {

        // Without LinkMovementMethod the ClickableSpan receives no taps.
        binding.tvExportDataCommaDelimited.movementMethod = LinkMovementMethod.getInstance()
        binding.tvExportDataCommaDelimited.text = SpannableStringBuilder().apply {
            append("Backup data to")
            append(" ")
            append(SpannableString("Documents").apply {
                setSpan(object : ClickableSpan() {
                    // Replaces the default link colour and underline so "Documents" matches the
                    // paragraph text.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ResourcesCompat.getColor(resources, R.color.colorParagraph, null)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        openApplicationSystem()
                    }
                }, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            append(" ")
            append("folder.")
        }

        binding.btnExportFile.setOnClickListener {
            val dialog = ExportDataDialog(activity as BaseActivity<*, *>) {
                openApplicationSystem()
            }
            dialog.show(childFragmentManager, null)
        }

        binding.tvImportDataCommaDelimited.movementMethod = LinkMovementMethod.getInstance()
        binding.tvImportDataCommaDelimited.text = SpannableStringBuilder().apply {
            append("Import backup from")
            append(" ")
            append(SpannableString("Documents").apply {
                setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ResourcesCompat.getColor(resources, R.color.colorParagraph, null)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        openApplicationSystem()
                    }
                }, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            append(".")
        }

        binding.btnRestoreFile.setOnClickListener {
            val dialog = RestoreDataDialog(activity as BaseActivity<*, *>)
            dialog.show(childFragmentManager, null)
        }

        binding.layoutViewSpeakerOn.setOnClickListener {
            // Both off turns both on. Any other state, including only one on, turns both off, so
            // the two settings leave here matching.
            if (!viewModel.sharedPreferenceHelper.settingOutCalls() && !viewModel.sharedPreferenceHelper.settingInCalls()) {
                viewModel.sharedPreferenceHelper.saveSettingOutCalls(true)
                viewModel.sharedPreferenceHelper.saveSettingInCalls(true)
            } else {
                viewModel.sharedPreferenceHelper.saveSettingOutCalls(false)
                viewModel.sharedPreferenceHelper.saveSettingInCalls(false)

            }
            binding.viewOutCalls.isSelected =
                viewModel.sharedPreferenceHelper.settingOutCalls() == true
            binding.viewInCalls.isSelected =
                viewModel.sharedPreferenceHelper.settingInCalls() == true
        }
    }

    /**
     * Chooses where the Documents link leads. When keep-file-manager is false and a saved
     * Application web link exists, the first one is launched. When it is false and there is none,
     * the user picks an app. In every other case the system folder view opens.
     */
    private fun openApplicationSystem() {
        val listAppications =
            viewModel.sharedPreferenceHelper.webLinkData.filter { it.type == WebLinkType.Application }
        if (listAppications.isNotEmpty() && viewModel.sharedPreferenceHelper.settingKeepFileMgr() == false) {
            val appIntent =
                requireActivity().packageManager.getLaunchIntentForPackage(listAppications[0].link)
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launcher activity; the tap is then ignored.
            if (appIntent != null) startActivity(appIntent)
        } else if (viewModel.sharedPreferenceHelper.settingKeepFileMgr() == false) {
            ChooseApplicationDialog(
                requireActivity()
            ) { packageName, _ ->
                val appIntent =
                    requireActivity().packageManager.getLaunchIntentForPackage(packageName)
                if (appIntent != null) startActivity(appIntent)
            }.show()
        } else {
            openFolder()
        }
    }

    private fun openFolder() {
        if (Build.VERSION.SDK_INT >= 29) {
            val sm: StorageManager =
                context!!.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val intent: Intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
            // Point the document tree picker at the Documents folder of the primary volume
            var startDir = "Documents"
            var uri: Uri? = intent.getParcelableExtra("android.provider.extra.INITIAL_URI")
            var scheme: String = uri.toString()
            // The picker's initial URI for the volume root has the form ".../root/X"; it becomes
            // ".../document/X%3ADocuments", where %3A is an encoded colon, so the picker opens on
            // the Documents folder instead of the volume root.
            scheme = scheme.replace("/root/", "/document/")
            startDir = "$scheme%3A$startDir"
            uri = Uri.parse(startDir)
            intent.putExtra("android.provider.extra.INITIAL_URI", uri)
            (context as Activity).startActivityForResult(intent, 1)
        } else {
            val location = "/storage/emulated/0/Documents/"
            val intent = Intent(Intent.ACTION_VIEW)
            // The authority must match the FileProvider declared as packageName + ".provider", and
            // the directory must be covered by its paths, or getUriForFile throws
            // IllegalArgumentException.
            val myDir: Uri = FileProvider.getUriForFile(
                requireContext(), requireContext().applicationContext
                    .packageName + ".provider", File(location)
            )
            // setFlags replaces all flags, so it has to come before addFlags. The read grant lets
            // the receiving file manager open the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(myDir, "vnd.android.document/directory")
            // Starting the intent only when some app handles the directory MIME type avoids
            // ActivityNotFoundException; otherwise nothing happens.
            if (intent.resolveActivityInfo(
                    requireContext().packageManager, 0
                ) != null
            ) {
                context?.startActivity(intent)
            }
        }

    }

    /**
     * Each top is relative to its parent, so the nested offsets are added to get the scroll
     * target. For example, 100 + 40 + 600 scrolls to y = 740.
     */
    override fun showReportError() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.viewTutorial.top
        ).setDuration(800).start()
    }

    override fun goToScreenRotate() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.tvHeaderScreenSetting.top
        ).setDuration(800).start()
    }

    override fun goToCallerId() {
    }


    override fun goToFontSize() {
        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top +  binding.tvFontHeader.top
        )
            .setDuration(800)
            .start()
    }

    /**
     * Same target as goToFontSize, but the 10 ms duration makes it an almost instant jump.
     */
    override fun goToTopFontSize() {
        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top +  binding.tvFontHeader.top
        )
            .setDuration(10)
            .start()
    }

    override fun goToTimeStamp() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutHeaderTimeStamp.top
        ).setDuration(800).start()
    }

    override fun goToSMSMessage() {
        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top + binding.viewHeaderSMSMessage.top
        ).setDuration(800)
            .start()
    }

    override fun goToMaps() {

        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top + binding.viewHeaderMaps.top
        ).setDuration(800)
            .start()
    }

    override fun goToToolbars() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutTaskbarSetting.top
        ).setDuration(800).start()
    }

    override fun goToCollaborate() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutCollaborate.top
        ).setDuration(800).start()
    }

    override fun goToPhonePermissions() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutAppPermissions.top
        ).setDuration(800).start()
    }

    override fun goToPerformance() {
        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top + binding.viewPerformance.top
        ).setDuration(800)
            .start()
    }

    override fun goToCamera() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutViewCamera.top
        ).setDuration(800).start()
    }

    override fun goToCalendar() {
        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutCalendarSetting.top
        ).setDuration(800)
            .start()
    }

    override fun goToTheme() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutThemeSetting.top
        ).setDuration(800).start()
    }

    override fun goToRateApp() {
        activityContext?.let {
            RateAppDialog(it).show()
        }
    }

    override fun goToContact() {

    }

    override fun goToTutorial() {

    }

    override fun goToAppointment() {
        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutViewAppointment.top
        ).setDuration(800)
            .start()
    }

    /**
     * Time format shares its section with the time stamp, so both scroll to layoutHeaderTimeStamp.
     */
    override fun goToTimeFormat() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.layoutHeaderTimeStamp.top
        ).setDuration(800).start()
    }

    override fun goToCurrentVersion() {
        ObjectAnimator.ofInt(
            binding.scrollView, "scrollY", binding.layoutContent.top + binding.layoutSettingContent.top + binding.viewCurrentVersion.top
        ).setDuration(800).start()
    }

    /*show results*/
    private fun showResultCount(count: Int) {
        // A negative count hides the view but keeps its space in the layout. The text is still set
        // through the plural branch.
        binding.tvResultCount.visibility = if (count >= 0) View.VISIBLE else View.INVISIBLE
        binding.tvResultCount.text = when (count) {
            0 -> getString(R.string.no_result)
            // Exactly one result uses the singular string. Zero uses the no-result text.
            1 -> getString(R.string.search_result, "1")
            else -> getString(R.string.search_results, count.toString())
        }
    }

    private fun rateIntentForUrl(url: String): Intent {
        // The parameter is shadowed. The result is the given url followed by
        // "?id=com.garretro.android.staging".
        val url = String.format("%s?id=%s", url, "com.garretro.android.staging")
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(url)
        )
        // NO_HISTORY keeps the opened page off the back stack once the user leaves it.
        var flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        // NEW_DOCUMENT needs API 21. Older versions use CLEAR_WHEN_TASK_RESET instead.
        flags = if (Build.VERSION.SDK_INT >= 21) {
            flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        } else {
            flags or Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
        }
        intent.addFlags(flags)
        return intent
    }

}
