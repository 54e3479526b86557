/*
 * Finishes an action whose JSON response came from a message room. It finds the message room
 * controller on the navigation stack, gives it the response to update its messages and handle any
 * fetch, then closes the modal screen unless the response asks it not to.
 */
package com.gardafen.members.sdk.action.completion

import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.controllers.MessageRoomViewController
import com.gardafen.members.sdk.utils.extensions.CollectionUtils
import com.gardafen.members.sdk.utils.vchelper.IVCDataProvider
import org.json.JSONObject

internal class MessageRoomActionCompletionHandler(
    private val responseJSON: JSONObject,
    private val vcDataProvider: IVCDataProvider
) : IActionCompletionHandler {
    companion object {
        const val CLOSE_MODAL_KEY = "close_modal"
    }

    private val mainActivity: MainActivity
        get() = this.vcDataProvider.mainAct

    override fun handleActionCompletion(): Boolean {
        val messageRoomViewController = CollectionUtils.findInstanceOrNull(
            mainActivity.navigationController.controllers,
            MessageRoomViewController::class.java
        )

        // Returns false when no message room controller is on the stack, so nothing runs;
        // otherwise returns whether the modal was closed.
        return messageRoomViewController?.let {
            it.updateMessagesState(this.responseJSON)
            it.handleFetchAction(this.responseJSON)
            // A missing close_modal key counts as true.
            val closeModal = this.responseJSON.optBoolean(CLOSE_MODAL_KEY, true)
            if (closeModal) {
                mainActivity.navigationController.hideModalScreen()
            }
            closeModal
        }   ?: false
    }
}
