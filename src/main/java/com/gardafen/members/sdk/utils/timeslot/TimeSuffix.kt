/*
 * Lists the two 12-hour clock suffixes that TimeConverter puts into the text it parses.
 */
package com.gardafen.members.sdk.utils.timeslot

import com.gardafen.members.sdk.utils.StringRepresentable
import com.gardafen.members.sdk.utils.enum_.EnumFactory

@Suppress("EnumEntryName")
enum class TimeSuffix(override val string: String) : StringRepresentable {
    AM("AM"),
    PM("PM");

    /**
     * Gives the bare label in string templates.
     */
    override fun toString() = string

    companion object Factory : EnumFactory<TimeSuffix>(TimeSuffix::class)
}
