/*
 * Wraps the user-authentication calls of a UserResource client (login, logout, MFA contact points
 * and challenge, token refresh, biometric settings, password reset, token revocation and
 * push-token registration) and turns each response into a small status enum. Every call goes
 * through safeApiCall, whose Success result holds the Retrofit Response and whose Error result
 * holds the thrown exception. Each method then branches on transport failure, on whether the
 * response is 2xx, and on specific codes such as 401, 403 and 429. Results are written into the
 * shared User.INSTANCE singleton (session, MFA token, contact-point and challenge data, biometric
 * info), so the MFA calls rely on state left by an earlier login. Outcomes go to analytics through
 * trackApiResponse and to remote logs through Logger, and analytics events carry only the last
 * five characters of any token.
 */
package com.velvevia.ccm.repository

import android.os.Build
import android.text.TextUtils

import androidx.annotation.VisibleForTesting
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper.EventAttributeValues
import com.velvevia.analytics.EventsHelper.EventAttributesNames
import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.analytics.EventsHelper.NonFatalEventNames
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.extensions.report
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.network.rest.ApiResources
import com.velvevia.ccm.network.rest.UserResource
import com.velvevia.ccm.user.FirebaseTokenRegisterRequest
import com.velvevia.ccm.user.MFAAuthErrorData
import com.velvevia.ccm.user.MFAChallengeRequest
import com.velvevia.ccm.user.ResetPasswordRequest
import com.velvevia.ccm.user.User
import com.velvevia.ccm.user.UserLoginRequest
import com.velvevia.ccm.user.UserLogoutRequest
import com.velvevia.ccm.user.UserRefreshTokenRequest
import com.velvevia.ccm.utils.SystemUtils
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLoggerUtils

import java.net.HttpURLConnection

import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Headers

import org.json.JSONObject

import retrofit2.Response

/**
 * The primary constructor takes no arguments, so the secondary constructors can delegate to it and
 * then replace the client.
 */
class UserAuthRepository() : BaseRepository() {

    /**
     * Defaults to the same client as the internal constructor's default and is replaced by the
     * secondary constructors.
     */
    private var resource: UserResource = ApiResources.getVelveviaUserClient(true)

    /**
     * Lets callers inject a UserResource. The primary constructor runs first, so the field
     * initializer builds the default client before this assignment overwrites it.
     */
    internal constructor(resource: UserResource = ApiResources.getVelveviaUserClient(true)) : this() {
        this.resource = resource
    }

    /**
     * Passes the flag to ApiResources.getVelveviaUserClient, where the other constructors always
     * pass true.
     */
    constructor(isDebugBuild: Boolean) : this() {
        resource = ApiResources.getVelveviaUserClient(isDebugBuild)
    }

    companion object {
        const val MAX_RETRIES = 5
        const val TAG = "UserAuthRepository"
        /**
         * Matched against SSL exception messages in isCertificateError, ignoring case.
         */
        const val CERT_PINNING_FAILURE_MESSAGE = "Certificate pinning failure"
        const val UNACCEPTABLE_CERTIFICATE_MESSAGE = "Unacceptable certificate"
        /**
         * Operation labels handed to RemoteLoggerUtils for login and refresh log messages.
         */
        const val LOGIN_OPERATION = "Login"
        const val REFRESH_TOKEN_OPERATION = "Refresh Token"
    }

    enum class LogoutStatus { LOGOUT_SUCCESS, LOGOUT_FAIL }
    /**
     * login returns LOGIN_SUCCESS, CERT_ERROR or LOGIN_ERROR itself. For non-2xx responses,
     * resolveLoginStatus picks MFA_ACTION_REQUIRED, LOGIN_ACCOUNT_LOCKED or LOGIN_ERROR.
     */
    enum class LoginStatus {
        LOGIN_IN_PROGRESS,
        LOGIN_SUCCESS,
        MFA_ACTION_REQUIRED,
        CERT_ERROR,
        LOGIN_ERROR,
        LOGIN_ACCOUNT_LOCKED,
        CREDENTIAL_VERIFICATION_REQUESTED
    }
    /**
     * MFA_FORBIDDEN is also returned for transport failures, and for error bodies that leave no
     * MFA error stored.
     */
    enum class MFAChallengeStatus { MFA_CHALLENGE_SUCCESS, MFA_CHALLENGE_UNAUTHORIZED, MFA_FORBIDDEN }
    enum class MFAStatus { MFA_CONTACT_SUCCESS, EMPTY_CONTACT, MFA_ERROR }
    enum class RefreshTokenStatus {
        REFRESH_TOKEN_SUCCESS,
        REFRESH_TOKEN_FAIL,
        REFRESH_TOKEN_UNAUTHORIZED,
        CERTIFICATE_PINNING_ERROR
    }
    enum class ResetPasswordStatus { STATUS_SUCCESS, STATUS_FAIL }
    enum class UserBioStatus { USER_BIO_SUPPORT, NO_BIO_INFO, NO_BIO_CHANGE }
    enum class RevokeAccessTokenStatus { REVOKE_SUCCESS, REVOKE_FAIL }

