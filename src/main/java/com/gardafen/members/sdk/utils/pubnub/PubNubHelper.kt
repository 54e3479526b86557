/*
 * Keeps one process-wide PubNub client, built from settings found in a screen's data, along with a
 * list of listeners that outlives each client. init compares the new settings with the stored ones
 * and, on a change, rebuilds the client (createPubNub, then createConfiguration, then
 * subscribeToChannel) and re-attaches every stored listener. addListener records a listener only
 * while a client exists, so init has to run before it. obtainPubNubSettings and
 * obtainDecryptionAction read JSON objects out of screen data through deserializeDataValue.
 */
package com.gardafen.members.sdk.utils.pubnub

import android.content.pm.PackageManager
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNReconnectionPolicy
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.pubnub.PubNubSettings
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import org.json.JSONObject

object PubNubHelper {

    /**
     * Screen data key whose JSON object obtainPubNubSettings turns into PubNubSettings.
     */
    const val WEBSOCKET_AUTH_KEY = "websocket_auth"

    /**
     * Screen data key whose object may hold the action under FETCH_DATA_ACTION_KEY.
     */
    const val WEBSOCKET_DATA_KEY = "websocket_data"

    const val FETCH_DATA_ACTION_KEY = "fetch_data_action"

    /**
     * Application meta-data name that createConfiguration reads for an origin override.
     */
    private const val ORIGIN_META_DATA = "com.gardafen.members.sdk.pubnub_origin"

    /**
     * Settings last applied by init, compared with equals to decide whether to rebuild.
     */
    private var settings: PubNubSettings? = null

    private var pubNub: PubNub? = null

    /**
     * Listeners attached while a client existed, re-attached to each new client in init so callers
     * don't register them again.
     */
    private val listeners = mutableListOf<BasePubNubListener>()

    @JvmStatic
    fun init(pubNubSettings: PubNubSettings) {
        // When the library is absent, settings and pubNub are left unchanged, so addListener stays
        // a no-op if no client was ever built.
        if (!Misc.doesHavePubNub()) {
            Logger.TDLogE(this, "PubNub library is NOT in the classpath")
            return
        }
        // Equal settings keep the current client. Only a change unsubscribes the previous channel,
        // destroys the old client and builds a new one for the new channel, keeping its listeners.
        if (settings != pubNubSettings) {
            settings?.let {
                // Uses the old settings' channel, so this must run before settings is overwritten
                // below.
                pubNub?.unsubscribeFromChannel(it.channel)
            }
            pubNub?.destroy()
            settings = pubNubSettings
            pubNub = createPubNub(pubNubSettings)
            listeners.forEach { pubNub?.addListener(it) }
        }
    }

    @JvmStatic
    fun obtainPubNubSettings(screen: Screen): PubNubSettings? {
        // Yields null when the key is missing or its value is not a JSON object.
        return deserializeDataValue<JSONObject>(Misc.screenDataObject(screen, WEBSOCKET_AUTH_KEY))?.let { settingsJson ->
            PubNubSettings.Factory.fromJson(settingsJson)
        }
    }

    @JvmStatic
    fun obtainDecryptionAction(screen: Screen, legacyActionKey: String): Action? {
        // Prefers websocket_data.fetch_data_action and falls back to the object under
        // legacyActionKey when either level is missing.
        val actionObject = deserializeDataValue<JSONObject>(Misc.screenDataObject(screen, WEBSOCKET_DATA_KEY))
            ?.optJSONObject(FETCH_DATA_ACTION_KEY)
            ?: deserializeDataValue<JSONObject>(Misc.screenDataObject(screen, legacyActionKey))
        return actionObject?.let { ScreenParser.parseAction(it) }
    }

    /**
     * Deserializes a raw data value through its registered [JsonDeserializable],
     * falling back to a plain cast when none is registered or it yields nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> deserializeDataValue(value: Any?): T? {
        // Strings, numbers and null are cast directly, so a value of the wrong type becomes null.
        if (value !is JSONObject) {
            return value as? T
        }
        val container = JsonDeserializableContainer
        val deserializable = runCatching {
            // A missing registration throws inside runCatching, is logged, and ends as a null
            // deserializable.
            container.jsonDeserializableMap[T::class] as JsonDeserializable<T>?
                ?: error(
                    "No [${JsonDeserializable::class.simpleName}] found for class ${T::class}. " +
                        "It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                )
        }.onFailure {
            Logger.TDLogE(container, it.message)
        }.getOrNull()
        // For T = JSONObject with no registration, the raw object itself is returned by the cast.
        return deserializable?.fromJsonOrNull(value) ?: value as? T
    }

    fun createConfiguration(pubNubSettings: PubNubSettings): PNConfiguration {
        val pubNubConfiguration = PNConfiguration(pubNubSettings.channel)

        pubNubConfiguration.apply {
            authKey = pubNubSettings.authKey
            subscribeKey = pubNubSettings.subscriberKey
            // After a dropped connection the client reconnects under the library's linear policy.
            reconnectionPolicy = PNReconnectionPolicy.LINEAR
            // An origin the app's manifest names (scheme://host:port) replaces the library's own.
            ApiInstance.getContext()?.let { context ->
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    .metaData?.getString(ORIGIN_META_DATA)?.let {
                        isSecure = it.startsWith("https://")
                        origin = it.substringAfter("://")
                    }
            }
        }

        return pubNubConfiguration
    }

    fun createPubNub(pubNubSettings: PubNubSettings): PubNub =
        PubNub(createConfiguration(pubNubSettings))
            .apply {
                subscribeToChannel(pubNubSettings.channel)
            }

    fun PubNub.subscribeToChannel(channel: String) {
        // A channel already in subscribedChannels is not subscribed again, so repeated calls do
        // nothing.
        if (channel !in subscribedChannels) {
            subscribe()
                .channels(listOf(channel))
                .execute()
        }
    }

    fun PubNub.unsubscribeFromChannel(channel: String) {
        // Only a subscribed channel is unsubscribed, which makes init's call harmless when the old
        // client is already off the channel.
        if (channel in subscribedChannels) {
            unsubscribe()
                .channels(listOf(channel))
                .execute()
        }
    }

    @JvmStatic
    fun addListener(basePubNubListener: BasePubNubListener) {
        // Without a client the listener is neither attached nor stored, so init will not attach it
        // later.
        pubNub?.let {
            it.addListener(basePubNubListener)
            listeners.add(basePubNubListener)
        }
    }

    @JvmStatic
    fun removeListener(basePubNubListener: BasePubNubListener) {
        // The listener is dropped from the list even when no client exists, so a later init won't
        // re-attach it.
        listeners.remove(basePubNubListener)
        pubNub?.let {
            it.removeListener(basePubNubListener)
        }
    }

}
