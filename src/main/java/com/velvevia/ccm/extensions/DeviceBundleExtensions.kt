/*
 * HT900 always counts as HT9 family; HT945 counts only while isHT945SupportEnabled returns true.
 */
package com.velvevia.ccm.extensions

import com.velvevia.ccm.db.entity.DeviceBundle

fun DeviceBundle.isHT9Family(): Boolean {
    return this == DeviceBundle.HT900 || (isHT945SupportEnabled() && this == DeviceBundle.HT945)
}

fun isHT945SupportEnabled(): Boolean {
    return true
}
