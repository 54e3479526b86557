/*
 * Extension functions that map a DeviceBundle to the analytics event name string for one
 * hypertension screen or tap. Every function uses the same three-way rule: HT900 gets the HT900
 * event, HT945 also gets the HT900 event but only while isHT945SupportEnabled() is true, and every
 * other bundle, including HT945 with support off, gets the HTN event. Each returns the eventName
 * string, not the EventNames entry. To change routing for one device, the same branch must be
 * changed in every function.
 */
package com.velvevia.ccm.hypertension

import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.extensions.isHT945SupportEnabled

/**
 * Trace: an HT945 bundle with support off fails both branches, so it reports bp5DayIntroHTNViewed,
 * the same as any non-HT900 bundle.
 */
fun DeviceBundle.bp5DayIntroViewed(): String {
    return when {
        this == DeviceBundle.HT900 -> {
            EventNames.bp5DayIntroHT900Viewed.eventName
        }
        // The && short-circuits, so isHT945SupportEnabled() is called only for HT945; no
        // HT945-specific name exists, so the HT900 name is reused.
        this == DeviceBundle.HT945 && isHT945SupportEnabled() -> {
            EventNames.bp5DayIntroHT900Viewed.eventName
        }
        else -> {
            EventNames.bp5DayIntroHTNViewed.eventName
        }
    }
}

/**
 * A bundle added to DeviceBundle later falls into the else branch here and gets the HTN name
 * unless a branch is added.
 */
fun DeviceBundle.bp5DayReminderViewed(): String {
    return when {
        this == DeviceBundle.HT900 -> {
            EventNames.bp5DayReminderHT900Viewed.eventName
        }
        this == DeviceBundle.HT945 && isHT945SupportEnabled() -> {
            EventNames.bp5DayReminderHT900Viewed.eventName
        }
        else -> {
            EventNames.bp5DayReminderHTNViewed.eventName
        }
    }
}

/**
 * Same routing as above; the support check is evaluated on each call, so the name can differ
 * between calls if that check's result changes.
 */
fun DeviceBundle.bpCheck1Viewed(): String {
    return when {
        this == DeviceBundle.HT900 -> {
            EventNames.bpCheck1HT900Viewed.eventName
        }
        this == DeviceBundle.HT945 && isHT945SupportEnabled() -> {
            EventNames.bpCheck1HT900Viewed.eventName
        }
        else -> {
            EventNames.bpCheck1HTNViewed.eventName
        }
    }
}

/**
 * HT900 and enabled HT945 share bpCheck2HT900Viewed, so the two devices cannot be told apart from
 * this event alone.
 */
fun DeviceBundle.bpCheck2Viewed(): String {
    return when {
        this == DeviceBundle.HT900 -> {
            EventNames.bpCheck2HT900Viewed.eventName
        }
        this == DeviceBundle.HT945 && isHT945SupportEnabled() -> {
            EventNames.bpCheck2HT900Viewed.eventName
        }
        else -> {
            EventNames.bpCheck2HTNViewed.eventName
        }
    }
}

/**
 * Tap event for the homescreen get-started action, routed with the same device rule.
 */
fun DeviceBundle.bpHomescreenGetStartedClicked(): String {
    return when {
        this == DeviceBundle.HT900 -> {
            EventNames.bpHomescreenGetStartedHT900Clicked.eventName
        }
        this == DeviceBundle.HT945 && isHT945SupportEnabled() -> {
            EventNames.bpHomescreenGetStartedHT900Clicked.eventName
        }
        else -> {
            EventNames.bpHomescreenGetStartedHTNClicked.eventName
        }
    }
}

/**
 * Tap event for the homescreen see-report action, routed with the same device rule.
 */
fun DeviceBundle.bpHomescreenSeereportClicked(): String {
    return when {
        this == DeviceBundle.HT900 -> {
            EventNames.bpHomescreenSeereportHT900Clicked.eventName
        }
        this == DeviceBundle.HT945 && isHT945SupportEnabled() -> {
            EventNames.bpHomescreenSeereportHT900Clicked.eventName
        }
        else -> {
            EventNames.bpHomescreenSeereportHTNClicked.eventName
        }
    }
}

