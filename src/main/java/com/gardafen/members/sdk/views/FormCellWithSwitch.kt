/*
 * A form cell that shows a field's title beside a switch and keeps the field's Y/N options in step
 * with that switch. Each change of the switch goes through SwitchCheckedListener, which marks the
 * option named "Y" or "N" as selected, writes that name into field.text, then forwards the event
 * to any listener set with setOnCheckedChangeListener. setFieldValue goes the other way, from an
 * option value to the switch, and fieldValue reads the matching option's value back. Outside
 * automated testing, a tap anywhere on the cell clicks the switch.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.accessibility.formcell.FormCellWithSwitchAccessibilityDelegate
import com.gardafen.members.sdk.views.form.text.utils.screenName
import com.gardafen.ui.NumberUtils
import android.view.View
import com.gardafen.members.sdk.utils.extensions.setTypography

@SuppressLint("ViewConstructor")
class FormCellWithSwitch(mainAct: MainActivity, field: Field) : FormCellBase(mainAct, field) {
    companion object {
        var TYPE = "cellWithSwitch"
        fun create(context: MainActivity, root: ViewGroup, field: Field, position: Int): Boolean {
            val formCell = FormCellWithSwitch(context, field)
            val helpers = UIFactory.Helpers

            helpers.addToRootView(formCell, root, position)

            // Field layout params are applied only when the cell was added to a ConstraintLayout;
            // other roots keep whatever addToRootView gave.
            if (root is ConstraintLayout) {
                helpers.applyFieldLayoutParams(context, field)
            }

            return true;
        }
    }

    val toggleSwitch: TDSwitch
    /**
     * Set only through setOnCheckedChangeListener; SwitchCheckedListener calls it after updating
     * the field, so the outside listener sees options and field.text already changed.
     */
    var checkedChangeListener: TDSwitch.OnCheckedChangeListener? = null
        private set

    init {
        setLayoutParams()
        addTitleLabel(0xFF565757.toInt())

        if (field.title.isNotEmpty()) {
            titleLabel.text = field.title
            setLabelFor(titleLabel.id)
        }

        toggleSwitch = TDSwitch(mainAct).apply {
            id = R.id.cell_check_switch
            isFocusable = false
        }

        titleLabel.apply {
            isFocusable = false
        }

        // Outside automated testing the switch is hidden from accessibility and the whole cell
        // forwards clicks to it; under automated testing the switch stays reachable and gets its
        // own content description below.
        if (!ApiInstance.isAutomatedTesting) {
            toggleSwitch.apply {
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            setLabelFor(toggleSwitch.id)
            setOnClickListener { view -> onSwitchCellClick(this, view) }
        }

        toggleSwitch.setOnCheckedChangeListener(SwitchCheckedListener(field, this))

        // On only when field.text equals the name or value of the option named "Y". For example, options
        // Y="1" and N="0" with text "1" give true. If nothing matches, the result is null and
        // becomes false below.
        val checked = field.options.map { option ->
            (option.value == field.text || option.name == field.text) && option.name == "Y"
        }.find { it }

        toggleSwitch.isChecked = checked ?: false

        // The title is placed left of the switch by id, which is why the switch's id is set when
        // it is built above.
        val titleParams = titleLabel.layoutParams as RelativeLayout.LayoutParams
        titleParams.addRule(RelativeLayout.LEFT_OF, toggleSwitch.id)
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)


        val toggleParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            addRule(RelativeLayout.CENTER_VERTICAL)
            marginEnd = NumberUtils.dpToPx(8)
        }

        toggleSwitch.layoutParams = toggleParams

        addView(toggleSwitch)

        addTopBorder()
        addBottomBorder()

        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

        ViewCompat.setAccessibilityDelegate(
            this,
            FormCellWithSwitchAccessibilityDelegate(this, field, titleLabel, toggleSwitch)
        )

        if (ApiInstance.isAutomatedTesting) {
            contentDescription = "_CellWithSwitch_${field.name}|${field.screenName()}"

            toggleSwitch.contentDescription = "_Switch_${field.name}|${field.screenName()}"
        }
    }

    fun removeBorders() {
        removeView(topBorder)
        removeView(bottomBorder)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        toggleSwitch.isEnabled = enabled
    }

    /**
     * Only a value equal to some option's value changes anything; an unmatched value leaves the
     * switch, the selections and field.text as they were.
     */
    override fun setFieldValue(value: Any?) {
        field.options.find {
            it.value == value
        }?.let {option ->
            val result = option.name == "Y"
            toggleSwitch.isChecked = result
            option.selected = result

            field.text = option.name
        }
    }

    /**
     * When checked this returns the value of the option named "Y", otherwise that of "N"; for
     * options Y="1" and N="0" an unchecked switch gives "0", and a missing option gives an empty
     * string.
     */
    override val fieldValue: String
        get() {
        return this.field.options.find {
            it.name == if (toggleSwitch.isChecked) "Y" else "N"
        }?.value ?: ""
    }

    override fun conditionalFieldAction() {
    }

    var isChecked: Boolean
        get() = toggleSwitch.isChecked
        set(value) {
            toggleSwitch.isChecked = value
        }

    fun setOnCheckedChangeListener(listener: TDSwitch.OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }

    override fun setTextSize() {
        titleLabel.setTypography(Typography.Input.STRONG)
    }

    /**
     * Each change selects only the option whose name matches the new state and clears all others,
     * so with options Y and N just one ends selected.
     */
    class SwitchCheckedListener(val field: Field, val cell: FormCellWithSwitch) : TDSwitch.OnCheckedChangeListener {
        override fun onCheckedChanged(view: TDSwitch, checked: Boolean) {
            val name = if (checked) "Y" else "N"
            for (option in field.options) {
                option.selected = option.name == name
            }
            field.text = name
            cell.checkedChangeListener?.onCheckedChanged(view, checked)
        }
    }
}

/**
 * Lets a tap on any part of the row toggle the switch.
 */
private fun onSwitchCellClick(cell: FormCellWithSwitch, view: View) {
    cell.toggleSwitch.performClick()
}
