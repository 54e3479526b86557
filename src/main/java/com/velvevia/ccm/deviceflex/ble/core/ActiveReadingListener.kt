/*
 * Adapts callbacks from the Belnovel Bluetooth controller into ActiveReadingResultListener calls.
 * Records from a glucose meter become ReceivedData items tagged with the model, peripheral ID and
 * manufacturer looked up from the SupportingDevice given at construction. Failures forward the
 * peripheral's ID, name and error message. Discovery is only logged.
 */
package com.velvevia.ccm.deviceflex.ble.core

import com.velvevia.lvmobilitycommons.utils.Logger
import com.belnovel.mobile.Peripheral
import com.belnovel.mobile.ble.BluetoothError
import com.belnovel.mobile.ble.BluetoothPeripheral
import com.belnovel.mobile.ble.BluetoothPeripheralController
import com.belnovel.mobile.ble.BluetoothPeripheralControllerListener
import com.belnovel.mobile.record.Diabetes
import com.belnovel.mobile.record.Record

class ActiveReadingListener(
    private val resultListener: ActiveReadingResultListener,
    private val supportingDevice: SupportingDevice
) : BluetoothPeripheralControllerListener {

    companion object {
        const val TAG = "ActiveReadingListener"
    }

    override fun onSuccess(
        controller: BluetoothPeripheralController?,
        peripheral: BluetoothPeripheral?,
        records: MutableList<Record>?
    ): Boolean {
        // A new list is built on each callback. For any peripheral type other than a glucose
        // meter, or a null peripheral, the listener gets this list empty.
        val receivedData = mutableListOf<ReceivedData>()
        when (peripheral?.type) {
            Peripheral.PeripheralType.GlucoseMeter -> {
                // A null records list leaves the list empty. Otherwise each record is cast to
                // Diabetes, and toPlainString turns a value such as 1.2E+2 into "120" instead of
                // exponent notation.
                records?.forEach { record ->
                    with(record as Diabetes) {
                        receivedData.add(
                            ReceivedData(
                                value = bloodGlucose.toPlainString(),
                                time = timestamp,
                                model = getModel(supportingDevice),
                                peripheralId = getBelnovelPeripheralId(supportingDevice),
                                manufacturer = getManufacturer(supportingDevice),
                                deviceType = SupportingDeviceType.GLUCOSE_METER
                            )
                        )
                    }
                }
                resultListener.onSuccess(receivedData)
            }
            else -> resultListener.onSuccess(receivedData)
        }
        // Returns false for every peripheral type.
        return false
    }

    override fun onFail(
        controller: BluetoothPeripheralController?,
        peripheral: BluetoothPeripheral?,
        error: BluetoothError?
    ) {
        Logger.d(TAG, "onFail : ${peripheral?.name} : ${error?.message}")
        // A null peripheral or error forwards nulls for the ID, name and message rather than
        // failing.
        resultListener.onFail(peripheral?.peripheralID, peripheral?.name, error?.message)
    }

    override fun onPeripheralDiscovered(
        controller: BluetoothPeripheralController?,
        peripheral: BluetoothPeripheral?
    ) {
        // The result listener is not told about discovered peripherals.
        Logger.d(TAG, "onPeripheralDiscovered : ${peripheral?.name} : ${peripheral?.peripheralID}")
    }
}
