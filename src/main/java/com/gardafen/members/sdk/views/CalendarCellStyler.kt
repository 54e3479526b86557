/*
 * Styles each day cell of the times-square calendar: it picks the day number's typography and its
 * text colour for each state, then builds an oval background that changes with the cell's state
 * and sits inset from the cell edges. As a CalendarCellDecorator it is handed each cell with its
 * date and keeps no state of its own, so one shared object serves every cell.
 */
package com.gardafen.members.sdk.views

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape
import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarCellView
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.utils.extensions.setTypography
import com.gardafen.ui.NumberUtils
import java.util.Date

object CalendarCellStyler: CalendarCellDecorator {
    override fun decorate(cellView: CalendarCellView, date: Date) {
        // A cell is disabled unless it is selectable, so the -state_enabled entry below shows days
        // that cannot be picked in the disabled colour.
        cellView.isEnabled = cellView.isSelectable
        // Today gets the strong style only while it is unselected; a selected today falls back to
        // the default style like any other day.
        if (cellView.isToday && !cellView.isSelected) {
            cellView.dayOfMonthTextView.setTypography(Typography.Body.STRONG)
        } else {
            cellView.dayOfMonthTextView.setTypography(Typography.Input.DEFAULT)
        }

        val textColor = if (cellView.isToday) 0xff0060fc.toInt() else 0xff181919.toInt()
        // A ColorStateList uses the first entry whose states all match, so the order matters: a
        // focused cell keeps textColor even when it is also selected, and the empty set at the end
        // catches every remaining case.
        cellView.dayOfMonthTextView.setTextColor(ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
            ),
            intArrayOf(
                textColor,
                Color.WHITE,
                0xff919393.toInt(),
                textColor
            )
        ))

        // This is the plain look: a transparent oval, ringed with a 1dp stroke in the today colour
        // when the cell is today.
        val defaultShape = GradientDrawable()
        defaultShape.shape = GradientDrawable.OVAL
        defaultShape.setColor(Color.TRANSPARENT)
        if (cellView.isToday) {
            defaultShape.setStroke(NumberUtils.dpToPx(1), 0xff0060fc.toInt())
        }

        val selectedShape = ShapeDrawable(OvalShape())
        selectedShape.paint.color = 0xff0060fc.toInt()

        val focusedShape = GradientDrawable()
        focusedShape.shape = GradientDrawable.OVAL
        focusedShape.setColor(0xffe2f3ff.toInt())
        if (cellView.isToday) {
            focusedShape.setStroke(NumberUtils.dpToPx(1), 0xff0060fc.toInt())
        }

        // As with the text colours, the first matching state wins, so focus outranks selection and
        // the empty state must be added last.
        val backgroundDrawable = StateListDrawable()
        backgroundDrawable.addState(intArrayOf(android.R.attr.state_focused), focusedShape)
        backgroundDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedShape)
        backgroundDrawable.addState(intArrayOf(), defaultShape)

        // The 8dp inset on every side keeps the oval clear of the cell's edges.
        cellView.background = InsetDrawable(backgroundDrawable, NumberUtils.dpToPx(8))
    }
}
