/*
 * Presents a form cell with a check button to TalkBack as a checkbox, reading its state from the
 * button's selected flag.
 */
package com.gardafen.members.sdk.utils.accessibility.formcell

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.FormCellWithCheck
import kotlin.reflect.KClass

open class FormCellWithCheckAccessibilityDelegate(
    view: FormCellWithCheck,
    field: Field?,
    label: TextView,
    private val checkButton: View
) : FormCellBaseAccessibilityDelegate<FormCellWithCheck>(view, field, label) {

    /**
     * Returned through clazz, so the node is announced with the CheckBox class name.
     */
    private val checkboxClass: KClass<*> = CheckBox::class

    /**
     * Evaluated on each call, so the spoken state follows the check button's current isSelected
     * value.
     */
    override fun getLocalizedDescription() =
        if (checkButton.isSelected) {
            localized("selected")
        } else {
            localized("not selected")
        }

    override val clazz: KClass<*>
        get() = checkboxClass

    override fun getLocalizedRoleName() = localized("checkbox")
}
