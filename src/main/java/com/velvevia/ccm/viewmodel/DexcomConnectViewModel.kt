/*
 * Exposes Dexcom connection state to the UI and builds the authorization URL from the app's Dexcom
 * config. Both state streams are repository-wide objects, so every instance of this view model
 * sees the same values. fetchDexcomConnectState and sendAuthCode only forward to the repository,
 * whose results arrive through those streams, while resetAuthState clears the shared auth state.
 */
package com.velvevia.ccm.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.api.DexcomConfig
import com.velvevia.ccm.repository.DexcomRepository

class DexcomConnectViewModel : ViewModel() {

    /**
     * Defers reading the application context until context is first accessed.
     */
    private val appContext = lazy { ChronicCare.appContext }

    val context: Context
        get() = appContext.value

    /**
     * Read once at construction; a later change in ChronicCare is not seen here.
     */
    val dexcomConfig: DexcomConfig? = ChronicCare.dexcomConfig

    private val authState = DexcomRepository.authStateLiveData

    val dexcomAuthState: MutableLiveData<DexcomRepository.DexcomAuthState>
        get() = authState

    val dexcomConnectState: LiveData<DexcomRepository.DexcomConnectState>
        get() = DexcomRepository.connectStateLiveData

    private val dexcomUrlLazy = lazy {
            // Built once, on first access, so later changes to the config are not picked up.
            // appendQueryParameter percent-encodes values, so the space in OFFLINE_ACCESS is sent as
            // %20.
            Uri.parse(context.getString(R.string.dexcom_base_auth_url)).buildUpon()
                    .appendQueryParameter(CLIENT_ID, dexcomConfig?.clientId)
                    .appendQueryParameter(REDIRECT_URL, dexcomConfig?.redirectUrl)
                    .appendQueryParameter(RESPONSE_TYPE, RESPONSE_CODE)
                    .appendQueryParameter(SCOPE, OFFLINE_ACCESS)
                    .build()
    }

    val dexcomUrl: Uri
        get() = dexcomUrlLazy.value

    fun fetchDexcomConnectState() {
        DexcomRepository.fetchConnectState()
    }

    fun resetAuthState() {
        // postValue may be called from any thread, and observers receive null on the main thread
        // afterwards.
        authState.postValue(null)
    }

    fun sendAuthCode(uri: Uri?) {
        DexcomRepository.sendAuthCode(uri)
    }

    companion object {
        const val CLIENT_ID = "client_id"
        const val REDIRECT_URL = "redirect_uri"
        const val RESPONSE_TYPE = "response_type"
        const val RESPONSE_CODE = "code"
        const val SCOPE = "scope"
        /**
         * Two space-separated scopes in one value.
         */
        const val OFFLINE_ACCESS = "offline_access reports"
    }
}
