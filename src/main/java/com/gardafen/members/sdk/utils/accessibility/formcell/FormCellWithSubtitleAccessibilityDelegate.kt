/*
 * Presents a form cell with a subtitle to TalkBack as a Button. Callers can turn off the action
 * hint, or add the currently chosen option as a second line of the title.
 */
package com.gardafen.members.sdk.utils.accessibility.formcell

import android.annotation.SuppressLint
import android.widget.Button
import android.widget.TextView
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.FormCellWithSubtitle
import kotlin.reflect.KClass

@SuppressLint("UseSwitchCompatOrMaterialCode")
class FormCellWithSubtitleAccessibilityDelegate(
    view: FormCellWithSubtitle,
    private val subtitleField: Field?,
    label: TextView,
    var shouldAnnounceActionDescription: Boolean = true
) : FormCellBaseAccessibilityDelegate<FormCellWithSubtitle>(view, subtitleField, label) {

    /**
     * Set by callers, and null leaves the second line of the title empty.
     */
    var currentOption: String? = null

    private val buttonClass = Button::class

    /**
     * False suppresses the hint by returning null.
     */
    override fun getLocalizedRoleActionDescription() = if (shouldAnnounceActionDescription) {
        super.getLocalizedRoleActionDescription()
    } else {
        null
    }

    override fun getTitlePrefix(): String {
        val subtitle = subtitleField?.run {
            // The subtitle field's text is spoken only when that field has a non-blank
            // accessibility label; otherwise this part is empty.
            text.takeIf { accessibilityLabel.isNullOrBlank().not() }.orEmpty()
        }.orEmpty()
        val titlePrefix = super.getTitlePrefix()
        // Example: accessibility label "Plan", text "Monthly", currentOption "Gold" gives "Plan
        // Monthly\nGold", since the base prefix is then that label. With a blank label the result
        // is the label text, a space and a newline.
        return "$titlePrefix $subtitle\n${currentOption.orEmpty()}"
    }

    override val clazz: KClass<*>
        get() = buttonClass
}
