/*
 * Keeps the Dexcom link state for the app and drives the authorization handshake with the backend
 * over gRPC. The connect state is stored as an enum name in the app settings, and
 * connectStateLiveData re-reads it whenever it changes, so setConnextState is the only write path.
 * The auth state for the current attempt lives only in memory. sendAuthCode validates the redirect
 * Uri before it asks for a token, while fetchConnectState polls the current authorization status.
 */
package com.velvevia.ccm.repository

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.network.gRPC.VelveviaChannelHandler
import com.velvevia.ccm.network.gRPC.buildCallOptions
import com.velvevia.ccm.repository.DexcomRepository.DexcomAuthState.DECLINED
import com.velvevia.ccm.repository.DexcomRepository.DexcomAuthState.ERROR
import com.velvevia.ccm.repository.DexcomRepository.DexcomAuthState.NETWORK_ERROR
import com.velvevia.ccm.repository.DexcomRepository.DexcomAuthState.PROCESSING
import com.velvevia.ccm.repository.DexcomRepository.DexcomConnectState.CONNECTED
import com.velvevia.ccm.repository.DexcomRepository.DexcomConnectState.NONE
import com.velvevia.ccm.repository.DexcomRepository.DexcomConnectState.NOT_CONNECTED
import com.velvevia.ccm.utils.stringLiveData
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.Authorization
import com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.Authorization.AuthorizationStatus
import com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.Authorization.AuthorizationStatus.Values.AUTHORIZED
import com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.Authorization.AuthorizationStatus.Values.NOT_AUTHORIZED
import com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.Authorization.CreateAccessTokenRequest
import com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.DexcomAuthorizationServiceGrpc
import io.grpc.Status
import io.grpc.StatusRuntimeException

object DexcomRepository {
    const val TAG: String = "DexcomRepository"

    const val ERROR_PARAM = "error"
    const val ACCESS_DENIED_PARAM = "access_denied"

    /**
     * The auth LiveData is created on first access through authStateLiveData and never persisted,
     * so it starts empty after each process start, unlike the connect state.
     */
    private val authStateLazy = lazy {
        MutableLiveData<DexcomAuthState>()
    }

    /**
     * Reads the string under the same key setConnextState writes and defaults to NONE's name.
     * valueOf throws if the stored string names no constant, and a null string maps to null.
     */
    val connectStateLiveData: LiveData<DexcomConnectState> =
        Runtime.INSTANCE.settings.stringLiveData("dexcom_connect_state", NONE.name, true).map { state ->
            state?.let {
                DexcomConnectState.valueOf(it)
            }
        } as LiveData<DexcomConnectState>

    val authStateLiveData: MutableLiveData<DexcomAuthState>
        get() = authStateLazy.value

    enum class DexcomAuthState {
        PROCESSING,
        DECLINED,
        ERROR,
        NETWORK_ERROR
    }

    /**
     * Asks the server for the user's authorization status and stores the matching connect state. A
     * null response or a failed call leaves the stored state unchanged, and a failure is only
     * logged.
     */
    fun fetchConnectState() {
        val request = Authorization.GetAuthorizationStatusRequest.newBuilder()
            .setName("user/liv/me/device_cgm/dexcom/authorization/status")
            .build()

        // With a direct executor, the callback runs on whichever thread completes the future,
        // which is why state changes go through postValue and settings apply.
        Futures.addCallback(dexcomFutureStub.getAuthorizationStatus(request),
            object : FutureCallback<AuthorizationStatus?> {
                override fun onSuccess(response: AuthorizationStatus?) {
                    response?.also {
                        // Example: AUTHORIZED stores CONNECTED, NOT_AUTHORIZED stores NONE, and
                        // any other status value stores NOT_CONNECTED.
                        when (it.status) {
                            NOT_AUTHORIZED -> setConnextState(NONE)
                            AUTHORIZED -> setConnextState(CONNECTED)
                            else -> setConnextState(NOT_CONNECTED)
                        }
                    }
                }

                override fun onFailure(t: Throwable) {
                    Logger.e(TAG, "fail to get connect state", t)
                }
            }, MoreExecutors.newDirectExecutorService())
    }

