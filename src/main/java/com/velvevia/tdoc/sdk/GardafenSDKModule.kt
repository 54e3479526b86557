/*
 * Wraps the Gardafen SDK instance behind one object that host code calls to set it up,
 * authenticate, open SDK screens and read consultation and messaging state. initiate must run
 * first: it stores the managing flag on every call but builds and configures the SDK instance only
 * once, and setupHeaderView, setCustomColors and the logout in destroy all use that lateinit
 * instance. Screen-opening methods hand the shared sdkLoading flow to a repository and keep the
 * returned task, so cancelScreenLaunchingTask can emit DONE and cancel it. The four repositories
 * are created lazily on first use and shared by all calls.
 */
package com.velvevia.tdoc.sdk

import android.content.Context
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.Status
import com.velvevia.lvmobilitycommons.utils.setValue
import com.velvevia.tdoc.sdk.model.Consultation
import com.velvevia.tdoc.sdk.repository.ConsultationRepository
import com.velvevia.tdoc.sdk.repository.LoginRepository
import com.velvevia.tdoc.sdk.repository.MessagingRepository
import com.velvevia.tdoc.sdk.repository.UserInfoRepository
import com.gardafen.members.sdk.TDTask
import com.gardafen.members.sdk.Gardafen
import com.gardafen.members.sdk.GardafenSdkPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

object GardafenSDKModule {

    private const val TAG = "GardafenSDKModule"

    internal lateinit var gardafenSDK: Gardafen
    /**
     * Set by initiate on each call; when false, authenticate does nothing, destroy skips logout
     * and initiate sets no API key.
     */
    private var isManagingSDK: Boolean = false
    /**
     * Holds only the latest launched task; opening another screen replaces it without cancelling
     * the earlier one.
     */
    private var screenLaunchTask: TDTask? = null

    private val loginRepository by lazy { LoginRepository() }
    private val messagingRepository by lazy { MessagingRepository() }
    private val consultationRepository by lazy { ConsultationRepository() }
    private val userInfoRepository by lazy { UserInfoRepository() }

    /**
     * Created with the default replay of zero, so collectors of isSDKLoading miss statuses emitted
     * before they start collecting.
     */
    private val sdkLoading = MutableSharedFlow<Status>()

    fun authenticate(token: String?) {
        if (!isManagingSDK) return
        // A null token is ignored rather than passed to the login repository.
        token?.run { loginRepository.loginToGardafenSDK(this) }
    }

    fun cancelScreenLaunchingTask() {
        Logger.i(TAG, "cancelScreenLaunchingTask")
        // DONE is emitted before cancelling, so collectors leave the loading state even when no
        // task was running.
        sdkLoading.setValue(Status.DONE)
        screenLaunchTask?.cancel()
        screenLaunchTask = null
    }

    fun destroy() {
        cancelScreenLaunchingTask()
        // Logout needs both the managing flag and a live session, but the repositories are reset
        // in every case.
        if (isManagingSDK && Gardafen.isLoggedIn()) gardafenSDK.logout()
        messagingRepository.reset()
        consultationRepository.reset()
    }

    fun initiate(
        context: Context, useLiveKey: Boolean, apiKey: String, environment: String, isManagingSDK: Boolean = true
    ) {
        GardafenSDKModule.isManagingSDK = isManagingSDK
        // Later calls stop here after updating isManagingSDK, so a new key or environment passed
        // later has no effect.
        if (::gardafenSDK.isInitialized) return
        val gardafenSDK = Gardafen.getInstance(context)
        GardafenSdkPreferences.getInstance().setSharedPreferences(PreferenceManager.getDefaultSharedPreferences(context))

        if (isManagingSDK) {
            // A live key is set on its own; a test key also carries the environment.
            if (useLiveKey) gardafenSDK.setApiKey(apiKey) else gardafenSDK.setTestApiKey(apiKey, environment)
        }

        gardafenSDK.setOnErrorEventListener { errorString, _ ->
            Logger.e(TAG, "onError, errorString: $errorString")
        }

        gardafenSDK.setOnTrackingEventListener { eventInfoMap ->
            Logger.i(TAG, "tracking event: $eventInfoMap")
        }

        // Assigned only after configuration, so isInitialized stays false until the listeners are
        // in place.
        GardafenSDKModule.gardafenSDK = gardafenSDK
        Logger.i(TAG, "initiated")
    }

