package com.tellano.smartrate.interactor

import com.tellano.smartrate.interactor.is_rated.IsRated
import com.tellano.smartrate.interactor.last_prompt.GetLastPromptSession
import com.tellano.smartrate.interactor.never_ask.IsNeverAsk
import com.tellano.smartrate.interactor.session_count.GetSessionCount

/**
 * True once SESSIONS_UNTIL_PROMPT sessions are counted, unless the user rated or chose "never",
 * and at most once per session (the prompt stores its session as the last prompt session).
 */
class ShouldShowRating(
    private val getSessionCount: GetSessionCount,
    private val isRated: IsRated,
    private val isNeverAsk: IsNeverAsk,
    private val getLastPromptSession: GetLastPromptSession
) {
    fun execute(): Boolean {
        val sessionCount = getSessionCount.execute()
        return !isRated.execute() && !isNeverAsk.execute()
                && sessionCount >= SESSIONS_UNTIL_PROMPT && getLastPromptSession.execute() < sessionCount
    }

    companion object {
        const val SESSIONS_UNTIL_PROMPT = 5
    }
}
