/*
 * Builds a BroadcastReceiver that turns Bluetooth adapter state-change broadcasts into calls on a
 * BtChangeResultListener. Registering it with an intent filter is left to the caller.
 */
package com.velvevia.ccm.deviceflex.ble.core

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Central for Bluetooth switch change.
 */
internal object BtChangeReceiver {

    fun getReceiver(btChangeResultListener: BtChangeResultListener): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) {
                    // A null intent cannot be classified, so it is reported as a detection error
                    // rather than ignored.
                    btChangeResultListener.onBtDetectError()
                } else {
                    // Broadcasts with any other action are ignored.
                    when (intent.action) {
                        BluetoothAdapter.ACTION_STATE_CHANGED -> {
                            // A missing state extra defaults to ERROR, which matches no branch, so
                            // no listener method is called.
                            when (intent.getIntExtra(
                                BluetoothAdapter.EXTRA_STATE,
                                BluetoothAdapter.ERROR
                            )) {
                                BluetoothAdapter.STATE_ON -> btChangeResultListener.onBtOn()
                                BluetoothAdapter.STATE_TURNING_ON -> btChangeResultListener.onBtTurningOn()
                                BluetoothAdapter.STATE_OFF -> btChangeResultListener.onBtOff()
                                BluetoothAdapter.STATE_TURNING_OFF -> btChangeResultListener.onBtTurningOff()
                            }
                        }
                    }
                }
            }
        }
    }
}
