/*
 * Builds a Fitbit OAuth authorization URL with PKCE, then checks the redirect that comes back
 * before it trades the code for a token. getAuthUrl must run before requestLogin, because it
 * stores the verifier, state and redirect URI on this view model, and requestLogin compares
 * against and forwards those values. Outcomes reach observers through loginStatus: AUTH_FAILURE
 * for a rejected redirect, otherwise whatever authToken returns. The repository is built lazily on
 * first use, and connection status and last sync time come from the shared User singleton.
 */
package com.velvevia.ccm.viewmodel

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.ccm.repository.steps.FitbitRepository
import com.velvevia.ccm.user.User
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.launch
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

class FitbitConnectViewModel : ViewModel() {
    /**
     * Written with .value on the main thread, both directly and from the viewModelScope coroutine,
     * whose default dispatcher is Main.
     */
    private val mutableLoginStatus = MutableLiveData<FitbitRepository.FitbitLoginStatus>()
    val loginStatus: LiveData<FitbitRepository.FitbitLoginStatus>
        get() = mutableLoginStatus


    /**
     * Set by getAuthUrl and read back by requestLogin; these stay null until a URL is built and
     * last only as long as this view model instance.
     */
    var redirectUri: String? = null
    private var state: String? = null
    private var codeVerifier: String? = null

    fun getAuthUrl(): String {
        // With no Fitbit config this returns an empty string and leaves any previously stored
        // verifier and state unchanged.
        val config = ChronicCare.chronicCareConfig.fitbitConfig ?: return ""
        val secureRandomGenerator = SecureRandom()
        val verifierBytes = ByteArray(verifierByteLength).let {
            secureRandomGenerator.nextBytes(it); it
        }
        // Without NO_WRAP, Android's Base64 appends a line break, which trim removes; 32 bytes
        // encode to 43 characters without padding.
        codeVerifier =
            Base64.encodeToString(verifierBytes, Base64.NO_PADDING.or(Base64.URL_SAFE)).trim()

        // PKCE challenge: SHA-256 of the verifier, or the raw bytes if SHA-256 is unavailable
        val codeChallenge = verifierBytes
            .let { bytes ->

                try {
                    val messageDigest = MessageDigest.getInstance("SHA-256")
                    // Hashes the bytes of the encoded verifier text, which is the same value sent
                    // to authToken later.
                    messageDigest.digest(codeVerifier?.toByteArray())

                } catch (e: NoSuchAlgorithmException) {
                    Logger.e(
                        TAG,
                        "Fitbit Auth Hashing algorithm (SHA-256) unsupported on device"
                    )
                    return@let bytes
                }

            }
            .let { encodedVerifier ->
                Base64.encodeToString(
                    encodedVerifier,
                    Base64.NO_PADDING.or(Base64.URL_SAFE)
                ).trim()
            }

        // The let ignores verifierBytes and creates 32 new random bytes, so the state is
        // independent of the verifier; it is encoded the same way.
        state = verifierBytes
            .let { ByteArray(verifierByteLength).apply { secureRandomGenerator.nextBytes(this) } }
            .let { base ->
                Base64.encodeToString(base, Base64.NO_PADDING.or(Base64.URL_SAFE)).trim()
            }

        val context = ChronicCare.appContext
        redirectUri = config.redirectUrl

        // Joins the configured Fitbit base URL, the auth path resource and the query parameters;
        // prompt asks for both a fresh login and consent.
        return StringBuilder().apply {
            append(VelveviaUrls.FitbitAuth.url)
            append(context.getString(R.string.fitbit_auth_uri))
            append("?response_type=code")
            append("&client_id=" + config.clientId)
            append("&redirect_uri=" + redirectUri)
            append("&scope=$scope")
            append("&code_challenge=$codeChallenge")
            append("&code_challenge_method=$codeChallengeMethod")
            append("&state=$state")
            append("&prompt=login%20consent")
        }.toString()
    }

    /**
     * The repository is created on the first call to getFitbitRepository and reused after that.
     */
    val repositoryLazy = lazy(FitbitRepositoryProvider)
    fun getFitbitRepository() = repositoryLazy.value

    //region [[ Authorization ]]

    fun requestLogin(uri: Uri) {
        // The redirect must arrive on the fitbit_auth host, and any other host is reported as an
        // auth failure.
        if (uri.host != fitbitAuthHost) {
            postAuthFailure()
            return
        }

        val code = uri.getQueryParameter(codeParam)
        if (code == null) {
            postAuthFailure()
            return
        }

        val returnedState = uri.getQueryParameter("state")
        // State is null if getAuthUrl never ran, so every returned value fails this check.
        if (returnedState == null || returnedState != state) {
            postAuthFailure()
            return
        }

        // By this point state matches a non-null value, so its "" fallback cannot be used here.
        viewModelScope.launch {
            mutableLoginStatus.value = getFitbitRepository().authToken(
                redirectUri ?: "",
                state ?: "",
                code,
                codeVerifier ?: "",
            )
        }
    }

    private fun postAuthFailure() {
        mutableLoginStatus.value = FitbitRepository.FitbitLoginStatus.AUTH_FAILURE
    }

    fun clearAuth() {
        getFitbitRepository().clearAuth()
    }

    val hasFitbitAuth: Boolean
        get() = User.INSTANCE.data?.fitbitData?.accessToken != null

    /**
     * Returns 0 when there is no user data or no Fitbit data.
     */
    val lastFetchTime: Long
        get() = User.INSTANCE.data?.fitbitData?.lastSyncTime ?: 0L

    fun requestSteps() {
        getFitbitRepository().requestSteps()
    }

    companion object {
        const val TAG = "FitbitConnectViewModel"
        const val fitbitAuthHost         = "fitbit_auth"
        const val codeParam              = "code"
        const val scope                  = "activity"
        /**
         * Used for both the verifier and the state byte counts.
         */
        const val verifierByteLength     = 32
        const val codeChallengeMethod    = "S256"
    }

    //endregion
}

/**
 * Acts as the lazy initializer, giving each view model its own FitbitRepository.
 */
private object FitbitRepositoryProvider : Function0<FitbitRepository> {
    override fun invoke() = FitbitRepository()
}