    /**
     * Use login method to process login.
     * That method send required data to analytics, save user info, check MFA status and return [LoginStatus].
     */
    suspend fun login(userLogin: UserLoginRequest, ssoToken: String? = null): LoginStatus {
        // Transport failures arrive as ResponseResult.Error. A Success may still hold a non-2xx
        // Response, which handleLoginResponse checks.
        val result = safeApiCall { resource.postUserLogin(userLogin) }

        if (result is ResponseResult.Success) {
            val status = handleLoginResponse(result.data, userLogin.oobCode, userLogin.userName)
            // The SSO token is handed on only after a full login success. MFA-required and failed
            // logins never pass it on.
            if (ssoToken != null && status == LoginStatus.LOGIN_SUCCESS) {
                verifyGardafenSSO(ssoToken)
            }

            return status
        }

        if (result is ResponseResult.Error) {
            // isCertificateError returns null when the exception has no message, and that case is
            // treated as not a certificate error.
            val isCertificateError = isCertificateError(result.exception) ?: false
            // Only the first line of the exception message is tracked and logged. For example,
            // "timeout" followed by a stack trace line becomes "timeout". A null message falls
            // back to the generic login error text.
            val errorMessage = result.exception.message?.lines()?.first()
                ?: EventAttributeValues.loginErrorMessage.attributeName
            trackApiResponse(
                EventNames.getLoginApiResponse,
                -1,
                isMfa = userLogin.oobCode != null,
                errorMessageOverride = errorMessage
            )

            Logger.networkFailure(
                TAG,
                RemoteLoggerUtils.getFailureMessage(
                    LOGIN_OPERATION,
                    -1,
                    errorMessage
                )
            )
            // A certificate failure gets an extra cert-pinning event and its own status. Every
            // other case reaches LOGIN_ERROR below.
            if (isCertificateError) {
                trackApiResponse(EventNames.certPinningFailed, -1, isMfa = userLogin.oobCode != null)
                return LoginStatus.CERT_ERROR
            }
        }

        return LoginStatus.LOGIN_ERROR
    }

    /**
     * Turns a completed login response into a LoginStatus. A 2xx response with a non-empty access
     * token saves the session. A 2xx response without one is an error. Non-2xx codes are resolved
     * from the error body by resolveLoginStatus.
     */
    suspend fun handleLoginResponse(
        response: Response<User.AuthJSONResponse>,
        oobToken: String?,
        userName: String?
    ): LoginStatus {
        val responseCode = response.code()
        val headers = response.headers()

        // Retrofit gives a null body for non-2xx responses, so these token values only matter on
        // the success path.
        val user = response.body()
        val accessToken = user?.accessToken
        val tokenType = user?.tokenType
        val refreshToken = user?.refreshToken
        val expiresIn = user?.expiresIn
        return if (response.isSuccessful) {
            // If a different email is stored, that user's data is wiped before the new session is
            // saved. A blank stored email skips the wipe. The comparison is exact, so a userName
            // differing only in case also clears the data.
            if (!TextUtils.isEmpty(User.INSTANCE.email) && userName != User.INSTANCE.email) {
                User.INSTANCE.clearUserData()
            }

            // The success log is written before the token check, so a 2xx response with an empty
            // access token is still logged as a network success.
            val payloadAsMap =
                buildTokenLogMap(tokenType, accessToken, refreshToken, expiresIn?.toInt())
            Logger.networkSuccess(TAG, RemoteLoggerUtils.getSuccessMessage(LOGIN_OPERATION, payloadAsMap))

            // Only a non-empty access token counts as success. The Runtime timestamp is updated
            // and the user is saved before the analytics event, which is sent instantly.
            return if (user?.accessToken.isNullOrEmpty().not()) {
                com.velvevia.ccm.core.Runtime.INSTANCE.updateLastRefreshTokenExtendedTime()
                User.INSTANCE.saveUserLogin(userName, user)
                trackApiResponse(
                    EventNames.getLoginApiResponse,
                    responseCode,
                    user,
                    oobToken != null,
                    response.headers(),
                    sendAnalyticsInstantly = true
                )
                LoginStatus.LOGIN_SUCCESS
            } else {
                LoginStatus.LOGIN_ERROR
            }
        } else {
            // Non-2xx codes are tracked with the generic login error text before the body is read.
            trackApiResponse(
                EventNames.getLoginApiResponse,
                responseCode,
                isMfa = oobToken != null,
                headers = headers,
                errorMessageOverride = EventAttributeValues.loginErrorMessage.attributeName
            )

            // The error body is read on the IO dispatcher. OkHttp's string() consumes the stream,
            // so it can be read only once, and this text then decides between MFA and plain error.
            val errorMessage = withContext(Dispatchers.IO) { response.errorBody()?.string() }
            Logger.networkFailure(
                TAG,
                RemoteLoggerUtils.getFailureMessage(
                    LOGIN_OPERATION,
                    responseCode,
                    errorMessage
                )
            )
             resolveLoginStatus(responseCode, errorMessage, oobToken)
        }
    }

