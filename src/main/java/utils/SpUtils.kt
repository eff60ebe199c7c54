package utils

import storage.KeyValueStore

/**
 * Small app settings, such as whether a one-time notice was shown, kept in the key-value store.
 */
object SpUtils {

    operator fun get(key: String, defaultValue: Any): Any = KeyValueStore.get(key, defaultValue)

    fun put(key: String, value: Any) {
        KeyValueStore.put(key, value)
    }
}
