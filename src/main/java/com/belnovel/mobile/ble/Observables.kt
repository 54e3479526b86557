/*
 * Rx extension helpers: one ends a stream of streams once a subscribed inner stream completes, and
 * the other maps values while dropping null results.
 */
package com.belnovel.mobile.ble

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

fun <T> Observable<Observable<T>>.completeOnChildCompletion(): Observable<Observable<T>> {
    // This subject only signals completion to takeUntil, and no item is ever pushed into it.
    val onComplete = PublishSubject.create<ByteArray>()
    return map {
        it.doOnComplete {
            onComplete.onComplete()
        }
    }.takeUntil(onComplete)
}

inline fun <T, S> Observable<T>.mapNotNull(crossinline transform: (T) -> S?): Observable<S> {
    return flatMap {
        val transformed = transform(it)
        if(transformed == null) {
            Observable.empty()
        } else {
            Observable.just(transformed)
        }
    }
}
