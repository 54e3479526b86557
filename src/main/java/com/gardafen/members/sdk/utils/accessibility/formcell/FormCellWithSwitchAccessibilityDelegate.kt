/*
 * Presents a form cell with a TDSwitch to TalkBack. The node is given the Button class name, the
 * role is spoken as "switch", and the state comes from the switch's isChecked.
 */
package com.gardafen.members.sdk.utils.accessibility.formcell

import android.annotation.SuppressLint
import android.widget.Button
import android.widget.TextView
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.FormCellWithSwitch
import com.gardafen.members.sdk.views.TDSwitch
import kotlin.reflect.KClass

@SuppressLint("UseSwitchCompatOrMaterialCode")
class FormCellWithSwitchAccessibilityDelegate(
    view: FormCellWithSwitch,
    field: Field?,
    label: TextView,
    private val tdSwitch: TDSwitch
) : FormCellBaseAccessibilityDelegate<FormCellWithSwitch>(view, field, label) {

    private val buttonClass = Button::class

    /**
     * Evaluated on each call, so the description reflects whether the switch is checked at that
     * moment.
     */
    override fun getLocalizedDescription() = if (tdSwitch.isChecked) {
        localized("selected")
    } else {
        localized("not selected")
    }

    override val clazz: KClass<*>
        get() = buttonClass

    override fun getLocalizedRoleName() = localized("switch")
}
