/*
 * Keyed intersect and minus: each receiver item is kept if its predicate key equals the key of
 * some element, or, for minus, of none. Receiver order and duplicates are kept. Two null keys
 * count as equal. Every item scans all of elements.
 */
package com.velvevia.ccm.extensions

inline fun <T, R> Collection<T>.intersect(elements: Collection<T>, predicate: (T) -> R?): List<T> {
    val result = ArrayList<T>()
    for (item in this) {
        if (elements.any { predicate(it) == predicate(item) }) {
            result.add(item)
        }
    }
    return result
}

inline fun <T, R> Collection<T>.minus(elements: Collection<T>, predicate: (T) -> R?): List<T> {
    val result = ArrayList<T>()
    for (item in this) {
        if (!elements.any { predicate(it) == predicate(item) }) {
            result.add(item)
        }
    }
    return result
}
