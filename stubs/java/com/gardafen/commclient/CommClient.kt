// Stand-in for the maker's communication client (com.gardafen.commclient, served by no registry). This
// build has no video service: a client holds its configuration and the device's audio/video features,
// and a patient join fails with an explanation (no network).
package com.gardafen.commclient

import android.content.Context
import com.gardafen.commclient.connectors.patient.IPatientConnector
import com.gardafen.commclient.data.ClientConfigurationParameters
import com.gardafen.commclient.data.PatientJoinData
import com.gardafen.log.ILogger

interface ISessionManager {
    fun startPatientJoin(data: PatientJoinData): Result<IPatientConnector>
}

interface ICommClient {
    fun getDeviceCommunicationFeatures(): DeviceCommunicationFeatures
    fun getSessionManager(): ISessionManager
}

class CommClient private constructor(
    val context: Context?,
    val configuration: ClientConfigurationParameters?,
    private val logger: ILogger?,
) : ICommClient {
    private val features = DeviceCommunicationFeatures()

    private val sessionManager = object : ISessionManager {
        override fun startPatientJoin(data: PatientJoinData): Result<IPatientConnector> {
            val error = UnsupportedOperationException(
                "No video service in this build: cannot join conference ${data.conferenceId}"
            )
            logger?.error(error.message ?: "")
            return Result.failure(error)
        }
    }

    override fun getDeviceCommunicationFeatures(): DeviceCommunicationFeatures = features

    override fun getSessionManager(): ISessionManager = sessionManager

    companion object {
        @Volatile
        private var current: CommClient? = null

        /** The client made by the last create; one without configuration when none was made. */
        @JvmStatic
        val instance: CommClient
            get() = current ?: CommClient(null, null, null).also { current = it }

        @JvmStatic
        fun create(context: Context, configuration: ClientConfigurationParameters, logger: ILogger): ICommClient =
            CommClient(context.applicationContext ?: context, configuration, logger).also { current = it }

        @JvmStatic
        fun destroy() {
            current = null
        }
    }
}
