/*
 * Resets every stored rating value by delegating to RateRepository.clearAll.
 */
package com.tellano.smartrate.interactor

import com.tellano.smartrate.repository.RateRepository

class ClearAll(private val rateRepository: RateRepository) {
    fun execute() = rateRepository.clearAll()
}
