/*
 * Shows one tappable TextView chip per parsed ChipData, in a horizontal LinearLayout inside this
 * horizontal scroll view. chipViews pairs each chip's data with its view, and a chip's selection
 * lives only in that view's isSelected. A tap, or activate, goes through onChipClicked, which
 * first updates the selection and then hands the chosen action to fieldActions. fieldValue and
 * setFieldValue read and write the same isSelected flags. The properties are declared above the
 * init block so they are set before init builds the chips.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.gardafen.members.sdk.data.ChipData
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.accessibility.ChipAccessibilityDelegate
import com.gardafen.members.sdk.utils.createSuggestionChipBackgroundDrawable
import com.gardafen.members.sdk.utils.createSuggestionChipContentColorStateList
import com.gardafen.members.sdk.utils.createSuggestionChipsColorManager
import com.gardafen.members.sdk.utils.isChipToggle
import com.gardafen.members.sdk.utils.isSelectSingleChip
import com.gardafen.members.sdk.utils.parseChipsData
import com.gardafen.ui.NumberUtils

/**
 * A row of suggestion chips (field data "options"). Tapping a chip runs its action; with the
 * toggle param a chip is selected or unselected instead, and with the single-selection param only
 * one chip stays selected. The value is the option values of the selected chips.
 */
@SuppressLint("ViewConstructor")
class SuggestionChips(
    context: Context,
    override val field: Field,
    private val fieldActions: IFieldControllerActions?
) : HorizontalScrollView(context), FieldValueHandler {

    companion object {
        const val TYPE = "suggestionChips"

        @JvmStatic
        fun create(context: Context, root: ViewGroup, field: Field, position: Int, fieldActions: IFieldControllerActions?): Boolean {
            UIFactory.addToRootView(SuggestionChips(context, field, fieldActions), root, position)
            if (root is ConstraintLayout) {
                // Runs only for a ConstraintLayout root, after the view has been added to it.
                UIFactory.applyFieldLayoutParams(context, field)
            }
            // Always reports success.
            return true
        }
    }

    private val colorManager = createSuggestionChipsColorManager(context, field)
    private val chipsData: List<ChipData> = parseChipsData(field)
    private val chipsContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val chipViews = mutableListOf<Pair<ChipData, TextView>>()

    init {
        field.view = this
        isHorizontalScrollBarEnabled = false
        // Full width and content height; setMargins later edits these params.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(chipsContainer)
        // Chips are laid out in chipsData order, and createChip appends to chipViews in that same
        // order.
        chipsData.forEach { chipsContainer.addView(createChip(it)) }
    }

    private fun createChip(chipData: ChipData): TextView {
        val padH = NumberUtils.dpToPx(16)
        val padV = NumberUtils.dpToPx(8)
        return TextView(context).apply {
            text = chipData.title
            gravity = Gravity.CENTER
            setPadding(padH, padV, padH, padV)
            TDFont.setFont(this, TDFonts.regularFont())
            // The drawable is built once per chip with both the selected and the default colours;
            // a later change to isSelected does not rebuild it.
            background = createSuggestionChipBackgroundDrawable(
                cornerRadius = NumberUtils.dpToPx(18).toFloat(),
                borderThickness = NumberUtils.dpToPx(1),
                selectedBorderColor = colorManager.getColorByName(PaletteValues.SELECTED_BORDER),
                selectedColor = colorManager.getColorByName(PaletteValues.SELECTED_BACKGROUND),
                defaultBorderColor = colorManager.getColorByName(PaletteValues.BORDER),
                defaultColor = colorManager.getColorByName(PaletteValues.BACKGROUND)
            )
            setTextColor(
                createSuggestionChipContentColorStateList(
                    colorManager.getColorByName(PaletteValues.ACTIVE),
                    colorManager.getColorByName(PaletteValues.DEFAULT)
                )
            )
            // Sets the starting selection, which fieldValue reports until a tap or setFieldValue
            // changes it.
            isSelected = chipData.isSelected
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { marginEnd = NumberUtils.dpToPx(8) }
            ViewCompat.setAccessibilityDelegate(this, ChipAccessibilityDelegate(this, chipData))
            setOnClickListener { onChipClicked(chipData, this) }
            // Registration happens here, so every chip created by this method joins the selection
            // and value logic.
            chipViews.add(chipData to this)
        }
    }

    private fun onChipClicked(chipData: ChipData, chip: TextView) {
        when {
            // The single-selection check comes first, so it wins over toggle. The tapped chip
            // always ends up selected and every other chip is cleared. For example, with chips A,
            // B and C and B selected, tapping C leaves only C selected.
            field.isSelectSingleChip() -> {
                chipViews.forEach { (_, view) -> view.isSelected = view === chip }
            }
            field.isChipToggle() -> chip.isSelected = !chip.isSelected
        }
        // dismissAction is used only when the chip is unselected after the update and has one;
        // otherwise action is used. A toggle chip that goes from selected to unselected runs its
        // dismissAction. Without either param the selection stays as it was.
        val action = if (!chip.isSelected && chipData.dismissAction != null) chipData.dismissAction else chipData.action
        // The selection has already changed even when there is no action or no fieldActions.
        action?.let { fieldActions?.handleAction(it, field) }
    }

    /**
     * Runs the chip whose title is [text] (ignoring case) as if it was tapped; false when no chip
     * has that title.
     */
    fun activate(text: String): Boolean {
        // Titles are compared ignoring case, and the first matching chip wins if titles repeat.
        val match = chipViews.firstOrNull { (data, _) -> data.title.equals(text, ignoreCase = true) } ?: return false
        onChipClicked(match.first, match.second)
        return true
    }

    fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        (layoutParams as? MarginLayoutParams)?.let {
            it.setMargins(left, top, right, bottom)
            // Setting the params again makes the view lay itself out with the new margins.
            layoutParams = it
        }
    }

    /**
     * Follows chip order and skips selected chips without an optionValue. It is an empty list,
     * never null, when nothing is selected.
     */
    override val fieldValue: Any?
        get() = chipViews.filter { (_, view) -> view.isSelected }.mapNotNull { (data, _) -> data.optionValue }

    override fun setFieldValue(value: Any?) {
        val values = when (value) {
            is Collection<*> -> value.map { it.toString() }
            null -> emptyList()
            else -> listOf(value.toString())
        }
        // Matching is against string forms. For example, listOf(1, 2) selects chips whose
        // optionValue is "1" or "2" and clears the rest, and null clears all. No action runs.
        chipViews.forEach { (data, view) -> view.isSelected = data.optionValue in values }
    }

    override val bottomMargin: Int = 0
    override fun conditionalFieldAction() {}
    override fun onConfigurationChanged() {
        // Fonts are set only at creation, so each chip gets the regular font again here.
        chipViews.forEach { (_, view) -> TDFont.setFont(view, TDFonts.regularFont()) }
    }
}
