@file:JvmName("ProgramKt")

package com.velvevia.ccm.db.entity

/**
 * Helper method to get whether the program is active or not.
 * A null status is not ACTIVE, so this returns false for it.
 */
fun isActive(status: ProgramStatus?): Boolean {
    return status == ProgramStatus.ACTIVE
}

/** The same check in receiver form, for `status.isActive()`. */
@JvmName("isStatusActive")
fun ProgramStatus?.isActive(): Boolean = isActive(this)
