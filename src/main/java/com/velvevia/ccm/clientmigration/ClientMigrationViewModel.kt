/*
 * Fetches an access code from the repository, turns it into a migration link and publishes
 * progress as UI states; it also builds the migration intro text from string resources.
 * getMigrationUrl first sets Loading, then collects accessCodeFlow on the IO dispatcher. A success
 * becomes RequestAccessCodeSuccess, while failures set Error inside the flow without emitting
 * anything. Observers read uiStates, which is the same flow typed as a read-only StateFlow.
 */
package com.velvevia.ccm.clientmigration

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.repository.ClientMigrationRepository
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ClientMigrationViewModel(
    private val clientMigrationRepository: ClientMigrationRepository = ClientMigrationRepository(),
) : ViewModel() {

    companion object {
        const val TAG = "ClientMigrationViewModel"
    }

    private val mutableUiState: MutableStateFlow<ClientMigrationUiState> =
        MutableStateFlow(ClientMigrationUiState.Loading)

    val uiStates: StateFlow<ClientMigrationUiState> = mutableUiState

    /**
     * The application-wide context is used only for string resource lookups in getBriefContent.
     */
    val context: Context = ChronicCare.appContext


    // Emits the access code on success; on failure it publishes an error state instead
    private val accessCodeFlow = flow {
        when (val result = clientMigrationRepository.getAccessCode()) {
            is ResponseResult.Success -> {
                val accessCode = result.data.accessCode
                emit(accessCode)
            }
            is ResponseResult.Error -> mutableUiState.value = ClientMigrationUiState.Error(result.exception)
            is ResponseResult.HttpError -> {
                // Only HTTP errors are logged; a plain Error is published without a log entry.
                Logger.networkFailure(TAG, result.exception.message)
                mutableUiState.value = ClientMigrationUiState.Error(result.exception)
            }
            // A Loading result emits nothing and leaves the state as it is, so the screen keeps
            // the Loading set by getMigrationUrl.
            ResponseResult.Loading -> Unit
        }
    }

    fun getBriefContent(benefit: MigrationInfoOuterClass.GetOneAppMigrationInfoResponse.BenefitsOffered.Values): String {
        val content = context.getString(R.string.content_client_migration)
        // CCM gets its own benefits text; every other value, including UNKNOWN, falls back to the
        // CCM_MYS text, which fills the placeholder in content.
        val benefits = when (benefit) {
            MigrationInfoOuterClass.GetOneAppMigrationInfoResponse.BenefitsOffered.Values.CCM ->
                context.getString(R.string.content_client_migration_benefits_ccm)
            else -> context.getString(R.string.content_client_migration_benefits_ccm_mys)
        }
        return String.format(content, benefits)
    }

    fun getMigrationUrl() {
        mutableUiState.value = ClientMigrationUiState.Loading
        // The flow is cold, so each call runs a new repository request in its own coroutine;
        // overlapping calls are not cancelled, and the last one to finish sets the final state.
        viewModelScope.launch {
            // flowOn moves only the repository call to IO; the collector below runs in
            // viewModelScope's context.
            accessCodeFlow.flowOn(Dispatchers.IO)
                .collectLatest { accessCode ->
                    mutableUiState.value =
                        ClientMigrationUiState.RequestAccessCodeSuccess(
                            "${VelveviaUrls.TDHMigrationLink.url}?authCode=$accessCode&fromMobile=true"
                        )
                }
        }
    }
}
