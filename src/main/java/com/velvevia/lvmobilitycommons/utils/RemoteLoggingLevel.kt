/*
 * Maps numeric logging ids to levels; any unmatched id falls back to BASIC.
 */
package com.velvevia.lvmobilitycommons.utils

enum class RemoteLoggingLevel(val id: Int) {
    BASIC(-1),
    NETWORK(20),
    ERROR(21);

    companion object {
        fun from(id: Int) = values().firstOrNull { it.id == id } ?: BASIC
    }
}
