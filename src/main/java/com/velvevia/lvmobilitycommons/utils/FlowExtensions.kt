/*
 * Lets non-suspending code emit to a MutableSharedFlow by launching each emit on the IO
 * dispatcher.
 */
package com.velvevia.lvmobilitycommons.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

fun <T> MutableSharedFlow<T>.setValue(value: T) {
    // Each call starts a detached coroutine and returns at once, so separate calls may emit out of
    // order.
    CoroutineScope(Dispatchers.IO).launch {
        emit(value)
    }
}