    fun refreshData() {
        // Without a logged-in session nothing is fetched.
        if (!Gardafen.isLoggedIn()) return
        messagingRepository.getMessageRooms()
        consultationRepository.getConsultList()
    }

    fun setupHeaderView(
        customHeaderViewLayoutId: Int, leftButtonResId: Int, rightButtonResId: Int, headerViewTextId: Int,
        titleText: String, backgroundColor: Int
    ) {
        // Needs initiate first: gardafenSDK is lateinit and throws if unset.
        gardafenSDK.setCustomHeader(backgroundColor, customHeaderViewLayoutId)
        gardafenSDK.setProgressStatusListener { view, values ->
            view ?: return@setProgressStatusListener
            // values[0] is read as the current screen and values[2] as the total; index 1 is not
            // used. With values [0, x, 0] the left button is hidden and the right button exits.
            val currentScreen = values[0]
            val totalScreens = values[2]
            view.findViewById<ImageButton>(leftButtonResId).run {
                // INVISIBLE hides the button but keeps its space in the layout.
                visibility = if (totalScreens == 0f) View.INVISIBLE else View.VISIBLE
                setOnClickListener { gardafenSDK.onBackPressed() }
            }
            view.findViewById<ImageButton>(rightButtonResId).run {
                translationY = 0F
                setOnClickListener {
                    // On the first screen (index 0) the right button leaves the SDK; on any later
                    // screen it steps back.
                    if (currentScreen == 0f) gardafenSDK.exit() else gardafenSDK.onBackPressed()
                }
            }
            view.findViewById<TextView>(headerViewTextId).text = titleText
        }
    }

    fun cancelConsultation(appointmentId: Int) {
        // No task is kept here, so cancelScreenLaunchingTask cannot cancel this call, only emit
        // DONE on the shared flow.
        consultationRepository.cancelConsultation(appointmentId, sdkLoading)
    }

    /**
     * Read from the repository on each access rather than cached.
     */
    val upcomingConsult: Flow<Consultation?>
        get() = consultationRepository.getUpcomingConsultFlow()

    fun hasUnreadMessages(): StateFlow<Boolean> = messagingRepository.getHasUnreadMessages()

    val isSDKLoading: SharedFlow<Status>
        get() = sdkLoading

    fun openMedicalInfoScreen() {
        // The returned task is kept so cancelScreenLaunchingTask can cancel it.
        screenLaunchTask = userInfoRepository.openMedicalInfoScreen(sdkLoading)
    }

    fun openMessageCenterScreen() {
        screenLaunchTask = messagingRepository.startMessageCenterFlow(sdkLoading)
    }

    fun openRequestAVisitScreen(metadata: Map<String, String>?) {
        screenLaunchTask = consultationRepository.openRequestAVisitScreen(metadata, sdkLoading)
    }

    fun openRescheduleConsultScreen(consultationId: Int) {
        screenLaunchTask = consultationRepository.startRescheduleConsultFlow(consultationId, sdkLoading)
    }

    fun openVideoConsultScreen(consultationId: Int) {
        screenLaunchTask = consultationRepository.startVideoConsultFlow(consultationId, sdkLoading)
    }

    fun setCustomColors(
        backgroundColor: Int, lineColor: Int, inProgressColor: Int, pendingColor: Int, completedColor: Int
    ) {
        // Needs initiate first, like setupHeaderView, since gardafenSDK is lateinit.
        gardafenSDK.setColors(backgroundColor, lineColor, inProgressColor, pendingColor, completedColor)
    }
}
