/*
 * Runs a video call screen on top of the base comm controller. When the video permission is
 * reported granted and there is neither a call UI nor an ended call, startVideoCall builds connect
 * data from the parsed session data and the device's audio and video features. It then creates the
 * call UI in the activity's video container and joins the session. Back navigation is always
 * refused here; if the call UI does not handle back, a dialog offers to leave. Leaving through
 * disconnectSession clears the call UI, marks the call ended so later grants cannot restart it,
 * and runs the first session-completed action.
 */
package com.gardafen.members.sdk.controllers.comm

import android.widget.FrameLayout
import com.gardafen.commclient.CommClient
import com.gardafen.commclient.data.ConnectData
import com.gardafen.log.LogEngineFactory
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.comm.CommSessionData
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.console_log.LogTransportSDK
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.permission.PermissionType
import com.gardafen.rtcapi.data.ConnectCallProperties
import com.gardafen.videocallui.IVideoCallUi
import com.gardafen.videocallui.VideoCallUiFactory
import com.gardafen.videocallui.internal.GenericDialog
import org.json.JSONObject

class CommSessionViewController : AbstractCommViewController<CommSessionData>() {
    companion object {
        const val NAME = "CommSessionViewController"
    }

    private var videoCallUi: IVideoCallUi? = null
    private var callEnded = false

    override fun backNavigationAllowed(): Boolean {
        // A false result means the call UI did not handle back. With no call UI the comparison is
        // false as well, so no dialog is shown.
        if (videoCallUi?.onBackPressed() == false) {
            val dialog = GenericDialog(
                context = mainAct,
                title = stringResource.getString("Leave call?"),
                primaryText = stringResource.getString("Leave call"),
                secondaryText = stringResource.getString("Stay"),
                primaryClickListener = { disconnectSession() },
                secondaryClickListener = { },
                key = stringResource,
            )
            dialog.show()
            exitDialog = dialog
        }
        // Always false, so this screen is never left by plain back navigation; leaving goes
        // through the dialog's disconnect.
        return false
    }

    override fun dispose() {
        super.dispose()
        // The callback is null here, so the block in disconnectSession that sets callEnded and
        // runs the completed actions does not run.
        videoCallUi?.disconnectSession(null)
    }

    override fun onActivityDestroyed() {
        super.onActivityDestroyed()
        videoCallUi?.onDestroy()
    }

    override fun onActivityPaused() {
        super.onActivityPaused()
        videoCallUi?.onPause()
    }

    override fun onActivityResumed() {
        super.onActivityResumed()

        // While a denial action is set, the call UI is not resumed, because that action pops the
        // screen.
        if (permissionDeniedAction == null) {
            videoCallUi?.onResume()
        }
    }

    override fun onPermissionGranted(permissionType: PermissionType) {
        when (permissionType) {
            PermissionType.VIDEO -> {
                // onStart and every resume report the grant again; this check stops a second call
                // UI from being created, and callEnded stops a restart after hang-up.
                if (videoCallUi == null && !callEnded) {
                    data?.let { startVideoCall(it) }
                }
            }
            else -> {}
        }
    }

    override fun onScreenDataParse(dataJsonObject: JSONObject): CommSessionData? {
        val container = JsonDeserializableContainer
        // A missing map entry throws inside runCatching; the message is logged, null is returned,
        // and the base setup then throws.
        val result = runCatching {
            container.jsonDeserializableMap[CommSessionData::class] as JsonDeserializable<*>?
                ?: throw IllegalStateException(
                    "No [" + JsonDeserializable::class.simpleName + "] found for class " + CommSessionData::class +
                        ". It should be added manually to " + JsonDeserializableContainer::class.qualifiedName +
                        ".jsonDeserializableMap"
                )
        }
        result.exceptionOrNull()?.let { Logger.TDLogE(container, it.message) }
        val deserializable = result.getOrNull()
        // A null deserializer or a failed parse yields null here.
        return deserializable?.fromJsonOrNull(dataJsonObject) as CommSessionData?
    }

    override val shouldInvokeOnDenied
        get() = videoCallUi != null

    fun startVideoCall(commSessionData: CommSessionData) {
        // Without a payload no call starts and videoCallUi stays null, so the next grant tries
        // again.
        val payload = commSessionData.sessionPayload ?: return
        val commClient = CommClient.instance
        val communicationFeatures = commClient.getDeviceCommunicationFeatures()
        val videoCallConfig = commSessionData.chatConfig
        // The call starts with audio and video on only if the device reports support for them.
        val callProperties = ConnectCallProperties(
            isAudioOn = communicationFeatures.hasAudio,
            isVideoOn = communicationFeatures.hasVideo
        )

        val connectData = ConnectData(payload, callProperties, videoCallConfig)
        val log = LogEngineFactory.provideLogEngine(LogTransportSDK.logCat).createLogger(emptyMap())
        val videoCallUi = VideoCallUiFactory.provideVideoCallUi(
            context = mainAct,
            container = mainAct.findViewById<FrameLayout>(R.id.gardafen_video_room_container),
            client = commClient,
            data = connectData,
            key = stringResource,
            log = log
        ).apply {
            setHangupButtonAction(::disconnectSession)
            // The ordered path runs the first session-completed action, and the other path runs
            // the first session-disconnect action, if there is one.
            joinPatientSession(
                orderedAction = ::handleSessionCompletedAction,
                unorderedAction = {
                    this@CommSessionViewController.data?.sessionDisconnectActions?.firstOrNull()
                        ?.let { handleAction(it, null) }
                },
            )
        }

        // The call UI is stored only after joining, which makes later null checks in
        // onPermissionGranted and shouldInvokeOnDenied see a running call.
        this.videoCallUi = videoCallUi
    }

    fun disconnectSession() {
        videoCallUi?.disconnectSession {
            // clear the call UI before handling the completed actions
            videoCallUi = null
            // Setting this flag keeps a later grant on resume from starting a new call.
            callEnded = true
            handleSessionCompletedAction()
        }
    }

    fun handleSessionCompletedAction() {
        // Only the first action is handled; a null or empty list does nothing.
        data?.sessionCompletedActions?.firstOrNull()?.let { handleAction(it, null) }
    }
}
