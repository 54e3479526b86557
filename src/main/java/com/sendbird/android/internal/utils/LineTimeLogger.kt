/*
 * Stores the wall-clock millisecond time of the latest add for each key. Keys keep the order in
 * which they were first added. The map is one shared object with no locking.
 */
package com.sendbird.android.internal.utils

internal object LineTimeLogger {
    internal val times = LinkedHashMap<String, Long>()

    internal fun add(key: String) {
        times[key] = System.currentTimeMillis()
    }

    internal fun clear() {
        times.clear()
    }
}
