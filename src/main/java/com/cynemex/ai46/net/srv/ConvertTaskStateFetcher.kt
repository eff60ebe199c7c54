/*
 * Bundles a conversion API with a retry limit of 200 and an interval of 3000 by default, plus a
 * repeat counter and a cancel flag.
 */
package com.cynemex.ai46.net.srv

import com.cynemex.ai46.net.DocConvertApi
import java.util.concurrent.atomic.AtomicBoolean

class ConvertTaskStateFetcher(
        val docConvertApi: DocConvertApi,
        val retryCount: Int = 200,
        val interval: Long = 3000L
) {
    var repeatCount: Int = 0
    /**
     * Atomic, so a set made by cancel() on any thread is visible to readers on other threads.
     */
    var canceled: AtomicBoolean = AtomicBoolean(false)

    fun cancel() {
        canceled.set(true)
    }

}
