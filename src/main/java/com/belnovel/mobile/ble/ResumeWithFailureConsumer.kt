/*
 * Resumes a suspended coroutine with the given error, so an Rx error callback makes the awaiting
 * caller throw it.
 */
package com.belnovel.mobile.ble

import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation

internal class ResumeWithFailureConsumer<T> constructor(
    private val continuation: CancellableContinuation<T>
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }
}
