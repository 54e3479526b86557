/*
 * Contract a screen controller offers to its form fields: the screen, a time zone and current
 * field values. It also covers accessibility focus, keyboard handling, action dispatch and URL
 * opening, plus the inherited field state interfaces.
 */
package com.gardafen.members.sdk.controllers

import android.view.KeyEvent
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.utils.field.IFieldActionEventStatesHandler
import com.gardafen.members.sdk.utils.field.IFieldStateHandler
import com.gardafen.members.sdk.views.FormTextFieldContainer
import java.util.HashMap

interface IFieldControllerActions : IFieldActionEventStatesHandler, IFieldStateHandler {
	val screen: Screen
	val timeZone: String
	val fieldValues: HashMap<String, Any>

	fun focusBestAccessibilityView()
	fun onFieldNextAction(formTextFieldContainer: FormTextFieldContainer)
	fun onFieldKeyEvent(formTextFieldContainer: FormTextFieldContainer, event: KeyEvent): Boolean

	fun handleAction(action: Action?, field: Field?)
	/**
	 * Overload whose flag is passed to allow an action that would otherwise be disallowed.
	 */
	fun handleAction(action: Action?, field: Field?, overrideDisallowedAction: Boolean)

	fun openUrl(url: String?)
	fun openUrl(url: String?, field: Field)
}
