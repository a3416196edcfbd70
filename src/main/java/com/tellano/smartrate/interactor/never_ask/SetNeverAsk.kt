/*
 * Stores the never-ask flag, which blocks the prompt while it is true.
 */
package com.tellano.smartrate.interactor.never_ask

import com.tellano.smartrate.repository.RateRepository

class SetNeverAsk(private val rateRepository: RateRepository) {
    fun execute(neverAsk: Boolean) = rateRepository.setNeverAsk(neverAsk)
}
