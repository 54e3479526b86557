/*
 * Requires a ScanRequest and keeps results that pass its scanPredicate, or every result when no
 * predicate is set.
 */
package com.belnovel.mobile.ble

import io.reactivex.functions.Predicate

internal class ScanPredicateFilter<T : BluetoothResult> constructor(private val request: BluetoothRequest<T>):
    Predicate<T> {
    override fun test(result: T): Boolean {
        return (request as ScanRequest).scanPredicate?.test(result as BluetoothScanResult) ?: true
    }
}
