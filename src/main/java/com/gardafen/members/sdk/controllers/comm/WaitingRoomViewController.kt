/*
 * Runs a waiting-room screen that joins a conference as a patient and waits for a provider. Once
 * video permission is granted while this screen is on top, the parsed screen data is turned into a
 * client configuration, a fresh comm client is created, and a patient join is started. The
 * resulting connector reports events back to this screen. Provider arrival runs the session-ready
 * action. A timeout, a failed finish or the background watcher runs the first timeout action. The
 * shouldAbortConnector flag decides whether dispose aborts the connector or leaves it running.
 */
package com.gardafen.members.sdk.controllers.comm

import com.gardafen.commclient.CommClient
import com.gardafen.commclient.ICommClient
import com.gardafen.commclient.connectors.IConnectorFinishedListener
import com.gardafen.commclient.connectors.patient.IPatientConnector
import com.gardafen.commclient.connectors.patient.IProviderArrivedListener
import com.gardafen.commclient.data.AppRole
import com.gardafen.commclient.data.ClientConfigurationParameters
import com.gardafen.commclient.data.EndPoints
import com.gardafen.commclient.data.ModuleKeys
import com.gardafen.commclient.data.PatientJoinData
import com.gardafen.commclient.data.ProxyUrlInfo
import com.gardafen.log.LogEngineFactory
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.comm.WaitingRoomData
import com.gardafen.members.sdk.utils.allViews
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.TimeOutWatcher
import com.gardafen.members.sdk.utils.console_log.LogTransportSDK
import com.gardafen.members.sdk.utils.extensions.localizedOrEmpty
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.permission.PermissionType
import com.gardafen.rtcapi.data.member.MemberManagerConfig
import com.gardafen.videocallui.internal.CameraPreview
import com.gardafen.videocallui.internal.CameraPreviewStateChangedListener
import com.gardafen.videocallui.internal.GenericDialog
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class WaitingRoomViewController : AbstractCommViewController<WaitingRoomData>() {
    private var patientConnector: IPatientConnector? = null
    private var timeOutWatcher: TimeOutWatcher? = null
    /**
     * Searches every view of every field for the first CameraPreview, or null if none. Because it
     * is lazy, the search happens once and later field changes are not seen; dispose also forces
     * it.
     */
    private val cameraPreviewLazy = lazy {
        screenData.fields.flatMap { field -> field.allViews() }.filterIsInstance<CameraPreview>()
            .firstOrNull()
    }
    /**
     * Starts true and becomes false only when a provider arrives, so dispose keeps that connector
     * alive. The exit dialog's OK and every timeout path set it back to true.
     */
    private var shouldAbortConnector = true

    /**
     * Returning false stops the back press itself from navigating. Only the dialog's positive
     * button pops the screen, after marking the connector for abort; cancel does nothing.
     */
    override fun backNavigationAllowed(): Boolean {
        exitDialog = GenericDialog(
            mainAct,
            (mainAct.getString(R.string.exit_dialog_text)).localizedOrEmpty(),
            positiveText = mainAct.getString(android.R.string.ok),
            negativeText = mainAct.getString(android.R.string.cancel),
            positiveButtonCallback = {
                shouldAbortConnector = true
                navigationController.popScreen(true, false, null)
            },
            cancelListener = {},
            channelName = stringResource
        ).apply { show() }
        return false
    }

    /**
     * The provider listener is detached before any abort, so no arrival callback reaches a
     * disposed controller. The reference is cleared whether or not the connector was aborted.
     */
    override fun dispose() {
        super.dispose()
        cameraPreviewLazy.value?.unbindCameraUseCases()
        patientConnector?.run {
            setProviderArrivedListener(null)
            if (shouldAbortConnector) abort()
        }
        patientConnector = null
    }

    private fun handleTimeout() {
        Logger.TDLogD(this, "Handling timeout")
        shouldAbortConnector = true
        // Only the first timeout action runs; a null data object or a null or empty list makes
        // this a no-op.
        data?.timeoutActions?.firstOrNull()?.let { handleAction(it, null) }
    }

    /**
     * The four URLs come from the screen data and fill the last four EndPoints slots; the first
     * two slots stay null. The app version reads as "<versionName> (android)".
     */
    private fun createClientConfiguration(data: WaitingRoomData): ClientConfigurationParameters {
        val appName = Misc.getAppName(mainAct?.applicationContext)
        val appVersion = "${activity.getBuildVersionName(mainAct)} (android)"
        val ePrefix = ""
        val ePostfix = ""
        val platformName = "android"
        val memberManagerBaseURL = data.memberManagerBaseUrl
        val controlCenter = data.presenceBaseUrl
        val liveSignaling = data.liveSignalingUrl
        val homeserver = data.homeServerUrl

        val appRole = AppRole.PATIENT
        val moduleKeys = ModuleKeys(null)
        val proxyUrlInfo = ProxyUrlInfo()
        val endPoints = EndPoints(
            null,
            null,
            memberManagerBaseURL,
            controlCenter,
            liveSignaling,
            homeserver,
        )
        return ClientConfigurationParameters(
            appName,
            appVersion,
            appRole,
            platformName,
            ePrefix,
            ePostfix,
            moduleKeys,
            proxyUrlInfo,
            memberManagerCustomEndpoint = null,
            endPoints = endPoints,
        )
    }

    private fun initConnector(data: WaitingRoomData) {
        val attendeeToken = data.attendeeToken
        // With no token, the method returns before any client, watcher or connector is created, so
        // a later video grant can try again.
        if (attendeeToken.isEmpty()) return

        // A zero timeout from the screen data means "use the default"
        val backgroundTimeoutMillis =
            data.backgroundTimeout.takeIf { it.toLong() != 0L }?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
                ?: BACKGROUND_TIMEOUT_MILLIS
        // A value of 0 becomes 3600000 ms (one hour), while 90 becomes 90000 ms. This value is
        // passed to the join data rather than watched locally.
        val globalTimeoutMillis =
            data.globalTimeout.takeIf { it.toLong() != 0L }?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
                ?: GLOBAL_TIMEOUT_MILLIS

        val config = MemberManagerConfig(data.conferenceId, data.attendeeToken)

        val patientData = PatientJoinData(
            data.conferenceId,
            data.attendeeId,
            attendeeToken,
            config,
            globalTimeout = globalTimeoutMillis,
        )

        // Any existing client instance is destroyed first, so each join starts from a newly
        // created client.
        CommClient.destroy()
        LogEngineFactory.provideLogEngine(LogTransportSDK.logCat)
            .createLogger()
            .let { logger ->
                val clientConfiguration =
                    createClientConfiguration(data)

                val commClient: ICommClient =
                    CommClient.create(
                        mainAct,
                        clientConfiguration,
                        logger,
                    )

                // The watcher is created here but only counts down after onActivityPaused starts
                // it.
                startTimeoutWatcher(backgroundTimeoutMillis)
                cameraPreviewLazy.value?.let { view ->
                    val devCommFeatures =
                        commClient.getDeviceCommunicationFeatures()

                    // The current preview state is copied first, then the listener keeps the
                    // device features in sync with later toggles.
                    devCommFeatures.setHasVideo(view.getHasVideo())
                    devCommFeatures.setHasAudio(view.getHasAudio())

                    view.setStateChangedListener(object : CameraPreviewStateChangedListener {
                        override fun onVideoStateChanged(hasVideo: Boolean) {
                            devCommFeatures.setHasVideo(hasVideo)
                        }

                        override fun onAudioStateChanged(hasAudio: Boolean) {
                            devCommFeatures.setHasAudio(hasAudio)
                        }
                    })
                }

                // If the join fails, the error is only logged and patientConnector stays null. A
                // later VIDEO grant while this screen is on top can then retry.
                commClient.getSessionManager()
                    .startPatientJoin(patientData)
                    .onSuccess { patientConnector ->
                        this.patientConnector = patientConnector
                        patientConnector.setProviderArrivedListener(object :
                            IProviderArrivedListener {
                            override fun onProviderArrived() {
                                // Clearing both listeners stops any later finish or timeout event
                                // from running the timeout action after the session-ready action
                                // has started.
                                shouldAbortConnector = false
                                patientConnector.setConnectorFinishedListener(null)
                                patientConnector.setProviderArrivedListener(null)
                                (data.sessionReadyAction)?.let { handleAction(it, null) }
                            }

                            override fun onTimeout() {
                                handleTimeout()
                            }
                        })
                        patientConnector.setConnectorFinishedListener(object :
                            IConnectorFinishedListener {
                            override fun onConnectorFinished(result: Result<Unit>) {
                                // Only a finish that carries an exception counts as a timeout; a
                                // successful finish is ignored.
                                if (result.exceptionOrNull() != null) {
                                    handleTimeout()
                                }
                            }
                        })
                        // Both listeners are attached before starting, so events raised by the
                        // start are handled.
                        patientConnector.startConnector()
                    }.onFailure { ex ->
                        Logger.TDLogE(this, "initConnector error: ${ex.message}")
                    }
            }
    }

    private fun startTimeoutWatcher(timeOut: Long) {
        timeOutWatcher = TimeOutWatcher(timeOut).apply {
            timeoutListener = Runnable { handleTimeout() }
        }
    }

    /**
     * Denial handling applies only once a connector exists.
     */
    override val shouldInvokeOnDenied: Boolean
        get() = patientConnector != null

    override fun onActivityPaused() {
        super.onActivityPaused()
        // While the app is in the background, the watcher counts down; if it expires,
        // handleTimeout runs.
        timeOutWatcher?.startWatcher()
    }

    override fun onActivityResumed() {
        super.onActivityResumed()
        // Coming back to the foreground cancels the countdown before it fires.
        timeOutWatcher?.cancelWatcher()
    }

    override fun onPermissionGranted(permissionType: PermissionType) {
        // All three conditions must hold: the grant is VIDEO, no connector exists yet, and this
        // screen is on top. Repeated grants therefore cannot start a second join.
        if (permissionType == PermissionType.VIDEO &&
            patientConnector == null &&
            navigationController.topController == this
        ) {
            data?.let { initConnector(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping also cancels the watcher, so a countdown started on pause does not fire after
        // the stop.
        timeOutWatcher?.cancelWatcher()
    }

    override fun onScreenDataParse(dataJsonObject: JSONObject): WaitingRoomData? {
        val container = JsonDeserializableContainer
        // A missing deserializer is logged and turned into null rather than thrown, so parsing
        // yields no data.
        val deserializable = runCatching {
            container.jsonDeserializableMap[WaitingRoomData::class]
                ?: throw IllegalStateException(
                    "No [${JsonDeserializable::class.simpleName}] found for class ${WaitingRoomData::class}" +
                        ". It should be added manually to " +
                        "${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                )
        }.onFailure { e ->
            Logger.TDLogE(container, e.message)
        }.getOrNull()
        // The result is cast to a nullable type, so a failed or missing parse returns null.
        return deserializable?.fromJsonOrNull(dataJsonObject) as WaitingRoomData?
    }

    companion object {
        const val NAME = "WaitingRoomViewController"
        /**
         * One hour, used when the screen data gives a zero global timeout.
         */
        private const val GLOBAL_TIMEOUT_MILLIS = 3600000L
        private const val BACKGROUND_TIMEOUT_MILLIS = 20000L //20 seconds
    }
}
