/*
 * Shows a care team member's profile and prepares its pushAlert actions. setupScreenWithData
 * copies this screen's request params, except "value", into each pushAlert field's action data,
 * then fills the {{provider_name}} placeholder in message_text. After an action succeeds, the
 * first CareTeamMembersListController on the navigation stack removes the row last clicked in it.
 */
package com.gardafen.members.sdk.controllers

import com.gardafen.members.sdk.api.URLResponse
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Screen

class CareTeamProfileDetailController : DetailViewController() {

    @Override
    override fun actionSuccessCompletion(responseHandler: URLResponse) {
        super.actionSuccessCompletion(responseHandler)

        navigationController.controllers.forEach {
            if (it is CareTeamMembersListController) {
                // The return leaves the whole function, so only the first list controller found is
                // changed.
                it.removeProfile(it.lastClickedRow.rowData.rowIndex)
                return
            }
        }
    }

    override fun setupScreenWithData(screen: Screen) {
        super.setupScreenWithData(screen)

        val fields = screen.fields
        val startSessionFields = arrayListOf<Field>()
        for (field in fields) {
            // A field or action that is null gives a null type, which never equals the pushAlert
            // type, so that field is skipped.
            if (field?.action?.type.equals(PUSH_ALERT_TYPE))
                startSessionFields.add(field)
        }

        for (startSessionField in startSessionFields) {
            val data = startSessionField.action.data
            for (entry in this.urlRequest.params.entries) {
                // Every request param except "value" overwrites any entry with the same key in the
                // action data.
                if (entry.key != "value")
                    data.put(entry.key, entry.value)
            }

            val messageText = data.optString(MESSAGE_TEXT_KEY)
            val providerName = data.optString(PROVIDER_NAME_KEY)
            // The placeholder is replaced only when both values are non-blank; for example,
            // "Message {{provider_name}}" with provider_name "Provider A" becomes "Message
            // Provider A".
            if (!messageText.isNullOrBlank() && !providerName.isNullOrBlank())
                data.put(MESSAGE_TEXT_KEY, messageText.replace("{{provider_name}}", providerName))
        }
    }

    companion object {
        const val NAME = "CareTeamProfileDetailController"
        private const val PUSH_ALERT_TYPE = "pushAlert"
        private const val MESSAGE_TEXT_KEY = "message_text"
        private const val PROVIDER_NAME_KEY = "provider_name"
    }
}
