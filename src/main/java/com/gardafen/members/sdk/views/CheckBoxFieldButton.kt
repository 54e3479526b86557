package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.data.FieldOption
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.utils.extensions.setTypography

/**
 * One option of a [FormCheckboxContainer]: a check box, or a radio button for [FormRadioButtons].
 * The checked state is kept in [FieldOption.selected].
 */
@SuppressLint("ViewConstructor")
class CheckBoxFieldButton private constructor(
    val container: FormCheckboxContainer,
    val activity: MainActivity,
    val controller: IFieldControllerActions,
    val fieldOption: FieldOption,
    val mode: Mode,
    val index: Int
) : AppCompatCheckBox(activity) {

    enum class Mode {
        MODE_CHECKBOX,
        MODE_RADIOBUTTON
    }

    private val checkedChangeListeners = mutableListOf<CompoundButton.OnCheckedChangeListener>()

    var isErrorShowing: Boolean = false
        private set

    init {
        id = generateViewId()
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val padding = resources.getDimensionPixelSize(R.dimen.gardafen_checkbox_field_padding)
        setPadding(resources.getDimensionPixelSize(R.dimen.gardafen_checkbox_text_padding), padding, 0, padding)
        if (mode == Mode.MODE_RADIOBUTTON) {
            setButtonDrawable(android.R.drawable.btn_radio)
        }
        isChecked = fieldOption.selected
        applyTint()
        super.setOnCheckedChangeListener { button, checked ->
            fieldOption.selected = checked
            if (checked) {
                container.didSelectCheckbox(this)
            }
            checkedChangeListeners.toList().forEach { it.onCheckedChanged(button, checked) }
        }
    }

    /**
     * A radio button is not unchecked by tapping it again; another option's selection unchecks it.
     */
    override fun toggle() {
        if (mode == Mode.MODE_RADIOBUTTON && isChecked) {
            return
        }
        super.toggle()
    }

    fun addCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        checkedChangeListeners.add(listener)
    }

    /**
     * Sets the option's text, with its description on a second line when there is one.
     */
    fun setLabels() {
        text = if (fieldOption.description.isNullOrEmpty()) {
            fieldOption.text
        } else {
            fieldOption.text + "\n" + fieldOption.description
        }
        setTextColor(TEXT_COLOR)
        setTypography(Typography.Input.DEFAULT)
    }

    /**
     * An option is valid once it is checked.
     */
    fun isValid(): Boolean = isChecked

    fun setErrorStatus(errorStatus: Boolean) {
        isErrorShowing = errorStatus
        applyTint()
    }

    fun onConfigurationChanged() {
        setTypography(Typography.Input.DEFAULT)
    }

    private fun applyTint() {
        val color = if (isErrorShowing) ERROR_COLOR else TEXT_COLOR
        CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(color))
    }

    companion object {
        private const val TEXT_COLOR = 0xFF565757.toInt()
        private const val ERROR_COLOR = 0xFFC9311A.toInt()

        @JvmStatic
        fun create(
            container: FormCheckboxContainer,
            activity: MainActivity,
            controller: IFieldControllerActions,
            fieldOption: FieldOption,
            mode: Mode,
            index: Int
        ): CheckBoxFieldButton = CheckBoxFieldButton(container, activity, controller, fieldOption, mode, index)
    }
}
