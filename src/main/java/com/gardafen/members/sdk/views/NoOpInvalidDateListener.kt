/*
 * Receives the calendar's invalid-date callback and does nothing with it. Because it is an object,
 * one instance can serve every picker.
 */
package com.gardafen.members.sdk.views

import com.squareup.timessquare.CalendarPickerView
import java.util.Date

object NoOpInvalidDateListener : CalendarPickerView.OnInvalidDateSelectedListener {
    override fun onInvalidDateSelected(date: Date?) { }
}
