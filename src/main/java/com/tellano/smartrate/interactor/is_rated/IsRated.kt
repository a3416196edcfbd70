/*
 * Reads the stored rated flag, which is false when unset.
 */
package com.tellano.smartrate.interactor.is_rated

import com.tellano.smartrate.repository.RateRepository

class IsRated(private val rateRepository: RateRepository) {
    fun execute(): Boolean = rateRepository.isRated()
}
