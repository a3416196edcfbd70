/*
 * Counts pending tasks: start adds one and done removes one. The runnable given to notify runs on
 * every done or notify call that finds the count at zero or below.
 */
package com.obrerix.utils

class DispatchGroup {
    private var count = 0
    private var runnable: Runnable? = null

    @Synchronized
    fun start() {
        count++
    }

    @Synchronized
    fun done() {
        count--
        notifyGroup()
    }

    @Synchronized
    fun notify(r: Runnable) {
        runnable = r
        notifyGroup()
    }

    /**
     * It only runs from synchronized methods, so the runnable executes while holding this object's
     * lock.
     */
    private fun notifyGroup() {
        if (count <= 0) {
            if (runnable != null) {
                runnable!!.run()
            }
        }
    }
}
