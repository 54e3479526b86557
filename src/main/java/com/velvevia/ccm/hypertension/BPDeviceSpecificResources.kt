/*
 * Maps a DeviceBundle to the resource ids for its user guide link, icon and setup images. HT900
 * gets its own assets. HT945 gets its own only while isHT945SupportEnabled() is true. Every other
 * bundle, including HT945 with support off, falls back to the generic htn resources.
 */
package com.velvevia.ccm.hypertension

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.velvevia.ccm.R
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.db.entity.DeviceBundle.HT900
import com.velvevia.ccm.db.entity.DeviceBundle.HT945
import com.velvevia.ccm.extensions.isHT945SupportEnabled

/**
 * This has only two outcomes, so HT900 and every other bundle share the htn900 guide keyword.
 */
fun DeviceBundle.deviceGuideShortLinkKeyword(): Int =
    if (this == HT945 && isHT945SupportEnabled()) R.string.short_link_ht945_user_guide else R.string.short_link_htn900_user_guide

@AttrRes
fun DeviceBundle.deviceIconAttr(): Int =
    when {
        this == HT900 -> R.attr.ht900_icon
        this == HT945 && isHT945SupportEnabled() -> R.attr.ht945_icon
        else -> R.attr.htn_icon
    }

@DrawableRes
fun DeviceBundle.devicePlugInHoseImage(): Int =
    when {
        this == HT900 -> R.drawable.plug_tube_ht900
        this == HT945 && isHT945SupportEnabled() -> R.drawable.plug_tube_ht945
        else -> R.drawable.plug_tube_htn
    }

@DrawableRes
fun DeviceBundle.deviceTakeYourReadingImage(): Int =
    when {
        this == HT900 -> R.drawable.blood_pressure_h900
        this == HT945 && isHT945SupportEnabled() -> R.drawable.blood_pressure_h945
        else -> R.drawable.blood_pressure_htn
    }
