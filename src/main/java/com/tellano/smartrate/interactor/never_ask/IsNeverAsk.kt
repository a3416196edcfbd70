/*
 * Reads the stored never-ask flag, false when unset.
 */
package com.tellano.smartrate.interactor.never_ask

import com.tellano.smartrate.repository.RateRepository

class IsNeverAsk(private val rateRepository: RateRepository) {
    fun execute(): Boolean = rateRepository.isNeverAsk()
}
