/*
 * Gives any gRPC stub the per-call setup the app needs and wraps a suspending call so that it
 * returns a result instead of throwing. Callers first read buildCallOptions on a stub, which
 * returns a new stub with user credentials, an app-info header, an Accept-Language header and the
 * shared interceptor. They then make the request inside safeApiCall, which runs it on a dispatcher
 * and returns Success or Error.
 */
@file:JvmName("GrpcStubExtensionKt")

package com.velvevia.ccm.network.gRPC

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.extensions.getVersionCode
import com.velvevia.ccm.extensions.getVersionName
import com.velvevia.ccm.utils.SystemUtils
import io.grpc.Metadata
import io.grpc.stub.AbstractStub
import io.grpc.stub.MetadataUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

const val GRPC_APP_INFO_HEADER_KEY = "app-info"

/**
 * Created once, on first use, and shared by every stub that getBuildCallOptions returns.
 */
val interceptor: GRPCInterceptor by lazy { GRPCInterceptor() }

/** Property form of [getBuildCallOptions], as most repositories read it. */
internal val <T : AbstractStub<T>> AbstractStub<T>.buildCallOptions: T
    @JvmName("buildCallOptions") get() = getBuildCallOptions()

@JvmSynthetic
internal fun <T : AbstractStub<T>> AbstractStub<T>.getBuildCallOptions(): T {
    val appContext = ChronicCare.appContext
    // Credentials are set on the stub first, then the headers, then the shared interceptor
    // (the last interceptor runs first).
    return this.withCallCredentials(JWTCallCredentials.getVelveviaUserCredentials()).withInterceptors(
        MetadataUtils.newAttachHeadersInterceptor(Metadata().apply {
            this.put(
                Metadata.Key.of(
                    GRPC_APP_INFO_HEADER_KEY,
                    Metadata.ASCII_STRING_MARSHALLER
                ),
                buildString {
                    // This prefix is added only when Runtime.INSTANCE.isOneApp, and its trailing space
                    // separates it from the app identifier.
                    if (Runtime.INSTANCE.isOneApp) this.append("CCM SDK/0.6.1+1 ")
                    // The header value is the optional prefix, then the user_agent_value format
                    // filled with the identifier string, then "/name+code". For example, if the
                    // formatted text is "X", the version name is "2.3" and the code is 45, the
                    // value is "X/2.3+45".
                    this.append(
                        String.format(
                            appContext.getString(R.string.user_agent_value),
                            appContext.getString(R.string.user_agent_value_identifier)
                        )
                    )
                    this.append("/").append(appContext.getVersionName()).append("+").append(appContext.getVersionCode())
                }
            )
            // Both headers are added to every call made through the returned stub.
            this.put(Metadata.Key.of("Accept-Language", Metadata.ASCII_STRING_MARSHALLER), SystemUtils.getLanguageTag())
        }),
        interceptor
    )
}

@JvmSynthetic
internal suspend inline fun <T : Any?, S : AbstractStub<S>> AbstractStub<S>.safeApiCall(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    crossinline b: suspend () -> T
): GrpcResponseResult<T> {
    // Any Throwable from the call, not just gRPC errors, is caught and returned as Error, so the
    // caller checks the result instead of catching exceptions.
    return withContext(dispatcher) {
        try {
            GrpcResponseResult.Success(b())
        } catch (throwable: Throwable) {
            GrpcResponseResult.Error(throwable)
        }
    }
}
