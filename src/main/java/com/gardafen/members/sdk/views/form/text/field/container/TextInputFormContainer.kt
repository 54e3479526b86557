/*
 * Combines the editable text and progress container contracts, adding nothing else.
 */
package com.gardafen.members.sdk.views.form.text.field.container

interface TextInputFormContainer : EditableTextFormContainer, ProgressFormContainer
