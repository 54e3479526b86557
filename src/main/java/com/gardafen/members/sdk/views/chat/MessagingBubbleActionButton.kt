/*
 * Builds the tappable action row shown inside a chat bubble: a title line above a horizontal row
 * that holds the action text and an optional tinted icon. The enabled state starts from the action
 * data and can change later through applyProperty, and each change recolours the action text and
 * icon from the color manager. A click reaches the listener only while the row is enabled; while
 * disabled it shows the data's tooltip text instead, and no click handling is attached at all when
 * the data carries no action. The nested color manager prefers palette colors and falls back to
 * colors passed in explicitly.
 */
package com.gardafen.members.sdk.views.chat

import android.annotation.SuppressLint
import android.content.Context
import android.text.Layout
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat

import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.data.message.ChatActionData
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.utils.DimensionUtils
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.TooltipManager
import com.gardafen.members.sdk.utils.accessibility.message.MessagingBubbleActionAccessibilityDelegate
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.colormanager.ColorSet
import com.gardafen.members.sdk.utils.colormanager.DefaultColorManager
import com.gardafen.members.sdk.utils.extensions.getDrawableIdByName
import com.gardafen.members.sdk.utils.extensions.hasNoNullText
import com.gardafen.members.sdk.utils.extensions.setFieldPropertyAwareTags
import com.gardafen.members.sdk.utils.field.IFieldPropertyAware
import com.gardafen.ui.dpToPx

