/*
 * Holds a height as feet and inches, where -1 marks an unset part, and formats each part with a
 * curly quote mark.
 */
package com.velvevia.ccm.food.insights.calorietarget

data class UserHeight(var foot: Int = -1, var inch: Int = -1) {

    fun getFeetString(): String {
        // An unset part gives an empty string, e.g. foot 5 gives 5’.
        return if (foot == -1) "" else "$foot\u2019"
    }

    fun getInchString(): String {
        return if (inch == -1) "" else "$inch\u201d"
    }

    override fun toString(): String {
        return when {
            (foot == -1 && inch == -1) -> ""
            (inch == -1) -> getFeetString()
            else -> getInchString()
        }
    }
}
