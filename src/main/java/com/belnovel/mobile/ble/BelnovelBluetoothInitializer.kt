/*
 * App Startup initializer that builds the shared RxBluetoothModule, registers a
 * BLEPeripheralBuilder under the BT connection type's name, and returns the
 * PassiveBluetoothManager singleton. The companion's module is lateinit, so init has to run, here
 * or from a test, before anything reads it.
 */
package com.belnovel.mobile.ble

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.startup.Initializer
import com.polidea.rxandroidble2.RxBleClient
import com.belnovel.mobile.Peripheral
import com.belnovel.mobile.PeripheralFactory
import com.belnovel.mobile.BelnovelIntializer

class BelnovelBluetoothInitializer: Initializer<PassiveBluetoothManager> {

    companion object {

        /**
         * Reading this before init throws UninitializedPropertyAccessException.
         */
        internal lateinit var rxBluetoothModule: RxBluetoothModule

        @JvmStatic
        @VisibleForTesting
        @JvmOverloads
        fun init(context: Context, client: RxBleClient = RxBleClient.create(context)) {
            rxBluetoothModule = RxBluetoothModule(context, client)
        }
    }

    override fun create(context: Context): PassiveBluetoothManager {
        Companion.init(context, client = RxBleClient.create(context))
        // Keyed by the enum name, so lookups must use that same string.
        PeripheralFactory.addPeripheralBuilder(Peripheral.ConnectionType.BT.name,
            BLEPeripheralBuilder()
        )
        return PassiveBluetoothManager.getInstance()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // App Startup runs BelnovelIntializer before this initializer.
        return listOf(BelnovelIntializer::class.java)
    }

}
