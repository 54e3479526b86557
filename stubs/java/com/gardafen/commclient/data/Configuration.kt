// Stand-in for the maker's communication client (com.gardafen.commclient, served by no registry): the
// configuration values a client is created with.
package com.gardafen.commclient.data

enum class AppRole {
    PATIENT,
    PROVIDER,
}

data class ModuleKeys(val videoKey: String?)

data class ProxyUrlInfo(val host: String? = null, val port: Int? = null)

data class EndPoints(
    val apiBaseUrl: String?,
    val chatBaseUrl: String?,
    val memberManagerBaseUrl: String?,
    val controlCenterUrl: String?,
    val liveSignalingUrl: String?,
    val homeServerUrl: String?,
)

data class ClientConfigurationParameters(
    val appName: String?,
    val appVersion: String,
    val appRole: AppRole,
    val platformName: String,
    val ePrefix: String,
    val ePostfix: String,
    val moduleKeys: ModuleKeys,
    val proxyUrlInfo: ProxyUrlInfo,
    val memberManagerCustomEndpoint: String? = null,
    val endPoints: EndPoints? = null,
)
