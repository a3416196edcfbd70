/*
 * Records the current session count as the last prompt session, so ShouldShowRating returns false
 * until the count grows past it.
 */
package com.tellano.smartrate.interactor.last_prompt

import com.tellano.smartrate.interactor.session_count.GetSessionCount
import com.tellano.smartrate.repository.RateRepository

class SetLastPromptSessionToCurrent(
    private val rateRepository: RateRepository,
    private val getSessionCount: GetSessionCount
) {
    fun execute() = rateRepository.setLastPromptSession(getSessionCount.execute())
}
