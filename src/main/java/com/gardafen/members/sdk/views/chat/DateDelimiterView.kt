/*
 * Shows a day header in a message room as one horizontal row: a line, the field title and a second
 * line, centred vertically with 8 dp above and below. create adds the view to the root at the
 * given position, applies the field's layout params only for a ConstraintLayout root and always
 * reports success. Accessibility reads the row as the title alone, because both lines opt out.
 */
package com.gardafen.members.sdk.views.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.ui.NumberUtils

/**
 * A day header between messages of a message room: the field title centred between two lines.
 * DateDelimiterHelper creates the fields (type "dateDelimiter", the day in data["dateTime"]).
 */
@SuppressLint("ViewConstructor")
class DateDelimiterView(context: Context, override val field: Field) : LinearLayout(context), FieldValueHandler {

    companion object {
        const val TYPE = "dateDelimiter"

        @JvmStatic
        fun create(context: Context, root: ViewGroup, field: Field, position: Int, fieldActions: IFieldControllerActions?): Boolean {
            UIFactory.addToRootView(DateDelimiterView(context, field), root, position)
            if (root is ConstraintLayout) {
                UIFactory.applyFieldLayoutParams(context, field)
            }
            return true
        }
    }

    init {
        field.view = this
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // dpToPx uses the system display metrics, so 8 dp is 16 px at density 2.
        val verticalMargin = NumberUtils.dpToPx(8)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, verticalMargin, 0, verticalMargin)
        }
        // getColor with a null theme reads the color as it is defined in resources.
        val lineColor = resources.getColor(R.color.secondaryGrayColor, null)
        addView(createLine(lineColor))
        addView(TextView(context).apply {
            text = field.title
            setTextColor(Color.DKGRAY)
            TDFont.setFont(this, TDFonts.regularFont())
            // 12 dp of side padding keeps the title off the two lines.
            val padding = NumberUtils.dpToPx(12)
            setPadding(padding, 0, padding, 0)
        })
        addView(createLine(lineColor))
        // The row is announced as one item whose description is the title.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        contentDescription = field.title
    }

    private fun createLine(color: Int): View = View(context).apply {
        // Width 0 with weight 1 makes the two lines share equally the space left beside the title;
        // their height is the separator dimension.
        layoutParams = LayoutParams(0, resources.getDimensionPixelSize(R.dimen.gardafen_general_separator), 1f)
        setBackgroundColor(color)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Display only: it has no value and ignores writes.
     */
    override val fieldValue: Any? = null
    override val bottomMargin: Int = 0
    override fun setFieldValue(value: Any?) {}
    override fun conditionalFieldAction() {}
    override fun onConfigurationChanged() {}
}
