package com.gardafen.members.sdk.views.timepicker.base

/**
 * Supplies values to a wheel picker by position and by string, both ways.
 */
abstract class BaseWheelAdapter {

    open fun getSize(): Int = -1

    /**
     * get element by its position
     *
     * @param position the position of the element
     */
    abstract fun getValue(position: Int): String

    abstract fun getPosition(value: String): Int

    abstract fun getTextWithMaximumLength(): String

    private var picker: BaseWheel? = null

    fun getPicker(): BaseWheel? = picker

    fun setPicker(picker: BaseWheel?) {
        this.picker = picker
    }

    /**
     * update data to wheel
     */
    fun notifyDataSetChanged() {
        // Does nothing until a picker is attached. Indices are updated before the layout request
        // that follows.
        picker?.updateAdapterIndices(this)
        picker?.requestLayout()
    }
}
