package com.utils

import io.reactivex.Scheduler

/**
 * The schedulers view models subscribe and observe on, injected so they can be swapped.
 */
interface SchedulerProvider {
    fun ui(): Scheduler
    fun io(): Scheduler
    fun computation(): Scheduler
}
