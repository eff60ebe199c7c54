/*
 * Decides whether an AI function may run. It allows use whenever CacheUtils reports AI_TOOL as
 * free or usable. Otherwise it allows use only while the FREE_TRIALS config is above the stored
 * use count for that function.
 */
package com.cynemex.ai46.ext

import com.cynemex.ai46.net.CacheUtils
import com.cynemex.ai46.net.constants.FeatureEnum
import com.cynemex.ai46.net.constants.SysConfigEnum
import storage.KeyValueStore

class PayUtil {
    companion object {
        @JvmStatic
        fun ensureUse(str: String): Boolean {
            if (CacheUtils.isFreeOrCanUse(FeatureEnum.AI_TOOL)) {
                return true
            } else {
                val freeCount = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
                // For example, FREE_TRIALS 3 with a stored count of 2 gives true, and a stored
                // count of 3 gives false. FREE_TRIALS 0 gives false whatever the count is.
                return (freeCount > 0 && freeCount > KeyValueStore.get(
                    "USE_NUMBER" + str, 0
                ) as Int)
            }
        }
    }
}
