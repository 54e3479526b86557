package com.gardafen.members.sdk.utils.memory

/**
 * An [IMemory] whose original value is computed by [original] on each read until a value is set,
 * so it follows changes of its source.
 */
class DynamicMemory<T>(private val original: () -> T) : IMemory<T> {

    private var isSet = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override val data: T
        get() = if (isSet) value as T else original()

    override fun setData(data: T) {
        value = data
        isSet = true
    }

    override fun restore() {
        value = null
        isSet = false
    }
}
