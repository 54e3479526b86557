/*
 * MediatorLiveData that keeps the latest value from each of two sources and emits combine(first,
 * second) whenever either one changes. A source that has not emitted yet is passed as null.
 */
package com.velvevia.lvmobilitycommons.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombinedLiveData<T, K, S>(
    source1: LiveData<T>,
    source2: LiveData<K>,
    private val combine: (data1: T?, data2: K?) -> S
) : MediatorLiveData<S>() {

    private var firstValue: T? = null
    private var secondValue: K? = null

    init {
        super.addSource(source1) {
            firstValue = it
            value = combine(firstValue, secondValue)
        }
        super.addSource(source2) {
            secondValue = it
            value = combine(firstValue, secondValue)
        }
    }

    /**
     * Both sources are fixed in init through super.addSource, so adding or removing sources later
     * throws.
     */
    override fun <S : Any?> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        throw UnsupportedOperationException()
    }

    override fun <S : Any?> removeSource(toRemote: LiveData<S>) {
        throw UnsupportedOperationException()
    }
}
