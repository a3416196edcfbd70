/*
 * Maps each rating value to its cache and turns a missing value into a default: getters use the
 * elvis operator, so a null from a cache's get() becomes 0 or false. Writes go straight to the
 * matching cache's put.
 */
package com.tellano.smartrate.repository

import com.tellano.smartrate.cache.IsRatedCache
import com.tellano.smartrate.cache.LastPromptSessionCache
import com.tellano.smartrate.cache.NeverAskCache
import com.tellano.smartrate.cache.SessionCountCache

/**
 * The rating state over the four caches. Unset values read as 0 / false.
 */
class RateRepository(
    private val sessionCountCache: SessionCountCache,
    private val isRatedCache: IsRatedCache,
    private val neverAskCache: NeverAskCache,
    private val lastPromptSessionCache: LastPromptSessionCache
) {
    fun getSessionCount(): Int = sessionCountCache.get() ?: 0

    fun setSessionCount(count: Int) = sessionCountCache.put(count)

    fun isRated(): Boolean = isRatedCache.get() ?: false

    fun setRated(rated: Boolean) = isRatedCache.put(rated)

    fun isNeverAsk(): Boolean = neverAskCache.get() ?: false

    fun setNeverAsk(neverAsk: Boolean) = neverAskCache.put(neverAsk)

    fun getLastPromptSession(): Int = lastPromptSessionCache.get() ?: 0

    fun setLastPromptSession(session: Int) = lastPromptSessionCache.put(session)

    /**
     * After this, all four getters return their defaults. ClearAll uses it, and
     * RateDisplayer.later calls ClearAll.
     */
    fun clearAll() {
        sessionCountCache.clear()
        isRatedCache.clear()
        neverAskCache.clear()
        lastPromptSessionCache.clear()
    }
}
