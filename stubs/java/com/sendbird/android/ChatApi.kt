// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: the client's link to
// the chat service, which the back-end stand-in (stubs/server, rest/ChatRoutes) runs on this machine. Its address
// is the setting -Dstubs.chat.url (by default the stand-in server's REST port on this machine).
package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

internal object ChatApi {
    private val baseUrl: String
        get() = System.getProperty("stubs.chat.url", "http://127.0.0.1:8089/chat/v3")

    /** The session key of the open session, sent with every call. */
    @Volatile
    var sessionKey: String? = null

    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /** One call; a refused call or a network failure is a SendbirdException. */
    fun call(method: String, path: String, body: JSONObject? = null, key: String? = sessionKey): JSONObject {
        try {
            val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.connectTimeout = 5000
            connection.readTimeout = 10000
            key?.let { connection.setRequestProperty("Session-Key", it) }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val status = connection.responseCode
            val stream = if (status >= 400) connection.errorStream else connection.inputStream
            val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
            val json = if (text.isBlank()) JSONObject() else JSONObject(text)
            if (status >= 400) {
                val code = when (status) {
                    401 -> SendbirdException.ERR_INVALID_SESSION_KEY
                    404 -> SendbirdException.ERR_CHANNEL_NOT_FOUND
                    else -> SendbirdException.ERR_REQUEST_FAILED
                }
                throw SendbirdException(json.optString("error_description", "HTTP $status"), code)
            }
            return json
        } catch (e: IOException) {
            throw SendbirdException("Chat service unreachable: ${e.message}", SendbirdException.ERR_NETWORK)
        }
    }
}
