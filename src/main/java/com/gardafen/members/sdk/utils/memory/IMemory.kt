package com.gardafen.members.sdk.utils.memory

/**
 * A value that can be overwritten and later restored to its original.
 */
interface IMemory<T> {
    /** The current value: the one last set, or the original. */
    val data: T

    fun setData(data: T)

    /** Drops the value set, so data is the original again. */
    fun restore()
}
