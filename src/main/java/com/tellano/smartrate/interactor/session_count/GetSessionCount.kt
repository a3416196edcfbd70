/*
 * Returns the stored session count, which reads as 0 when unset.
 */
package com.tellano.smartrate.interactor.session_count

import com.tellano.smartrate.repository.RateRepository

class GetSessionCount(private val rateRepository: RateRepository) {
    fun execute(): Int = rateRepository.getSessionCount()
}
