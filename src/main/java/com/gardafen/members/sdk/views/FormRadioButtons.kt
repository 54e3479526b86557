/*
 * A radio-button group built on the checkbox container, with options shown as CheckBoxFieldButton
 * views in radio mode. Selecting a button sends an "onItemSelect" action event for that option
 * through the controller and unchecks every other checked button. The parent class then handles
 * the selection, and the optional listener is notified last. The name and value are read back by
 * finding the first checked option.
 */
package com.gardafen.members.sdk.views

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.FieldOption
import com.gardafen.members.sdk.data.field.FieldActionEvent
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.extensions.actionEventStates

class FormRadioButtons(activity: MainActivity, controller: IFieldControllerActions, field: Field) : FormCheckboxContainer(activity, field, controller) {

    private var selectionListener: RadioSelectionChangeListener? = null

    /**
     * Options whose view is not a CheckBoxFieldButton are skipped; if none is checked the result
     * is null.
     */
    private val selectedFieldOption: FieldOption?
        get() = this.field.options.firstOrNull { (it.view as? CheckBoxFieldButton)?.isChecked() == true }

    val selectedFieldName: String?
        get() = selectedFieldOption?.name

    /**
     * Valid only when a checked option exists and its value is non-null.
     */
    override fun isValid(): Boolean = fieldValue != null

    /**
     * If button is null, no event is sent and every checked button is cleared.
     */
    override fun didSelectCheckbox(button: CheckBoxFieldButton?) {
        field.options.forEach {
            val view = it.view

            if (view is CheckBoxFieldButton) {
                if (view == button) {
                    val actionEvent = FieldActionEvent("onItemSelect", it.name)
                    controller.handleActionEvent(actionEvent, field.actionEventStates)
                } else if (view.isChecked()) {
                    view.setChecked(false)
                }
            }
        }

        // The parent runs after the other buttons are cleared, and the listener runs last so it
        // sees the final selection.
        super.didSelectCheckbox(button)
        selectionListener?.onSelectionChanged()
    }

    fun setSelectionChangeListener(selectionChangeListener: RadioSelectionChangeListener) {
        this.selectionListener = selectionChangeListener
    }

    override val fieldValue: String?
        get() = selectedFieldOption?.value

    override val checkboxMode: CheckBoxFieldButton.Mode
        get() = CheckBoxFieldButton.Mode.MODE_RADIOBUTTON

    companion object {
        var TYPE = "formRadioButtons"

        fun create(context: MainActivity, root: ViewGroup, field: Field, position: Int, controllerActions: IFieldControllerActions): Boolean {
            val view = FormRadioButtons(context, controllerActions, field)
            UIFactory.Helpers.addToRootView(view, root, position)
            // Field layout params are applied only when the root is a ConstraintLayout.
            if (root is ConstraintLayout) {
                UIFactory.Helpers.applyFieldLayoutParams(context, field)
            }

            return true
        }
    }
}
