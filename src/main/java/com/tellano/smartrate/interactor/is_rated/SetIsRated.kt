/*
 * Stores the rated flag that ShouldShowRating reads through IsRated.
 */
package com.tellano.smartrate.interactor.is_rated

import com.tellano.smartrate.repository.RateRepository

class SetIsRated(private val rateRepository: RateRepository) {
    fun execute(rated: Boolean) = rateRepository.setRated(rated)
}
