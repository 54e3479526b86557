/*
 * Renders a calendar grid with Jetpack Compose from CalendarData. Calendar stacks a row of header
 * labels above a body of day cells in one full-width column. Body splits the flat list of body
 * items into rows as wide as the header's label count and pads the last row with blank cells. Each
 * cell is a 45dp circle whose colours come from hex strings through parseColor. Tapping a cell's
 * text when it has a non-blank link sends a "url" Action to the controller.
 */
@file:JvmName("CalendarViewKt")

package com.gardafen.members.sdk.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.tdcalendar.CalendarData
import com.gardafen.members.sdk.data.tdcalendar.CalendarHeader
import com.gardafen.members.sdk.utils.ColorUtils


import kotlin.math.ceil

@Composable
fun Body(data: CalendarData, controller: BaseViewController?) {
    // The column count is the number of header labels, or 7 when the header, its labels or the
    // label list are missing or empty, so the division below never divides by zero.
    val headerItems = data.header?.label?.size?.takeIf { it > 0 } ?: 7
    // Rounds up so a partial final row still renders; for example, 31 items over 7 columns gives
    // 4.43, so 5 rows. An empty body gives 0 rows and draws nothing.
    val numRows = ceil(data.body.size.toDouble() / headerItems.toDouble()).toInt()
    Column(modifier = Modifier.fillMaxWidth()) {
        for (row in 0 until numRows) {
            // Only the last row ends at the end of the list, since it may hold fewer than
            // headerItems items; with 31 items the fifth row covers indices 28 to 30.
            val endIndex: Int = if (row == numRows - 1) {
                data.body.size
            } else {
                (row + 1) * headerItems
            }
            val rowItems = data.body.subList(row * headerItems, endIndex)
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top) {
                for (column in 0 until headerItems) {
                    // In the 31-item example the last row holds 3 items, so columns 3 to 6 get
                    // default blank cells and the row keeps the same spacing as full rows.
                    if (column > rowItems.lastIndex) {
                        // Empty cell to fill the rest of the last row
                        CalendarItem()
                    } else {
                        val item = rowItems[column]
                        CalendarItem(value = item.value,
                            textColor = item.textColor,
                            backgroundColour = item.backgroundColour,
                            borderColour = item.borderColour,
                            link = item.link,
                            ariaLabel = item.ariaLabel,
                            controller = controller)
                    }
                }
            }
        }
    }
}

@Composable
fun Calendar(data: CalendarData, controller: BaseViewController?) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .clickable(onClick = {})) {
        // Header is drawn before Body, so the labels sit above the grid.
        Header(header = data.header)
        Body(data, controller)
    }
}

/**
 * value and ariaLabel are dereferenced with !! below, so a caller that passes null for either one
 * throws.
 */
@Composable
fun CalendarItem(value: String? = "", textColor: String? = "0xFFFFFF", backgroundColour: String? = "0xFFFFFF", borderColour: String? = "0xFFFFFF", link: String? = "", ariaLabel: String? = "", controller: BaseViewController? = null) {
    Box(modifier = Modifier
        .size(45.dp)
        .clip(CircleShape)
        .background(parseColor(backgroundColour))
        .border(width = 2.dp, color = parseColor(borderColour), shape = CircleShape)
        .semantics(mergeDescendants = !ariaLabel.isNullOrBlank()) {}
        .clearAndSetSemantics { contentDescription = ariaLabel!! }) {
        Text(text = value!!, modifier = Modifier
            .align(Alignment.Center)
            .clickable(MutableInteractionSource(),
                indication = null,
                onClick = {
                    if (!link.isNullOrBlank()) {
                        // The link is wrapped as a "url" Action for the controller; with a null
                        // controller the tap does nothing.
                        val action = Action()
                        action.type = "url"
                        action.value = link
                        controller?.handleAction(action, null)
                    }
                })
            .clearAndSetSemantics {}, color = parseColor(textColor), fontSize = CalendarView.fontSize.sp, fontFamily = CalendarView.fontFamily)
    }
}

@Composable
fun Header(header: CalendarHeader?) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(0.dp, 0.dp, 0.dp, 8.dp)
        .clearAndSetSemantics {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {
        // Each label gets a 45dp box, the same width as a cell, so the columns line up with Body
        // when the label count matches.
        header?.label?.forEach {
            Box(modifier = Modifier
                .width(45.dp)
                .height(45.dp), contentAlignment = Alignment.Center) {
                // A label is cut to labelLength characters; a shorter one shows whole.
                // For example, "Monday" with length 3 shows "Mon".
                Text(text = it.take(header.labelLength),
                    color = parseColor("0x373939"),
                    fontSize = 20.sp, fontFamily = CalendarView.fontFamily)
            }
        }
    }
}

/**
 * A null or blank string gives Color.White; any other string is passed to ColorUtils.colorFromHex.
 */
fun parseColor(color: String?): Color {
    return if (!color.isNullOrBlank()) {
        Color(ColorUtils.colorFromHex(color!!, 1))
    } else {
        Color.White
    }
}
