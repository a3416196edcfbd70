/*
 * Shows the rating prompt over resumed activities. start() bumps the session count and registers
 * for activity callbacks. Each resume asks ShouldShowRating whether the prompt is due, and once it
 * is due, every later resume shows a RateDialog until one of its buttons calls rate, later or
 * never. Pausing an activity dismisses its dialog, and the promptPending flag carries the prompt
 * to the next resumed activity.
 */
package com.tellano.smartrate.logic

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import com.tellano.smartrate.interactor.ClearAll
import com.tellano.smartrate.interactor.GetPackageName
import com.tellano.smartrate.interactor.ShouldShowRating
import com.tellano.smartrate.interactor.is_rated.SetIsRated
import com.tellano.smartrate.interactor.last_prompt.SetLastPromptSessionToCurrent
import com.tellano.smartrate.interactor.never_ask.SetNeverAsk
import com.tellano.smartrate.interactor.session_count.IncrementSessionCount
import com.tellano.smartrate.interactor.store.GetStoreLink
import com.tellano.smartrate.ui.rate.RateDialog
import javax.inject.Inject

/**
 * Counts the session and puts the rate prompt over a resumed activity when it is due. The prompt's
 * answers: rate (stored, then the store page opens), later (counting starts again) and never.
 */
class RateDisplayer(private val application: Application) : Application.ActivityLifecycleCallbacks {

    /**
     * These lateinit fields must be injected before start(). Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var incrementSessionCount: IncrementSessionCount
    @Inject lateinit var setLastPromptSessionToCurrent: SetLastPromptSessionToCurrent
    @Inject lateinit var shouldShowRating: ShouldShowRating
    @Inject lateinit var setIsRated: SetIsRated
    @Inject lateinit var setNeverAsk: SetNeverAsk
    @Inject lateinit var getStoreLink: GetStoreLink
    @Inject lateinit var getPackageName: GetPackageName
    @Inject lateinit var clearAll: ClearAll

    private var dialog: RateDialog? = null
    /**
     * Set when a prompt becomes due and cleared only by rate, later or never, so the prompt
     * reappears on every resume in between.
     */
    private var promptPending = false

    fun start() {
        // Counting before registering means the first resume already sees this session's count.
        incrementSessionCount.execute()
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        if (!promptPending && shouldShowRating.execute()) {
            // Example: count 5, last prompt 0 makes the prompt due, and storing 5 keeps
            // ShouldShowRating false for the rest of this session. If the process ends unanswered,
            // the next session's count of 6 exceeds 5 and prompts again.
            setLastPromptSessionToCurrent.execute()
            promptPending = true
        }
        if (promptPending) {
            // A fresh dialog is shown on each resume. The previous one was dismissed in
            // onActivityPaused.
            dialog = RateDialog(activity, this).apply { show() }
        }
    }

    fun rate(activity: Activity) {
        promptPending = false
        // Rated is stored before any link is tried, so it stays true even when no link can be
        // opened.
        setIsRated.execute(true)
        // The store app first; its web page when no store app is installed.
        for (link in getStoreLink.execute(getPackageName.execute())) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, link))
                // Stops at the first link that opens. An ActivityNotFoundException moves on to the
                // next link, and if every link fails, nothing opens.
                return
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Clears all four stored values, not just the count: after it, the count reads 0, both flags
     * are false and the last prompt is 0. The fifth later start() brings the count back to 5.
     */
    fun later() = clearAll.execute().also { promptPending = false }

    fun never() = setNeverAsk.execute(true).also { promptPending = false }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {
        // Dismissing on pause keeps the dialog from outliving its activity's window. promptPending
        // is left set so the next resumed activity shows it again.
        dialog?.dismiss()
        dialog = null
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
