package com.cynemex.ai46.ext

/**
 * Runs block on the receiver only when condition holds, and returns the receiver either way.
 */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) block()
    return this
}
