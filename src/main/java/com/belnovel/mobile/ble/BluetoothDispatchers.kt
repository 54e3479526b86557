/*
 * Holds one lazily created dispatcher backed by a cached thread pool, which grows on demand and
 * reuses idle threads.
 */
package com.belnovel.mobile.ble

import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Provides the [ExecutorCoroutineDispatcher] used for internal Bluetooth threads.
 */
internal object BluetoothDispatchers {
    val bluetooth: ExecutorCoroutineDispatcher by lazy {
        Executors.newCachedThreadPool()
            .asCoroutineDispatcher()
    }
}
