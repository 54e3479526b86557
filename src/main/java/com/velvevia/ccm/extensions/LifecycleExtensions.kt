/*
 * Suspends the caller until this Lifecycle reaches at least the requested state. If the state is
 * already reached it returns at once; otherwise it switches to the main thread, adds a one-shot
 * observer and resumes when a later event lifts currentState to the target. If the lifecycle is or
 * becomes DESTROYED first, the coroutine is cancelled. The observer is removed on both resume and
 * cancellation.
 */
package com.velvevia.ccm.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Suspend the coroutine until the lifecycle has reached the given [state].
 */
suspend fun Lifecycle.await(state: Lifecycle.State) {
    require(state != Lifecycle.State.DESTROYED) {
        "DESTROYED is a terminal state that is forbidden to avoid leaks."
    }

    // States are ordered, so awaiting STARTED while RESUMED returns here without switching
    // threads.
    if (currentState >= state) return

    // Observers are added and removed on the main thread.
    withContext(Dispatchers.Main.immediate) {
        if (currentState == Lifecycle.State.DESTROYED) {
            cancel()
        } else {
            // Suspend the coroutine until the lifecycle has reached the given state.
            suspendCancellableCoroutine<Unit> { continuation ->
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        when {
                            currentState >= state -> {
                                // Removing before resuming keeps this from firing again on later
                                // events.
                                removeObserver(this)
                                continuation.resume(Unit)
                            }
                            currentState == Lifecycle.State.DESTROYED -> continuation.cancel()
                        }
                    }
                }

                addObserver(observer)

                continuation.invokeOnCancellation {
                    removeObserver(observer)
                }
            }
        }
    }
}
