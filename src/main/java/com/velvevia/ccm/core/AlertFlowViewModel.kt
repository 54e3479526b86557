/*
 * Runs the alert flow screen's state by relaying the alert stages from HFRepository into LiveData
 * and sending the user's answers back through HFRepository. Reading alertStage for the first time
 * starts collecting the repository flow. The BP retake state and, when the flow was opened through
 * a deep link, any unlisted state are first rewritten by HFController. Answer taps become question
 * and answer code pairs for updateAlertStatus. The fixed dialog contents below tag their buttons
 * with keyword pairs from the companion object so a listener can tell which choice was made.
 */
package com.velvevia.ccm.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.heartfailure.HFController
import com.velvevia.ccm.model.AlertStage
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenStaticContent
import com.velvevia.ccm.model.answerByCode
import com.velvevia.ccm.repository.BPRepository
import com.velvevia.ccm.repository.HFRepository
import com.velvevia.ccm.repository.WeightRepository
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AlertFlowViewModel : ViewModel() {


    /**
     * This is read each time a stage in the else branch arrives, so it must be set before such
     * stages are emitted to affect them.
     */
    var isViaDeeplink = false
    /**
     * These lazy holders build the controller and repositories only when a branch or sync first
     * needs them.
     */
    private val hfControllerLazy = lazy { HFController() }
    private val bpRepositoryLazy = lazy { BPRepository() }
    private val weightRepositoryLazy = lazy { WeightRepository() }
    private val alertStageLiveData = MutableLiveData<AlertStage>()

    private val hfController: HFController by hfControllerLazy
    private val bpRepository: BPRepository by bpRepositoryLazy
    private val weightRepository: WeightRepository by weightRepositoryLazy

    // Starts collecting the repository's alert stage the first time the live data is requested
    private val alertStageLazy: Lazy<MutableLiveData<AlertStage>> = lazy {
        // The job runs in viewModelScope, so collection stops when the ViewModel is cleared, and
        // the lazy block ensures only one collector is ever started.
        viewModelScope.launch {
            HFRepository.alertStageWithContent.collectLatest { alertStage ->
                when (alertStage?.alertState) {
                    // A null stage is passed through unchanged, so observers must accept null.
                    null -> alertStageLiveData.postValue(alertStage)
                    // For example, a BP_RETAKE stage is not shown as-is but replaced by whatever
                    // hfController.bpRetakeContent builds from it.
                    BiometricAlerts.AlertState.Values.BP_RETAKE -> alertStageLiveData.postValue(hfController.bpRetakeContent(alertStage))
                    BiometricAlerts.AlertState.Values.SYMPTOM_COLLECTION,
                    BiometricAlerts.AlertState.Values.REACHOUT_NEEDED,
                    BiometricAlerts.AlertState.Values.REACHOUT_NOT_NEEDED,
                        -> alertStageLiveData.postValue(alertStage)
                    else -> if (isViaDeeplink) {
                        // Any state not matched above, such as an ended alert, is turned into
                        // expired-alert content only on the deep link path and is otherwise shown
                        // as-is.
                        alertStageLiveData.postValue(hfController.alertExpiredContent(alertStage))
                    } else {
                        alertStageLiveData.postValue(alertStage)
                    }
                }
            }
        }
        alertStageLiveData
    }

    /**
     * Observers get the same LiveData instance, and reading it is what starts the collection.
     */
    val alertStage by alertStageLazy


    fun fetchAlertStage() {
        viewModelScope.launch {
            // The callback passed to getAlertStatus runs HFRepository.takeAction.
            HFRepository.getAlertStatus { HFRepository.takeAction() }
        }
    }

    fun saveAlertID(alertID: Long) {
        HFRepository.saveAlertID(alertID)
    }

    fun reSyncBPAndWeightData() {
        // Both syncs run at the same time in their own IO scopes rather than viewModelScope, so
        // they are not cancelled when the ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            bpRepository.syncBPRelatedData(true)
        }
        CoroutineScope(Dispatchers.IO).launch {
            // The weight sync receives the scope of the coroutine that launched it.
            weightRepository.syncWeights(coroutineScope = this)
        }
    }

    fun getAlertID() = HFRepository.alertID

    fun updateAlertStage(questionCode: String, answerCode: String) {
        viewModelScope.launch {
            HFRepository.updateAlertStatus(questionCode, answerCode)
        }
    }

    /**
     * The index must lie inside answers, because List.get throws when it is out of range. If the
     * question code, the answer list or the button ID is null, nothing is sent.
     */
    fun onAnswerTapped(index: Int, alertStage: AlertStage) {
        val questionCode = alertStage.question?.questionCode
        if (questionCode != null) {
            val buttonId = alertStage.answers?.get(index)?.buttonId
            if (buttonId != null) {
                updateAlertStage(questionCode, buttonId)
            }
        }
    }

    fun onAnswerTapped(answerCode: String, alertStage: AlertStage) {
        // The lookup only checks that answerCode matches an answer with a button ID. The
        // answerCode itself is what gets sent.
        val buttonId = alertStage.answerByCode(answerCode)?.buttonId
        if (buttonId != null) {
            val questionCode = alertStage.question?.questionCode
            if (questionCode != null) {
                updateAlertStage(questionCode, answerCode)
            }
        }
    }

    //region dialog content
    val abandonFlowDialogContents = DialogScreenStaticContent(
        null,
        null,
        messageRes = ChronicCare.appContext.getString(R.string.hf_symptom_collector_abandon_flow_alert),
        button1Content = ButtonContent(
            R.string.button_go_back,
            ButtonAction.ACTION_DISMISS
        ),
        button2Content = ButtonContent(
            R.string.button_exit,
            ButtonAction.ACTION_DISMISS,
            null,
            keyword = EXIT_DIALOG_KEYWORD to SEND_EXIT_ACTION,
            null
        ),
        allowCancel = false
    )

    /**
     * Dialog buttons carry a keyword pair of a dialog keyword and an action, such as
     * EXIT_DIALOG_KEYWORD to SEND_EXIT_ACTION.
     */
    companion object {
        const val EXIT_DIALOG_KEYWORD = "EXIT_DIALOG_KEYWORD"
        const val SEND_EXIT_ACTION = "SEND_EXIT_ACTION"
        const val DISPLAYABLE_ALERT_STAGE = "DISPLAYABLE_ALERT_STAGE"
        const val DISPLAY_ALERT_TIMEOUT = "DISPLAY_ALERT_TIMEOUT"
        const val SEND_CONTACT_ME_ACTION = "SEND_CONTACT_ME_ACTION"
        const val SEND_DO_NOT_CONTACT_ME_ACTION = "SEND_DO_NOT_CONTACT_ME_ACTION"
        const val COMPLETED_OUTRO_DIALOG_KEYWORD = "COMPLETED_OUTRO_DIALOG_KEYWORD"
    }

    /**
     * Both buttons only dismiss the dialog, so the chosen contact preference can be told apart
     * only by the second value of the keyword pair.
     */
    val doNotContactConfirmationDialog = DialogScreenStaticContent(
        null,
        null,
        messageRes = ChronicCare.appContext.getString(R.string.hf_symptom_collector_outro_dialog_message),
        button1Content = ButtonContent(
            R.string.hf_symptom_collector_outro_contact_me,
            ButtonAction.ACTION_DISMISS,
            null,
            keyword = COMPLETED_OUTRO_DIALOG_KEYWORD to SEND_CONTACT_ME_ACTION,
            null
        ),

        button2Content = ButtonContent(
            R.string.hf_symptom_collector_outro_do_not_contact_me,
            ButtonAction.ACTION_DISMISS,
            null,
            keyword = COMPLETED_OUTRO_DIALOG_KEYWORD to SEND_DO_NOT_CONTACT_ME_ACTION,
            null
        ),
        allowCancel = false
    )

    /**
     * This dialog and the one below differ only in their message, and both close the screen rather
     * than just dismissing.
     */
    val symptomCollectorNoConnectionDialog: DialogScreenStaticContent =
        DialogScreenStaticContent(
            null,
            null,
            messageRes = ChronicCare.appContext.getString(R.string.hf_symptom_collector_no_connection),
            button1Content = ButtonContent(
                R.string.ok,
                ButtonAction.ACTION_CLOSE
            ),
            allowCancel = false
        )

    val outroNoConnectionDialog = DialogScreenStaticContent(
        null,
        null,
        messageRes = ChronicCare.appContext.getString(R.string.hf_symptom_collector_end_no_connection),
        button1Content = ButtonContent(
            R.string.ok,
            ButtonAction.ACTION_CLOSE
        ),
        allowCancel = false
    )
    //endregion

    fun onExitFlow(alertStage: AlertStage) {
        // Exiting answers the current question with the stage's close answer, and does nothing if
        // either code is missing.
        val questionCode = alertStage.question?.questionCode
        val buttonId = alertStage.closeAnswer?.buttonId
        if (buttonId != null && questionCode != null) {
            updateAlertStage(questionCode, buttonId)
        }
    }
}
