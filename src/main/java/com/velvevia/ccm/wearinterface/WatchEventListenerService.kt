/*
 * Receives Wearable data-layer events on the phone and routes each one to WatchInterfaceManager or
 * to the main screen. When a data item changes, its URI path prefix selects the action: one prefix
 * triggers a check of offline food logs, and another reads an event name and timestamp, tracks
 * them, then deletes the item. A remote-login message opens MainActivity in a fresh task. Any
 * capability change triggers a recheck of the watch connection.
 */
package com.velvevia.ccm.wearinterface

import android.content.Intent
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService
import com.velvevia.ccm.core.MainActivity
import com.velvevia.lvmobilitycommons.utils.Logger

class WatchEventListenerService : WearableListenerService() {

    companion object {
        private val logTag = WatchEventListenerService::class.java.name
    }

    /**
     * A Service has no activity task of its own, so NEW_TASK is needed here. CLEAR_TASK discards
     * any existing stack so the main screen opens alone.
     */
    fun openMainActivity() {
        Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.run {
            startActivity(this)
        }

    }

    override fun onDataChanged(dataEventBuffer: DataEventBuffer) {
        dataEventBuffer.forEach { event ->
            Logger.d(logTag, "DataEvent: $event")
            when (event.type) {
                DataEvent.TYPE_CHANGED -> {
                    // Items with a null data item or path are skipped silently. Matching is by
                    // prefix, so longer paths that begin with either string also match.
                    event.dataItem?.also { item ->
                        item.uri.path?.let {
                            if (it.startsWith("/velvevia_watch_offline_food_logs")) {
                                WatchInterfaceManager.checkOfflineFoodLogs()
                            } else if (it.startsWith("/velvevia_watch_mix_panel_events")) {
                                // If a key is missing, the event is still tracked with an empty
                                // name or a timestamp of 0.
                                val dataMap = DataMapItem.fromDataItem(item).dataMap
                                WatchInterfaceManager.trackWatchEvent(
                                    dataMap.getString("KEY_MIX_PANEL_EVENT_NAME", ""),
                                    dataMap.getLong("KEY_MIX_PANEL_EVENT_TIMESTAMP", 0)
                                )
                                // After tracking, the item is deleted by its exact URI
                                // (FILTER_LITERAL) so the same event is not tracked again. The
                                // deletion result is not awaited or checked.
                                Wearable.getDataClient(this).deleteDataItems(item.uri, DataClient.FILTER_LITERAL)
                            }
                        }
                    }
                }
                // Any event that is not a change is skipped; the rest of the buffer is still processed.
                else -> return@forEach
            }
        }
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        Logger.d(logTag, "onMessageReceived: $messageEvent")
        // Only this one path is acted on; any other message is logged and ignored.
        when (messageEvent.path) {
            "/velvevia_start_remote_login_activity" -> {
                openMainActivity()
            }
        }
    }

    /**
     * The capability argument is not read, so a change to any capability causes the same recheck.
     */
    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        WatchInterfaceManager.checkIfConnectedToWatch()
    }
}