/**
 * Same device routing, applied to the metrics screen's get-started tap.
 */
fun DeviceBundle.bpMetricsGetStartedClicked(): String {
    return when {
        this == DeviceBundle.HT900 -> {
            EventNames.bpMetricsGetStartedHT900Clicked.eventName
        }
        this == DeviceBundle.HT945 && isHT945SupportEnabled() -> {
            EventNames.bpMetricsGetStartedHT900Clicked.eventName
        }
        else -> {
            EventNames.bpMetricsGetStartedHTNClicked.eventName
        }
    }
}

/**
 * Here the device tag sits in the middle of the event name, not at the end, but the routing is
 * unchanged.
 */
fun DeviceBundle.bpPopupDeliveredViewed(): String {
    return when {
        this == DeviceBundle.HT900 -> {
            EventNames.bpPopupHT900DeliveredViewed.eventName
        }
        this == DeviceBundle.HT945 && isHT945SupportEnabled() -> {
            EventNames.bpPopupHT900DeliveredViewed.eventName
        }
        else -> {
            EventNames.bpPopupHTNDeliveredViewed.eventName
        }
    }
}

/**
 * Setup step events follow the same rule; setup 1 and setup 2 are separate functions with
 * identical branching.
 */
fun DeviceBundle.bpSetup1Viewed(): String {
    return when {
        this == DeviceBundle.HT900 -> {
            EventNames.bpSetup1HT900Viewed.eventName
        }
        this == DeviceBundle.HT945 && isHT945SupportEnabled() -> {
            EventNames.bpSetup1HT900Viewed.eventName
        }
        else -> {
            EventNames.bpSetup1HTNViewed.eventName
        }
    }
}

fun DeviceBundle.bpSetup2Viewed(): String {
    return when {
        this == DeviceBundle.HT900 -> {
            EventNames.bpSetup2HT900Viewed.eventName
        }
        this == DeviceBundle.HT945 && isHT945SupportEnabled() -> {
            EventNames.bpSetup2HT900Viewed.eventName
        }
        else -> {
            EventNames.bpSetup2HTNViewed.eventName
        }
    }
}

/**
 * Welcome screen 1 event, routed with the same device rule.
 */
fun DeviceBundle.bpWelcome1Viewed(): String {
    return when {
        this == DeviceBundle.HT900 -> {
            EventNames.bpWelcome1HT900Viewed.eventName
        }
        this == DeviceBundle.HT945 && isHT945SupportEnabled() -> {
            EventNames.bpWelcome1HT900Viewed.eventName
        }
        else -> {
            EventNames.bpWelcome1HTNViewed.eventName
        }
    }
}

/**
 * Welcome screen 2 event, routed with the same device rule.
 */
fun DeviceBundle.bpWelcome2Viewed(): String {
    return when {
        this == DeviceBundle.HT900 -> {
            EventNames.bpWelcome2HT900Viewed.eventName
        }
        this == DeviceBundle.HT945 && isHT945SupportEnabled() -> {
            EventNames.bpWelcome2HT900Viewed.eventName
        }
        else -> {
            EventNames.bpWelcome2HTNViewed.eventName
        }
    }
}

/**
 * Uses the profileDevices event names rather than bp-prefixed ones, with the same HT900, HT945 and
 * HTN routing.
 */
fun DeviceBundle.profileBPDeviceClicked(): String {
    return when {
        this == DeviceBundle.HT900 -> {
            EventNames.profileDevicesHT900Clicked.eventName
        }
        this == DeviceBundle.HT945 && isHT945SupportEnabled() -> {
            EventNames.profileDevicesHT900Clicked.eventName
        }
        else -> {
            EventNames.profileDevicesHTNClicked.eventName
        }
    }
}
