package com.gardafen.members.sdk.views.form.text.field.container

/**
 * A multi-line text container with optional length limits.
 */
interface TextAreaFormContainer : EditableTextFormContainer {
    val minLen: Int?

    val maxLen: Int?
}
