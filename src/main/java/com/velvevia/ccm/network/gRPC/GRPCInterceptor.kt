/*
 * Wraps each gRPC client call so that its request headers are logged with the x-request-uuid the
 * server sends back, and so that a call closing with an auth failure can be sent again after a
 * token refresh. The forwarding call records the total requested count and every sent message, and
 * start wraps the caller's listener. On close, that listener asks shouldRetryAfterRefresh whether
 * to rebuild the call on next with fresh JWT credentials and replay the recorded traffic.
 * activeCall tracks whichever underlying call is current, so that cancel reaches it.
 */
package com.velvevia.ccm.network.gRPC

import com.velvevia.ccm.core.Runtime
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.ForwardingClientCallListener
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status

class GRPCInterceptor : ClientInterceptor {
    /**
     * One per interceptor, not per call. Every call through this interceptor overwrites it; each
     * call logs the uuid from its own response headers.
     */
    var lastResponseHeaders: Metadata? = null

    companion object {
        const val TAG = "GRPCInterceptor"
        const val REQUEST_UUID_HEADER = "x-request-uuid"
    }

    fun formatHeaders(headers: Metadata): String {
        // Matching ignores case, so the lowercase "authorization" key that gRPC stores is still
        // masked.
        val blackListKeys = listOf("Authorization") // Add any header keys that should be redacted
        val headerString = buildString {
            // Pairs are joined by ", ", with none after the last: keys a and b with values 1 and 2
            // give "a: 1, b: 2"; get returns the last value stored under a key.
            for ((index, key) in headers.keys().withIndex()) {
                val metadataKey = Metadata.Key.of(key, Metadata.ASCII_STRING_MARSHALLER)
                append("$key: ")


                val shouldMaskValue = blackListKeys.any { it.equals(metadataKey.name(), ignoreCase = true) }

                if (shouldMaskValue) {
                    // A masked header logs only what getLast10CharactersOfString returns for its
                    // value, not the value itself.
                    var segment = RemoteLoggerUtils.getLast10CharactersOfString(headers.get(metadataKey))
                    append(segment)
                } else {
                    append(headers.get(metadataKey))
                }



                if (index != headers.keys().size - 1) {
                    append(", ")
                }
            }
        }
        return headerString
    }

    /**
     * Headers "a: 1", uuid "u1" and method "svc/Call" give "• RPC: svc/Call \n• Request Headers:
     * [a: 1, x-request-uuid: u1]"; a null uuid prints as "null".
     */
    fun formatRpcLog(requestHeaders: String?, requestUuid: String?, rpcMethod: String): String {
        return buildString {
            append("• RPC: $rpcMethod \n")
            append("• Request Headers: [$requestHeaders, x-request-uuid: $requestUuid]")
        }
    }
    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel
    ): ClientCall<ReqT, RespT> {
        val call = next.newCall(method, callOptions)
        // Wrap the original call in a ForwardingClientCall
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {
            var activeCall: ClientCall<ReqT, RespT>? = null
            // Summed over all request() calls, so a retry can ask for the same total in one call.
            var requested = 0
            // Keeps every outgoing message for the life of the call, so that a retry can resend
            // them in order.
            val sentMessages = mutableListOf<ReqT>()

            override fun request(numMessages: Int) {
                requested += numMessages
                super.request(numMessages)
            }

            override fun sendMessage(message: ReqT) {
                sentMessages.add(message)
                super.sendMessage(message)
            }
            override fun start(
                responseListener: ClientCall.Listener<RespT>,
                headers: Metadata
            ) {
                // Before start this is null and cancel does nothing; from here on, cancel reaches
                // the first call.
                activeCall = delegate()
                delegate().start(object : ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT>(responseListener) {
                    var responseHeaders: Metadata? = null

                    override fun onHeaders(headers: Metadata) {
                        super.onHeaders(headers)
                        // The shared field outlives the call, while the per-call copy is what this
                        // call's logs read.
                        lastResponseHeaders = headers
                        responseHeaders = headers
                    }

                    override fun onMessage(message: RespT) {
                        // Logs once per received message, so a streaming response logs several
                        // times; headers here means the request metadata given to start.
                        super.onMessage(message)
                        // Log the request headers with the request uuid from the response headers
                        val uuid = responseHeaders?.get(Metadata.Key.of(REQUEST_UUID_HEADER, Metadata.ASCII_STRING_MARSHALLER))
                        val requestHeadersString = formatHeaders(headers)
                        val rpcLog = formatRpcLog(requestHeadersString, uuid, method.fullMethodName)
                        Logger.networkSuccess(TAG, rpcLog)
                    }

                    override fun onClose(status: Status, trailers: Metadata) {
                        Logger.d("network_debug", "grpc onClose, status = $status, method = ${method.fullMethodName}")
                        val credentials = callOptions.credentials as? JWTCallCredentials
                        // May block this callback while the token is refreshed or the access-token
                        // lock is awaited; true only for UNAUTHENTICATED, or INTERNAL with an
                        // expired token, once the stored access token differs from this call's
                        // jwt.
                        if (status.shouldRetryAfterRefresh(credentials?.jwt)) {
                            Logger.d(
                                "network_debug",
                                "grpc retry = true, method = ${method.fullMethodName}"
                            )
                            // The retry reuses the caller's original listener, not this wrapper,
                            // so a second failure closes normally and is never retried again.
                            // super.onClose is skipped here, so the caller never sees the first
                            // failure.
                            // The retry carries the refreshed token; callOptions still hold the
                            // one this call was sent with.
                            val retryOptions = credentials?.let {
                                // Only calls sent with JWTCallCredentials get fresh credentials;
                                // any other call retries with its original options.
                                callOptions.withCallCredentials(JWTCallCredentials.getVelveviaUserCredentials())
                            } ?: callOptions
                            // Replacing activeCall sends a later cancel to the retried call rather
                            // than the closed one.
                            activeCall = next.newCall(method, retryOptions)
                            activeCall?.start(delegate(), headers)
                            // Replays the requested count and the sent messages on the new call,
                            // then half-closes.
                            activeCall?.request(requested)
                            sentMessages.forEach { activeCall?.sendMessage(it) }
                            activeCall?.halfClose()
                        } else {
                            // The caller sees the close before the failure is logged; an OK close
                            // logs nothing here.
                            super.onClose(status, trailers)
                            if (!status.isOk) {
                                Logger.d(
                                    "network_debug",
                                    "grpc retry = false, method = ${method.fullMethodName}"
                                )
                                val uuid = responseHeaders?.get(Metadata.Key.of(REQUEST_UUID_HEADER, Metadata.ASCII_STRING_MARSHALLER))
                                val requestHeadersString = formatHeaders(headers)
                                val rpcLog = formatRpcLog(requestHeadersString, uuid, method.fullMethodName)
                                // The failure log adds the close status and the current network
                                // state to the usual request log.
                                Logger.networkFailure(TAG, rpcLog + "\n• Error Bundle: $status" + "\n• Network Connection ${Runtime.INSTANCE.networkState}")
                            }
                        }
                    }
                }, headers)
            }

            override fun cancel(message: String?, cause: Throwable?) {
                activeCall?.cancel(message, cause)
            }
        }
    }
}
