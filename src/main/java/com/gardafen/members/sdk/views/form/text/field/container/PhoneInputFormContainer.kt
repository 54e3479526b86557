/*
 * A form container that exposes the selected country option, or null.
 */
package com.gardafen.members.sdk.views.form.text.field.container

import com.gardafen.members.sdk.data.FieldOption

interface PhoneInputFormContainer : FormContainer {
    val selectedCountry: FieldOption?
}
