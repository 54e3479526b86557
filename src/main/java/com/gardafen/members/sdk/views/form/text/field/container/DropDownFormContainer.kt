package com.gardafen.members.sdk.views.form.text.field.container

import android.view.View
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.views.DropDownSelectedListener
import com.gardafen.members.sdk.views.PulseFullWidthSpinner

/**
 * Describes a container that presents a selectable list, with listeners for selection and spinner
 * events and operations to close it, select by index, or refresh from a FieldProperty.
 */
interface DropDownFormContainer : FormContainer, ProgressFormContainer {
    var dropDownSelectedListener: DropDownSelectedListener?
    var spinnerEventListener: PulseFullWidthSpinner.OnSpinnerEventsListener?

    val downArrow: View

    val dropDown: View

    fun closeDropDown()

    fun setDropdownSelection(selection: Int)

    fun updateDropDown(property: FieldProperty)

    /**
     * Also used by non-drop-down containers. The calendar picker calls onItemChanged whenever its
     * text is set.
     */
    interface ItemChangedListener {
        fun onItemChanged()
    }
}