    /**
     * Handles the redirect Uri from the Dexcom sign-in. A null Uri becomes ERROR when online and
     * NETWORK_ERROR when offline. The query parameter error=access_denied becomes DECLINED, any
     * other error value becomes ERROR, and a missing code becomes ERROR. Only a present code leads
     * to a token request.
     */
    fun sendAuthCode(data: Uri?) {
        if (data == null) {
            if (Runtime.INSTANCE.isOnline()) setAuthState(
                ERROR
            ) else setAuthState(NETWORK_ERROR)
            return
        }
        // The error parameter is checked before the code, so a Uri carrying both ends in DECLINED
        // or ERROR and never sends a token request.
        val error: String? = data.getQueryParameter(ERROR_PARAM)
        if (error != null) {
            when (error) {
                ACCESS_DENIED_PARAM -> {
                    setAuthState(DECLINED)
                }
                else -> {
                    setAuthState(ERROR)
                }
            }
            return
        }
        val code: String? = data.getQueryParameter("code")
        if (code == null) {
            setAuthState(ERROR)
            return
        }
        // PROCESSING is posted before the call. A non-null token then marks the link CONNECTED
        // through the settings, and the auth state itself is not changed again.
        setAuthState(PROCESSING)
        val request = CreateAccessTokenRequest.newBuilder()
            .setName("user/liv/me/device_cgm/dexcom/authorization/authorize")
            .setAuthorizationCode(code)
            .build()

        Futures.addCallback(dexcomFutureStub.createAccessToken(request),
            object : FutureCallback<Authorization.AccessToken?> {
                override fun onSuccess(response: Authorization.AccessToken?) {
                    if (response == null) {
                        setAuthState(ERROR)
                    } else {
                        setConnextState(CONNECTED)
                    }
                }

                override fun onFailure(t: Throwable) {
                    // gRPC failures with code UNKNOWN, UNAUTHENTICATED, PERMISSION_DENIED or
                    // FAILED_PRECONDITION count as DECLINED. Others, such as UNAVAILABLE, and
                    // non-gRPC exceptions count as ERROR.
                    if (t is StatusRuntimeException) {
                        when (t.status?.code) {
                            Status.Code.UNKNOWN,
                            Status.Code.UNAUTHENTICATED,
                            Status.Code.PERMISSION_DENIED,
                            Status.Code.FAILED_PRECONDITION -> setAuthState(DECLINED)
                            else -> setAuthState(ERROR)
                        }
                    } else {
                        setAuthState(ERROR)
                    }
                }
            }, MoreExecutors.newDirectExecutorService())
    }

    /**
     * A new stub is built on every access, so it always uses the channel VelveviaChannelHandler
     * currently holds.
     */
    private val dexcomFutureStub: DexcomAuthorizationServiceGrpc.DexcomAuthorizationServiceFutureStub
        get() = DexcomAuthorizationServiceGrpc.newFutureStub(VelveviaChannelHandler.get().channel)
            .buildCallOptions

    /**
     * postValue can be called from any thread and delivers on the main thread. If several posts
     * arrive before delivery, only the last one is seen.
     */
    fun setAuthState(authState: DexcomAuthState) = authStateLiveData.postValue(authState)

    /**
     * apply writes the settings asynchronously. Observers of connectStateLiveData pick up the new
     * name from that key.
     */
    fun setConnextState(connectState: DexcomConnectState) {
        Runtime.INSTANCE.settings.edit()
            .putString("dexcom_connect_state", connectState.name)
            .apply()
    }

    enum class DexcomConnectState {
        CONNECTED,
        NOT_CONNECTED,
        NONE
    }
}
