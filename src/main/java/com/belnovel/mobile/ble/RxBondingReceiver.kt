/*
 * Receives bond-state broadcasts and turns them into the outcome of the bonding Completable whose
 * emitter it holds. Broadcasts for other devices are ignored by comparing addresses. BOND_BONDED
 * completes the emitter and BOND_BONDING only logs. BOND_NONE fails only when it directly follows
 * BOND_BONDING, and any other state value fails with PairingFailure.
 */
package com.belnovel.mobile.ble

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belnovel.common.BelnovelLog
import io.reactivex.CompletableEmitter

internal class RxBondingReceiver(private val device: BluetoothDevice,
                                 private val emitter: CompletableEmitter) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val bluetoothDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        val action = intent.action

        // Both a bond-state change and an ACL disconnect for the same address get past this check,
        // but only the bond-state action can end the emitter.
        if (bluetoothDevice != null && bluetoothDevice.address == device.address &&
            (BluetoothDevice.ACTION_BOND_STATE_CHANGED == action || BluetoothDevice.ACTION_ACL_DISCONNECTED == action)) {

            if (action == BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
                // A missing extra reads as BluetoothDevice.ERROR, which is not one of the three
                // known states and so reaches the else branch.
                val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
                val prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR)
                when (state) {
                    BluetoothDevice.BOND_BONDED -> {
                        BelnovelLog.d("${bluetoothDevice.address} is bonded.")
                        emitter.onComplete()
                    }
                    BluetoothDevice.BOND_BONDING -> {
                        BelnovelLog.d("${bluetoothDevice.address} is bonding.")
                    }
                    BluetoothDevice.BOND_NONE -> {
                        BelnovelLog.w("${bluetoothDevice.address} is not bonded.")
                        // Any other previous state leaves the emitter open to wait for further
                        // broadcasts.
                        if (prevState == BluetoothDevice.BOND_BONDING) {
                            emitter.onError(BelnovelBluetoothException(BluetoothError.PairingFailure))
                        }
                    }
                    else -> {
                        BelnovelLog.d("${bluetoothDevice.address} bonding error.")
                        emitter.onError(BelnovelBluetoothException(BluetoothError.PairingFailure))
                    }
                }
            } else {
                // A disconnect is only logged and never completes or fails the emitter.
                BelnovelLog.w("${bluetoothDevice.address} bonding error. Invalid action $action")
            }

        }

    }

}
