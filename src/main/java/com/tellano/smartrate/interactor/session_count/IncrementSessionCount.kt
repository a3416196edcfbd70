/*
 * Adds one to the stored session count by reading it, then writing it back. An unset count becomes
 * 1.
 */
package com.tellano.smartrate.interactor.session_count

import com.tellano.smartrate.repository.RateRepository

class IncrementSessionCount(
    private val rateRepository: RateRepository,
    private val getSessionCount: GetSessionCount
) {
    /**
     * Read and write are separate steps, so two concurrent calls can both read the same count.
     */
    fun execute() = rateRepository.setSessionCount(getSessionCount.execute() + 1)
}
