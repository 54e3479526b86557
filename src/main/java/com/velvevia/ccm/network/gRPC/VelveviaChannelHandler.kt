package com.velvevia.ccm.network.gRPC

import android.net.Uri
import com.velvevia.ccm.network.VelveviaUrls
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder

/**
 * Holds the one gRPC channel to the Velvevia back end (VelveviaUrls.VelveviaGrpc). The channel is
 * built on first use and built again if it was shut down.
 */
class VelveviaChannelHandler private constructor() {
    private var managedChannel: ManagedChannel? = null

    val channel: ManagedChannel
        @Synchronized get() {
            val current = managedChannel
            if (current != null && !current.isShutdown) return current
            return buildChannel(VelveviaUrls.VelveviaGrpc.getUrl()).also { managedChannel = it }
        }

    /** The connectivity state of the channel, e.g. READY or TRANSIENT_FAILURE, for error reports. */
    val state: String
        get() = managedChannel?.getState(false)?.name ?: "NOT_CREATED"

    /**
     * Accepts "host:port", "https://host[:port]" (TLS) or "http://host[:port]" (plain text).
     * Without a port, 443 is used for TLS and 80 for plain text.
     */
    private fun buildChannel(url: String): ManagedChannel {
        if (!url.contains("://")) {
            return ManagedChannelBuilder.forTarget(url).useTransportSecurity().build()
        }
        val uri = Uri.parse(url)
        val plainText = uri.scheme.equals("http", ignoreCase = true)
        val port = if (uri.port != -1) uri.port else if (plainText) 80 else 443
        val builder = ManagedChannelBuilder.forAddress(uri.host ?: "", port)
        if (plainText) builder.usePlaintext() else builder.useTransportSecurity()
        return builder.build()
    }

    companion object {
        private val instance by lazy { VelveviaChannelHandler() }

        @JvmStatic
        fun get(): VelveviaChannelHandler = instance
    }
}