@SuppressLint("ViewConstructor")
class MessagingBubbleActionButton(
    context: Context,
    val chatActionData: ChatActionData,
    private val colorManager: ColorManager,
    private val actionClickListener: OnActionButtonClickListener? = null
) : LinearLayout(context, null), IFieldPropertyAware {
    interface OnActionButtonClickListener {
        fun onActionButtonClick(chatActionData: ChatActionData)
    }

    val titleTextView: TextView
    val actionTextView: TextView
    val icon: ImageView?
    private var tooltipManager: TooltipManager? = null
    /**
     * A null isEnabled counts as disabled. The initial value bypasses the setter, so nothing is
     * recoloured before the text and icon views exist; later assignments, such as from
     * applyProperty, recolour both.
     */
    var isActionEnabled = chatActionData.isEnabled ?: false
        set(isEnabled) {
            field = isEnabled
            actionTextView.setTextColor(getActionColor(isEnabled))
            icon?.let { applyIconTint(it, isEnabled) }
        }

    init {
        val defaultPadding = resources.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin)
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        chatActionData.tags?.let { setFieldPropertyAwareTags(it) }
        setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)

        // Without an action there is no click listener, so taps neither call the listener nor show
        // the tooltip.
        if (chatActionData.action != null) {
            setOnClickListener {
                if (isActionEnabled) {
                    actionClickListener?.onActionButtonClick(chatActionData)
                } else {
                    // A disabled action explains itself through its tooltip, created only once
                    chatActionData.tooltipData?.text?.let { tipTxt ->
                        if (tooltipManager == null) {
                            tooltipManager = TooltipManager(context)
                        }
                        tooltipManager?.showToolTip(this@MessagingBubbleActionButton, tipTxt, true)
                    }
                }
            }
        }

        // The icon must be built before the action text, because createActionTextView uses icon !=
        // null as its single-line flag: with an icon the action text stays on one line and ends in
        // an ellipsis, without one it may wrap.
        icon = createActionIcon()
        titleTextView = createTitleTextView()
        actionTextView = createActionTextView()
        // The action text is added first so the icon sits at the end of the row.
        val actionLayout = createActionLayout().also { layout ->
            layout.addView(actionTextView)
            icon?.let { layout.addView(it) }
        }

        addView(titleTextView)
        addView(actionLayout)

        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // The delegate receives this view, so it can read the title and action views and the
        // enabled state when describing the row.
        ViewCompat.setAccessibilityDelegate(
            this@MessagingBubbleActionButton,
            MessagingBubbleActionAccessibilityDelegate(this)
        )
    }

    /**
     * Returns true only for IS_ENABLED, and every other property type is reported as not handled.
     * The value goes through toBoolean, so "TRUE" enables the row while "1" or "yes" disable it.
     */
    override fun applyProperty(property: FieldProperty): Boolean {
        var result = true
        when (property.type) {
            FieldProperty.Type.IS_ENABLED -> isActionEnabled = property.value.toBoolean()
            else -> result = false
        }
        return result
    }

    /**
     * Returns null when the resource name is null or fails hasNoNullText, and then no icon is
     * added to the row.
     */
    private fun createActionIcon(): ImageView? = chatActionData.iconResourceName?.let { resName ->
        if (resName.hasNoNullText()) createIconView(resName) else null
    }

    private fun createActionLayout(): LinearLayout =
        LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }

    private fun createActionTextView(): TextView =
        createTextView(chatActionData.actionText, getActionColor(isActionEnabled), icon != null).apply {
            // Weight 1 lets the text take the width the fixed-size icon leaves free.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f)
        }

    /**
     * A square icon sized from a dimension resource, tinted from the enabled state at the time it
     * is created.
     */
    private fun createIconView(resourceName: String): ImageView =
        ImageView(context).apply {
            val iconSize = DimensionUtils.dpResToPx(context, R.dimen.gardafen_messaging_bubble_action_icon_size)
            val iconStartMargin = DimensionUtils.dpResToPx(context, R.dimen.gardafen_messaging_bubble_action_icon_start_margin)
            layoutParams = LayoutParams(iconSize, iconSize).apply {
                marginStart = iconStartMargin
            }
            setImageResource(context.getDrawableIdByName(resourceName))
            applyIconTint(this, isActionEnabled)
        }

    /**
     * Single-line text is cut off with an ellipsis at the end. The visibility test uses the
     * untrimmed title, so a title of only spaces stays visible but shows empty text, while a null
     * or empty title is GONE and takes no space.
     */
    private fun createTextView(
        title: String?,
        textColor: Int,
        isSingleLine: Boolean = true
    ): TextView =
        TextView(context).apply {
            this.isSingleLine = isSingleLine
            if (isSingleLine) ellipsize = TextUtils.TruncateAt.END
            text = title?.trim()
            visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
            hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_FULL
            setTextColor(textColor)
            TDFont.setFont(this, TDFonts.regularFont())
        }

    /**
     * The title keeps the default single line, so long titles are cut off. It uses the TEXT
     * palette color and leaves a 4 dp gap above the action row.
     */
    private fun createTitleTextView(): TextView =
        createTextView(chatActionData.text, colorManager.getColorByName(PaletteValues.TEXT))
            .apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    .apply {
                        bottomMargin = 4.dpToPx()
                    }
            }

    /**
     * Enabled maps to ACTION_TEXT and disabled maps to ACTION_DISABLE_TEXT. The text and the icon
     * tint both use this mapping, so they always change color together.
     */
    @ColorInt
    private fun getActionColor(isEnabled: Boolean): Int =
        colorManager.getColorByName(if (isEnabled) PaletteValues.ACTION_TEXT else PaletteValues.ACTION_DISABLE_TEXT)

    private fun applyIconTint(imageView: ImageView, isEnabled: Boolean) {
        imageView.setColorFilter(getActionColor(isEnabled))
    }

    class ActionButtonColorManager(
        context: Context,
        colorSet: ColorSet,
        @ColorInt private val actionTextColor: Int?,
        @ColorInt private val actionDisabledTextColor: Int?,
        @ColorInt private val textColor: Int?
    ) : DefaultColorManager(colorSet, context) {

        /**
         * Lookup order: the palette color comes first, then the matching constructor color for
         * ACTION_TEXT, ACTION_DISABLE_TEXT or TEXT, and the parent manager for any other name. For
         * example, ACTION_TEXT with no palette entry and a null actionTextColor ends at
         * DEFAULT_COLOR_VALUE.
         */
        override fun getColorByName(colorName: PaletteValues): Int =
            ColorManager.paletteColor(context, colorName, palette) ?: when (colorName) {
                PaletteValues.ACTION_TEXT -> actionTextColor
                PaletteValues.ACTION_DISABLE_TEXT -> actionDisabledTextColor
                PaletteValues.TEXT -> textColor
                else -> super.getColorByName(colorName)
            } ?: ColorManager.DEFAULT_COLOR_VALUE
    }
}
