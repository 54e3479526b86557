/*
 * Resumes a suspended coroutine with the emitted value, passing an Rx success callback through to
 * the awaiting caller.
 */
package com.belnovel.mobile.ble

import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation

internal class ResumeWithResultConsumer<T> constructor(
    private val continuation: CancellableContinuation<T>
) : Consumer<T> {
    override fun accept(result: T) {
        continuation.resumeWith(Result.success(result))
    }
}