    /**
     * Builds the payload for remote success logs. Tokens pass through getLast10CharactersOfString,
     * and null type or expiry values become the text "null" through the string templates.
     */
    fun buildTokenLogMap(
        tokenType: String?,
        accessToken: String?,
        refreshToken: String?,
        expiresIn: Int?
    ): ArrayMap<String, String> {
        return arrayMapOf(
            "Token Type" to "$tokenType",
            "Access Token" to RemoteLoggerUtils.getLast10CharactersOfString(accessToken),
            "Refresh Token" to RemoteLoggerUtils.getLast10CharactersOfString(refreshToken),
            "Expires In" to "$expiresIn"
        )
    }

    /**
     * Starts AccessCodeSender in a new IO scope and returns without waiting. Login's status never
     * depends on it, and an exception there does not reach the caller.
     */
    suspend fun verifyGardafenSSO(ssoToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            AccessCodeSender(ssoToken)
        }
    }

    /**
     * Use logout method to process logout.
     * That method optionally clears user data and returns [LogoutStatus].
     */
    suspend fun logout(clearUserData: Boolean = true): LogoutStatus {
        // Sends the stored Firebase token if there is one, otherwise an empty string, so the
        // server is still called when no push token exists.
        val result = safeApiCall {
            User.INSTANCE.firebaseToken?.let { resource.logoutUser(UserLogoutRequest(it)) }
                ?: resource.logoutUser(UserLogoutRequest(""))
        }

        return when (result) {
            is ResponseResult.Success -> {
                // Every completed response is tracked with its code and headers, whether it is 2xx
                // or not.
                trackApiResponse(
                    EventNames.getLogoutApiResponse,
                    result.data.code(),
                    headers = result.data.headers()
                )
                return if (result.data.isSuccessful) {
                    // Local data is cleared only after the server accepts the logout. A non-2xx
                    // response leaves it in place.
                    if (clearUserData) {
                        User.INSTANCE.clearUserData()
                    }
                    LogoutStatus.LOGOUT_SUCCESS
                } else {
                    LogoutStatus.LOGOUT_FAIL
                }
            }
            else ->  {
                // Transport failures are tracked with code -1 and the login error text.
                trackApiResponse(
                    EventNames.getLogoutApiResponse,
                    -1,
                    errorMessageOverride = EventAttributeValues.loginErrorMessage.attributeName
                )
                LogoutStatus.LOGOUT_FAIL
            }
        }
    }

    @VisibleForTesting
    suspend fun invalidTokenWrapper(clearUserData: Boolean = true): LogoutStatus {
        return withContext(Dispatchers.IO) {
            logout(clearUserData)
        }
    }

    /**
     * A call with no arguments resolves to this overload, because Kotlin prefers the candidate
     * that needs no default values. It always clears user data.
     */
    suspend fun invalidTokenWrapper(): LogoutStatus {
        return withContext(Dispatchers.IO) {
            logout(true)
        }
    }

    suspend fun loginMFA(): MFAStatus {
        // Uses the MFA token held in User.INSTANCE authData. On a 403 login with an MFA token,
        // parseMFAStatus passes the response to saveMFAToken before returning MFA_ACTION_REQUIRED.
        val result = safeApiCall { resource.getMFAContactPoints(User.INSTANCE.data.authData.mfaToken) }
        return when (result) {
            is ResponseResult.Success -> {
                val code = result.data.code()
                val mfaContactPointResponse = result.data.body()
                val headers = result.data.headers()

                if (result.data.isSuccessful) {
                    val jsonObj = JSONObject()
                    jsonObj.put(EventAttributesNames.code.attributeName, code)
                    addRequestId(jsonObj, headers)
                    AnalyticsHelper.trackEvent(EventNames.getMFAContactPointResponse.eventName, jsonObj)
                    // The body replaces any earlier contact-point data, even when it is null.
                    User.INSTANCE.data.mfaContactPointData = mfaContactPointResponse
                    // An empty or missing contact list is checked first. A list with entries but
                    // no preferred type gives MFA_ERROR.
                    return when {
                        mfaContactPointResponse?.contactTypes.isNullOrEmpty() -> MFAStatus.EMPTY_CONTACT
                        mfaContactPointResponse?.getPreferredContactType().isNullOrEmpty().not()
                            -> MFAStatus.MFA_CONTACT_SUCCESS
                        else -> MFAStatus.MFA_ERROR
                    }
                } else {
                    trackApiResponse(
                        EventNames.getMFAContactPointResponse,
                        code,
                        isMfa = true,
                        headers = headers,
                        errorMessageOverride = EventAttributeValues.mfaErrorMessage.attributeName
                    )
                    MFAStatus.MFA_ERROR
                }
            }
            else -> {
                trackApiResponse(
                    EventNames.getMFAContactPointResponse,
                    -1,
                    isMfa = true,
                    errorMessageOverride = EventAttributeValues.mfaErrorMessage.attributeName
                )
                // A transport failure clears the stored contact points. A non-2xx response leaves
                // them as they were.
                User.INSTANCE.data.mfaContactPointData = null
                MFAStatus.MFA_ERROR
            }
        }
    }

    suspend fun getMFAChallengeData(challengeType: String): MFAChallengeStatus {
        val result = safeApiCall {
            resource.getMFAChallengeData(MFAChallengeRequest(User.INSTANCE.data.authData.mfaToken, challengeType))
        }
        return when (result) {
            is ResponseResult.Success -> {
                val code = result.data.code()
                val mfaChallengeResponse = result.data.body()
                // errorBody is null for 2xx responses, so this holds text only on failure, where
                // setMFAError parses it.
                val errorBody = result.data.errorBody()?.string()
                val headers = result.data.headers()

                if (result.data.isSuccessful) {
                    val jsonObj = JSONObject()
                    jsonObj.put(EventAttributesNames.code.attributeName, code)
                    addRequestId(jsonObj, headers)
                    AnalyticsHelper.trackEvent(EventNames.getMFAChallengeDataResponse.eventName, jsonObj)
                    // The challenge body is stored as a side effect of returning success.
                    return MFAChallengeStatus.MFA_CHALLENGE_SUCCESS.also {
                        User.INSTANCE.data.mfaChallengeData = mfaChallengeResponse
                    }
                } else {
                    // A 403 calls clearAuthData and returns MFA_FORBIDDEN without parsing the
                    // body.
                    if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                        trackApiResponse(
                            EventNames.getMFAChallengeDataResponse,
                            code,
                            isMfa = true,
                            headers = headers,
                            errorMessageOverride = EventAttributeValues.mfaChallengeForbidden.attributeName
                        )
                        User.INSTANCE.clearAuthData()
                        return MFAChallengeStatus.MFA_FORBIDDEN
                    }

                    trackApiResponse(
                        EventNames.getMFAChallengeDataResponse,
                        code,
                        isMfa = true,
                        headers = headers,
                        errorMessageOverride = EventAttributeValues.mfaChallengeError.attributeName
                    )
                    // Other codes parse the body into the stored MFA error. A non-empty error
                    // gives MFA_CHALLENGE_UNAUTHORIZED, otherwise MFA_FORBIDDEN. If parsing fails,
                    // the previously stored error is left alone and still decides the result.
                    setMFAError(errorBody)
                    return if (User.INSTANCE.data.mfaAuthErrorData.mfaAuthError.isNullOrEmpty().not())
                        MFAChallengeStatus.MFA_CHALLENGE_UNAUTHORIZED
                    else MFAChallengeStatus.MFA_FORBIDDEN
                }
            }
            else -> {
                trackApiResponse(
                    EventNames.getMFAChallengeDataResponse,
                    -1,
                    isMfa = true,
                    errorMessageOverride = EventAttributeValues.mfaChallengeError.attributeName
                )
                // Transport failures are reported as a forbidden challenge.
                MFAChallengeStatus.MFA_FORBIDDEN
            }
        }
    }

    suspend fun refreshToken(): RefreshTokenStatus {
        // Sends the literal grant type together with the stored refresh token.
        val result = safeApiCall {
            resource.refreshToken(
                UserRefreshTokenRequest(
                    "refresh_token",
                    User.INSTANCE.refreshToken
                )
            )
        }

        return when (result) {
            is ResponseResult.Success -> {
                val responseCode = result.data.code()
                val headers = result.data.headers()

                val user = result.data.body()
                val accessToken = user?.accessToken
                val tokenType = user?.tokenType
                val refreshToken = user?.refreshToken
                val expiresIn = user?.expiresIn

                // Cases are checked in order: 2xx, then 401, then any other code.
                when {
                    result.data.isSuccessful -> {
                        val payloadAsMap =
                            buildTokenLogMap(tokenType, accessToken, refreshToken, expiresIn?.toInt())
                        Logger.networkSuccess(
                            TAG,
                            RemoteLoggerUtils.getSuccessMessage(REFRESH_TOKEN_OPERATION, payloadAsMap)
                        )
                        // Success needs a body with a non-empty access token. The session is saved
                        // again under the currently stored email.
                        return if (user != null && user.accessToken.isNullOrEmpty().not()) {
                            User.INSTANCE.saveUserLogin(User.INSTANCE.email, user)
                            trackApiResponse(
                                EventNames.getRefreshTokenApiResponse,
                                responseCode,
                                user,
                                headers = headers,
                                sendAnalyticsInstantly = true
                            )
                            RefreshTokenStatus.REFRESH_TOKEN_SUCCESS
                        } else {
                            // A 2xx response without an access token is reported as a non-fatal.
                            // The message joins the response-code label, the code and the
                            // access-token-null event name, and the refresh counts as failed.
                            Exception(
                                "${EventAttributeValues.responseCode.attributeName} $responseCode -- " +
                                    NonFatalEventNames.accessTokenNullEvent.nonFatalEventName
                            ).report()
                            RefreshTokenStatus.REFRESH_TOKEN_FAIL
                        }
                    }

                    // A 401 clears auth data and returns its own status. Other non-2xx codes keep
                    // the stored data.
                    responseCode == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        Logger.networkFailure(
                            TAG,
                            RemoteLoggerUtils.getFailureMessage(
                                REFRESH_TOKEN_OPERATION,
                                responseCode,
                                "REFRESH_TOKEN_UNAUTHORIZED"
                            )
                        )
                        trackApiResponse(
                            EventNames.getRefreshTokenApiResponse,
                            responseCode,
                            headers = headers,
                            errorMessageOverride = EventAttributeValues.unAuthorized.attributeName
                        )
                        User.INSTANCE.clearAuthData()
                        RefreshTokenStatus.REFRESH_TOKEN_UNAUTHORIZED
                    }

                    else -> {
                        Logger.networkFailure(
                            TAG,
                            RemoteLoggerUtils.getFailureMessage(
                                REFRESH_TOKEN_OPERATION,
                                responseCode,
                                "REFRESH_TOKEN_FAIL"
                            )
                        )
                        trackApiResponse(
                            EventNames.getRefreshTokenApiResponse,
                            responseCode,
                            headers = headers,
                            errorMessageOverride = EventAttributeValues.refreshApiError.attributeName
                        )

                        RefreshTokenStatus.REFRESH_TOKEN_FAIL
                    }
                }
            }

            else -> {
                // Relies on every non-Success result being a ResponseResult.Error; the cast throws
                // for any other subtype.
                val exception = result as ResponseResult.Error
                val isCertificateError = isCertificateError(exception.exception) ?: false
                // As in login, only the first line of the message is tracked and logged, with the
                // refresh error text as fallback.
                val errorMessage = exception.exception.message?.lines()?.first()
                    ?: EventAttributeValues.refreshApiError.attributeName
                trackApiResponse(
                    EventNames.getRefreshTokenApiResponse,
                    -1,
                    errorMessageOverride = errorMessage
                )

                Logger.networkFailure(
                    TAG,
                    RemoteLoggerUtils.getFailureMessage(
                        REFRESH_TOKEN_OPERATION,
                        -1,
                        errorMessage
                    )
                )

                // The if-else is the value of this branch. A pinning failure also sends the
                // cert-pinning event.
                if (isCertificateError) {
                    trackApiResponse(EventNames.certPinningFailed, -1)
                    RefreshTokenStatus.CERTIFICATE_PINNING_ERROR
                } else {
                    RefreshTokenStatus.REFRESH_TOKEN_FAIL
                }
            }
        }
    }

    suspend fun getUserBioLoginInfo(): UserBioStatus {
        // Fetches the server's biometric-login settings and compares them with the stored ones to
        // report whether biometric support has just turned on.
        val result = safeApiCall { resource.getUserBiometricLoginInfo() }

        return when (result) {
            is ResponseResult.Success -> {
                val code = result.data.code()
                val userBioLoginResponse = result.data.body()
                val headers = result.data.headers()

                if (result.data.isSuccessful) {
                    val jsonObj = JSONObject()
                    jsonObj.put(EventAttributesNames.code.attributeName, code)
                    jsonObj.put(
                        EventAttributesNames.bioLoginRequired.attributeName,
                        userBioLoginResponse?.biometricLogin
                    )
                    jsonObj.put(
                        EventAttributesNames.inactivityMinutes.attributeName,
                        userBioLoginResponse?.inactivityMinutes
                    )
                    addRequestId(jsonObj, headers)
                    AnalyticsHelper.trackEvent(EventNames.getBioApiResponse.eventName, jsonObj)
                    // When the server enables biometric login, the user's existing opt-in carries
                    // over; otherwise opt-in is forced to false. This must run before the stored
                    // info is replaced below.
                    userBioLoginResponse?.userOptIn = if (userBioLoginResponse?.biometricLogin == true) {
                        User.INSTANCE.data.userBiometricInfo.userOptIn
                    } else {
                        false
                    }
                    // Read from the old stored value before it is overwritten, so it is true only
                    // when the setting goes from off to on. For example, stored false and server
                    // true gives USER_BIO_SUPPORT, while stored true and server true gives
                    // NO_BIO_CHANGE.
                    val bioSupport = !User.INSTANCE.data.userBiometricInfo.biometricLogin &&
                        userBioLoginResponse?.biometricLogin == true
                    User.INSTANCE.data.userBiometricInfo = userBioLoginResponse
                    User.INSTANCE.saveData()

                    when {
                        bioSupport -> UserBioStatus.USER_BIO_SUPPORT
                        // A server value of false gives NO_BIO_INFO whatever was stored before. A
                        // null body gives NO_BIO_CHANGE.
                        userBioLoginResponse != null && !userBioLoginResponse.biometricLogin -> UserBioStatus.NO_BIO_INFO
                        else -> UserBioStatus.NO_BIO_CHANGE
                    }
                } else {
                    // Non-2xx responses and transport failures both leave the stored biometric
                    // info untouched, send the event instantly and report NO_BIO_CHANGE.
                    trackApiResponse(
                        EventNames.getBioApiResponse,
                        code,
                        headers = headers,
                        errorMessageOverride = EventAttributeValues.bioErrorMessage.attributeName,
                        sendAnalyticsInstantly = true
                    )
                    UserBioStatus.NO_BIO_CHANGE
                }
            }
            else -> {
                trackApiResponse(
                    EventNames.getBioApiResponse,
                    -1,
                    errorMessageOverride = EventAttributeValues.bioErrorMessage.attributeName,
                    sendAnalyticsInstantly = true
                )
                UserBioStatus.NO_BIO_CHANGE
            }
        }
    }

    suspend fun requestPasswordReset(userName: String, email: String): ResetPasswordStatus {
        // Any 2xx response is success. Other codes are reported as a non-fatal, and transport
        // failures return STATUS_FAIL without any report.
        val result = safeApiCall { resource.resetPassword(ResetPasswordRequest(userName, email)) }
        return when (result) {
            is ResponseResult.Success -> {
                when {
                    result.data.isSuccessful -> ResetPasswordStatus.STATUS_SUCCESS
                    else -> {
                        Exception(
                            "${EventAttributeValues.responseCode.attributeName} ${result.data.code()} -- " +
                                NonFatalEventNames.forgotPasswordFailed.nonFatalEventName
                        ).report()
                        ResetPasswordStatus.STATUS_FAIL
                    }
                }
            }
            else -> ResetPasswordStatus.STATUS_FAIL
        }
    }

    /**
     * Only a 2xx response gives REVOKE_SUCCESS. Nothing is tracked, and no local data is changed.
     */
    suspend fun revokeAccessToken(): RevokeAccessTokenStatus {
        val result = safeApiCall { resource.revokeAccessToken() }
        return when (result) {
            is ResponseResult.Success -> {
                if (result.data.isSuccessful) {
                    RevokeAccessTokenStatus.REVOKE_SUCCESS
                } else {
                    RevokeAccessTokenStatus.REVOKE_FAIL
                }
            }
            else -> {
                RevokeAccessTokenStatus.REVOKE_FAIL
            }
        }
    }

    /**
     * Same call, run on the IO dispatcher.
     */
    suspend fun revokeAccessTokenWrapperAsync(): RevokeAccessTokenStatus {
        return withContext(Dispatchers.IO) {
            revokeAccessToken()
        }
    }

    /**
     * Returns null when the exception has no message. Since && binds tighter than ||, it is true
     * only for an SSLPeerUnverifiedException mentioning a pinning failure, or an
     * SSLHandshakeException mentioning an unacceptable certificate. For example, an
     * SSLHandshakeException saying "Connection reset" gives false.
     */
    fun isCertificateError(throwable: Throwable): Boolean? {
        val message: String = throwable.message ?: return null

        return (
            throwable is SSLPeerUnverifiedException &&
                message.contains(CERT_PINNING_FAILURE_MESSAGE, true)
            ) ||
            throwable is SSLHandshakeException &&
            message.contains(UNACCEPTABLE_CERTIFICATE_MESSAGE, true)
    }

    /**
     * Maps a failed login code and its error body to a status. A 403 tries to read an MFA token
     * from the body, and a 429 tells an MFA attempt apart from account lockout. Any other code is
     * a plain error, which also records an MFA error when oobToken is set.
     */
    fun resolveLoginStatus(responseCode: Int, responseMessage: String?, oobToken: String?): LoginStatus {
        return when (responseCode) {
            HttpURLConnection.HTTP_FORBIDDEN -> {
                // A blank body on 403 cannot carry an MFA token, so it is reported as a non-fatal
                // and treated as an error.
                if (responseMessage.isNullOrBlank()) {
                    Exception("${NonFatalEventNames.loginForbiddenFailed.nonFatalEventName} - empty error body")
                        .report()
                    LoginStatus.LOGIN_ERROR
                } else {
                    parseMFAStatus(responseMessage)
                }
            }

            // Too many requests: the account is locked unless this was an MFA login attempt
            429 -> {
                // TextUtils.isEmpty treats both null and "" as empty, so either counts as a
                // regular login attempt.
                if (!TextUtils.isEmpty(oobToken)) {
                    setMFAError(responseMessage)
                    LoginStatus.LOGIN_ERROR
                } else {
                    LoginStatus.LOGIN_ACCOUNT_LOCKED
                }
            }

            else -> {
                if (!TextUtils.isEmpty(oobToken)) {
                    setMFAError(responseMessage)
                }
                LoginStatus.LOGIN_ERROR
            }
        }
    }

    /**
     * Only malformed JSON is reported. A body that parses to null, or has no mfaToken, falls back
     * to LOGIN_ERROR silently.
     */
    fun parseMFAStatus(responseMessage: String?): LoginStatus {
        try {
            // An anonymous TypeToken subclass captures the target type for Gson.
            val type = object : TypeToken<User.MFAJSONResponse>() {}.type
            val mfaResponse = Gson().fromJson<User.MFAJSONResponse>(responseMessage, type)
            if (mfaResponse?.mfaToken != null) {
                User.INSTANCE.saveMFAToken(mfaResponse)
                return LoginStatus.MFA_ACTION_REQUIRED
            }
        } catch (e: JsonSyntaxException) {
            Exception("${NonFatalEventNames.loginForbiddenFailed.nonFatalEventName} - message: $responseMessage")
                .report()
        }

        return LoginStatus.LOGIN_ERROR
    }

    /**
     * A null body is ignored. Malformed JSON is only logged, which leaves any previously stored
     * MFA error in place.
     */
    fun setMFAError(responseMessage: String?) {
        responseMessage?.let {
            try {
                val type = object : TypeToken<MFAAuthErrorData>() {}.type
                val mfaError = Gson().fromJson<MFAAuthErrorData>(responseMessage, type)
                mfaError?.let {
                    User.INSTANCE.setMFAAuthErrorData(it.mfaAuthError)
                }
            } catch (e: JsonSyntaxException) {
                Logger.e(TAG, e.localizedMessage)
            }
        }
    }

    /**
     * Method for getting a gardafen login configuration through [resource].
     * Returns true when the request succeeds.
     */
    internal suspend fun getGardafenLoginConf(resource: UserResource = ApiResources.getGardafenSSOClient(true)): Boolean {
        // Runs on the IO dispatcher. The result is true only for a completed 2xx response, so
        // transport and HTTP failures both give false.
        return withContext(Dispatchers.IO) {
            // Uses the resource parameter rather than the class field, so by default this targets
            // the client from getGardafenSSOClient.
            val result = safeApiCall { GardafenLoginConfLambda(resource)() }
            result is ResponseResult.Success && result.data.isSuccessful
        }
    }

    suspend fun getUserBioLoginInfoWrapper(): UserBioStatus {
        return withContext(Dispatchers.IO) {
            getUserBioLoginInfo()
        }
    }

    suspend fun registerFirebaseToken() {
        // The result is discarded, so a failed registration is silent. The request carries the
        // stored Firebase token, the device's unique ID and the OS release string.
        safeApiCall {
            val registerFirebaseTokenRequest =
                FirebaseTokenRegisterRequest(
                    User.INSTANCE.firebaseToken, SystemUtils.getUniqueID(ChronicCare.appContext),
                    osVersion = Build.VERSION.RELEASE
                )

            resource.registerFirebaseToken(registerFirebaseTokenRequest)
        }
    }

    /**
     * Copies the X-REQUEST-UUID header into the event as the request ID, only when headers are
     * given and contain it.
     */
    fun addRequestId(jsonObject: JSONObject, headers: Headers? = null) {
        headers?.let {
            headers.get("X-REQUEST-UUID")?.also {
                jsonObject.put(EventAttributesNames.requestId.attributeName, it)
            }
        }
    }

    /**
     * Builds and sends one analytics event. Each attribute is added only when its argument is
     * non-null, so omitted arguments leave no key.
     */
    fun trackApiResponse(
        name: EventNames,
        code: Int? = null,
        jsonObject: User.AuthJSONResponse? = null,
        isMfa: Boolean? = null,
        headers: Headers? = null,
        errorMessageOverride: String? = null,
        sendAnalyticsInstantly: Boolean = false
    ) {
        val jsonObj = JSONObject()
        addRequestId(jsonObj, headers)
        jsonObject?.let {
            // Only the last five characters of each token are sent. For example, a token ending in
            // "abc12345" sends "12345".
            if (jsonObject.accessToken.isNullOrEmpty().not()) {
                jsonObj.put(
                    EventAttributesNames.authToken.attributeName,
                    jsonObject.accessToken?.takeLast(5)
                )
            }
            if (jsonObject.refreshToken.isNullOrEmpty().not()) {
                jsonObj.put(
                    EventAttributesNames.refreshToken.attributeName,
                    jsonObject.refreshToken?.takeLast(5)
                )
            }
        }
        // A null isMfa leaves out authType altogether. True picks the MFA label and false picks
        // the regular one.
        isMfa?.let {
            if (isMfa) {
                jsonObj.put(
                    EventAttributesNames.authType.attributeName,
                    EventAttributeValues.loginMFA.attributeName
                )
            } else {
                jsonObj.put(
                    EventAttributesNames.authType.attributeName,
                    EventAttributeValues.loginRegular.attributeName
                )
            }
        }
        code?.let {
            jsonObj.put(EventAttributesNames.code.attributeName, it)
        }
        errorMessageOverride?.let {
            jsonObj.put(EventAttributesNames.errorMessage.attributeName, it)
        }

        // sendAnalyticsInstantly is passed on to AnalyticsHelper. This class sets it for login and
        // refresh success and for biometric failures.
        AnalyticsHelper.trackEvent(name.eventName, jsonObj, sendAnalyticsInstantly)
    }
}
