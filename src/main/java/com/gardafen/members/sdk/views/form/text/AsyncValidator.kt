package com.gardafen.members.sdk.views.form.text

import android.os.Handler
import android.os.Looper
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.api.GardafenAPI
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.Misc
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import com.gardafen.members.sdk.utils.extensions.localized

class AsyncValidator (
    private val tdField: Field,
    private val controller: BaseViewController?,
    private val onPreValidation: (requestId: Long, value: String?) -> Unit,
    private val onFailedToValidate: (requestId: Long, error: String?) -> Unit,
    private val onValidationSuccess: (requestId: Long, error: String?) -> Unit,
    private val onValidationError: (requestId: Long, error: String?) -> Unit
) {
    private var requestCounter: Long = 0
    private var asyncError: String? = null
    private val handler = Handler(Looper.getMainLooper())
    private var lastValidatedValue = ""
    val asyncValidationError: String?
        get() = asyncError

    /**
     * handleAsyncCheck(String): Will check this field when it changes to see if it needs to be validated.
     * Right now, that basically means it has a param with
     * TDFieldOptionAsyncValidation - for the server to validate this field
     * If it does, let's validate it after a delay.
     * This resets the timer.
     */
    fun handleAsyncCheck(fieldValue: String?) {
        if (tdField.params?.contains("TDFieldOptionAsyncValidation") == true) {
            // Clearing this lets a value that was already validated be sent again after the user
            // edits back to it.
            lastValidatedValue = "" // reset the last validated value
            if (fieldValue != null && fieldValue.isNotEmpty()) {
                // Each change cancels the pending check, so validation runs only 750 ms after
                // typing stops. An empty value just cancels.
                handler.removeCallbacksAndMessages(null)
                validateFieldIfNeededWithDelay(fieldValue)
            }else handler.removeCallbacksAndMessages(null)
        }
    }

    // Calls the web check
    fun validateFieldAsync(value: String) {
        requestCounter += 1
        // New request id, let's track it. so we always grab the latest request that we made
        val currentId = requestCounter
        onPreValidation(currentId, value)
        lastValidatedValue = value
        // The pool has at most one worker, so requests run one at a time in order. The worker
        // exits after 3 seconds idle.
        getExecutor().execute {
            val params = HashMap<String, Any?>()
            params["field_name"] = tdField.name
            params["value"] = value
            params["type"] = tdField.type
            tdField.screen?.let { params["screen_name"] = it.name }
            ApiInstance.currentUser?.let { params["logged_in_member_id"] = it.memberID }
            if (controller != null && controller.urlRequest.params.containsKey("member_id")) {
                params["member_id"] = controller.urlRequest.params["member_id"]
            }
            tdField.action?.data?.let { Misc.addEntriesFromJson(params, it) }
            // An action of type "url" supplies its own endpoint in place of the default one.
            val field = if (tdField.action != null && tdField.action.type == "url") tdField.action.value else "/field_validation"
            val response = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, field, params, false)
            val navigationController = controller?.navigationController
            // The response is dropped once another controller is on top of the navigation stack.
            if (navigationController != null && navigationController.topController != null && controller?.navigationController?.topController != controller) {
                return@execute
            }
            handler.post {
                // Ignore the response if the value changed or a newer request was made
                if (lastValidatedValue.isEmpty() || lastValidatedValue != value || requestCounter != currentId)
                    return@post
                // This is set on the main thread before the callbacks read it.
                asyncError = GardafenAPI.getResponseErrorString(response)
                // response.first is the success flag. On failure, any server error is replaced by
                // a generic localized message.
                if (response.first as Boolean)
                    if (asyncError != null) onValidationError(currentId, asyncError)
                    else onValidationSuccess(currentId, null)
                else {
                    asyncError = "Your request could not be completed. Please try again.".localized()
                    onFailedToValidate(currentId, asyncError)
                }
            }
        }
    }

    // Calls validateFieldAsync only when the value changes
    fun validateFieldIfNeeded(fieldValue: String?) {
        // A value equal to the last one sent is not revalidated.
        if (fieldValue != null && fieldValue.isNotEmpty() && lastValidatedValue != fieldValue) validateFieldAsync(fieldValue)
    }

    // Validates a field if it should, after a delay.
    fun validateFieldIfNeededWithDelay(fieldValue: String?, delay: Long = 750L) {
        handler.postDelayed({
            validateFieldIfNeeded(fieldValue)
        }, delay)
    }

    companion object {
        // This makes it so we create the executor the first time that we need it. Not before.
        private val EXECUTOR_LAZY = lazy { ThreadPoolExecutor(0, 1, 3, TimeUnit.SECONDS, LinkedBlockingQueue()) }
        private fun getExecutor(): ExecutorService = EXECUTOR_LAZY.value
    }
}
