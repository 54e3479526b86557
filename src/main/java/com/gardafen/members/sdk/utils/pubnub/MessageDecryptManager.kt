/*
 * Decrypts an encrypted message by posting it to a server action and returning the result through
 * callbacks. decrypt builds the request parameters on the caller's thread under a lock. It sends
 * the request on a single background thread, then posts the outcome to the main thread. A
 * non-empty JSONObject goes to onSuccess and an Error goes to onError. Any other response calls
 * neither callback.
 */
package com.gardafen.members.sdk.utils.pubnub

import com.gardafen.members.sdk.utils.extensions.isNotEmpty
import android.os.Handler
import android.os.Looper
import android.util.Pair
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.api.GardafenAPI
import com.gardafen.members.sdk.api.URLRequest
import com.gardafen.members.sdk.data.Action
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * additionalRequestParams is invoked again on every decrypt call, so its entries can differ
 * between messages. The default supplies none.
 */
class MessageDecryptManager @JvmOverloads constructor(
    private val decryptAction: Action,
    private val urlRequest: URLRequest,
    private val additionalRequestParams: () -> Map<String, Any>? = { null }
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    // A single worker thread means requests are sent one at a time, in the order decrypt submitted
    // them.
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun decrypt(
        encryptedMessage: String,
        onSuccess: (JSONObject) -> Unit,
        onError: (com.gardafen.members.sdk.api.Error) -> Unit
    ) {
        // Built on the caller's thread. The map is a copy of urlRequest's own params, which keep
        // entries from earlier calls unless overwritten.
        val params = buildRequestParams(encryptedMessage)

        executor.execute {
            val response: Pair<Boolean, *> = sendDecryptRequest(params)

            mainHandler.post {
                if (isSuccessfulResponse(response)) {
                    onSuccess(response.second as JSONObject)
                } else if (response.second is com.gardafen.members.sdk.api.Error) {
                    onError(response.second as com.gardafen.members.sdk.api.Error)
                }
            }
        }
    }

    // Synchronized because it mutates the shared urlRequest.params map. Returning a copy gives the
    // background request a snapshot that later calls cannot change.
    @Synchronized
    private fun buildRequestParams(encryptMessage: String): HashMap<String, Any> {
        urlRequest.params[ENCRYPT_MESSAGE_KEY] = encryptMessage

        if (ApiInstance.currentUser != null) {
            urlRequest.params[LOGGED_IN_MEMBER_ID_KEY] = ApiInstance.currentUser.memberID
        }

        additionalRequestParams()?.let(urlRequest.params::putAll)

        decryptAction.data?.let {
            urlRequest.populateParams(it)
        }

        return HashMap(urlRequest.params)
    }

    private fun sendDecryptRequest(params: HashMap<String, Any>) : Pair<Boolean, *> {
        return ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, decryptAction.value, params, false)
    }

    private fun isSuccessfulResponse(response: Pair<Boolean, *>) : Boolean {
        // All three checks must pass. For example, a true flag with an empty JSONObject fails
        // here, is not an Error either, and so is dropped without any callback.
        return response.first as Boolean && response.second is JSONObject && (response.second as JSONObject).isNotEmpty()
    }

    companion object {
        @Deprecated("Use value provided by sdk core")
        const val ENCRYPT_MESSAGE_KEY = "encrypt_message"

        @Deprecated("Use value provided by sdk core")
        const val LOGGED_IN_MEMBER_ID_KEY = "logged_in_member_id"
    }
}
