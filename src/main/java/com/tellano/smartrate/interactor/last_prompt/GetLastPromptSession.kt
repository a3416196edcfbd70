/*
 * Reads the session at which the prompt last appeared, 0 if unset.
 */
package com.tellano.smartrate.interactor.last_prompt

import com.tellano.smartrate.repository.RateRepository

class GetLastPromptSession(private val rateRepository: RateRepository) {
    fun execute(): Int = rateRepository.getLastPromptSession()
}
