/*
 * Lets the user pick a customer-service category from radio buttons and passes the choice to a
 * message room controller. The confirm button stays disabled until a category is selected. On
 * confirm, the first MessageRoomViewController in the parent stack, or else the main activity's
 * stack, receives the selected name. Base handling then runs, unless validation failed or no
 * categories field or selection was found.
 */
package com.gardafen.members.sdk.controllers

import androidx.compose.runtime.internal.StabilityInferred
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.views.CallToActionButton
import com.gardafen.members.sdk.views.FormRadioButtons
import com.gardafen.members.sdk.views.RadioSelectionChangeListener

@StabilityInferred(parameters = 0)
class CustomerServiceCategoryViewController : BaseViewController() {

	override fun handleAction(action: Action?, field: Field?) {
		if (field?.name == CONFIRM_BUTTON_KEY) {

			// validate action if necessary
			if (action?.needsValidation == true && !validateFieldCompletion(field)) {
				return
			}

			// notify the message room of the selected category
			val categories = fields[CATEGORIES_KEY] as? FormRadioButtons ?: return
			val categoryName = categories.selectedFieldName ?: return
			// The parent navigation controller's stack is preferred; the main activity's stack is
			// the fallback.
			val controllers = navigationController.parentNavController?.controllers
				?: mainAct.navigationController.controllers
			// With no message room found, nothing is notified, but base handling still runs.
			val messageRoomController = controllers.filterIsInstance<MessageRoomViewController>().firstOrNull()
			messageRoomController?.onCustomerServiceCategorySelected(categoryName)
		}
		super.handleAction(action, field)
	}

	override fun setupScreenWithData(screen: Screen?) {
		super.setupScreenWithData(screen)
		// If either field is missing, setup stops here and the button keeps its default state.
		val button = fields[CONFIRM_BUTTON_KEY] as? CallToActionButton ?: return
		val categories = fields[CATEGORIES_KEY] as? FormRadioButtons ?: return
		button.isEnabled = false
		// Each selection change recomputes whether confirm is allowed.
		categories.setSelectionChangeListener(object : RadioSelectionChangeListener {
			override fun onSelectionChanged() {
				button.isEnabled = categories.selectedFieldName != null
			}
		})
	}

	companion object {
		const val CATEGORIES_KEY = "categories"
		const val CONFIRM_BUTTON_KEY = "confirm_button"
		const val NAME = "CustomerServiceCategoryViewController"
	}

}
