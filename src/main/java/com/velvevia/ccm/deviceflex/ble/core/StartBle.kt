/*
 * Sets up a Belnovel session and one peripheral and controller pair for a supporting device, then
 * routes pairing, active reading and passive reading through them. The controller and peripheral
 * are set only after a session user exists, and each start method checks them and reports
 * onNotInitialized when they are missing. Passive reading is switched on and off by setting the
 * shared manager's passivePeripherals: one peripheral starts it, and an empty set stops it. The
 * listeners are lazy, so each is built on first use and then reused.
 */
package com.velvevia.ccm.deviceflex.ble.core

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.startup.AppInitializer
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.velvevia.lvmobilitycommons.utils.Logger
import com.belnovel.mobile.Session
import com.belnovel.mobile.User
import com.belnovel.mobile.BelnovelMobile
import com.belnovel.mobile.ble.BluetoothPeripheral
import com.belnovel.mobile.ble.BluetoothPeripheralController
import com.belnovel.mobile.ble.PassiveBluetoothManager
import java.lang.ref.WeakReference

/**
 * Construction sets up a Belnovel session, then checks BLE readiness. prepResultListener hears the
 * first step that failed; otherwise the passive listener is registered.
 */
class StartBle(
    val credential: BelnovelCredential,
    val prepResultListener: PrepResultListener?,
    val appContext: Context,
    val device: SupportingDevice,
    val pairingResultListener: PairingResultListener?,
    val passiveReadingResultListener: PassiveReadingResultListener,
    val activeReadingResultListener: ActiveReadingResultListener
) {
    /**
     * These are assigned only when the session yields a user. Otherwise they stay uninitialized,
     * which is why callers check isInitialized before using them.
     */
    private lateinit var controller: BluetoothPeripheralController
    private lateinit var peripheral: BluetoothPeripheral

    /**
     * If the context has been collected, get() returns null. Session setup and the BLE check then
     * return false, and the refresh does nothing.
     */
    private val appContextRef = WeakReference(appContext)
    private val belnovelPeripheralId = getBelnovelPeripheralId(device)

    /**
     * Built once, on the first pairing call that reaches the controller.
     */
    private val pairingListener by lazy {
        PairingListener(
            pairingResultListener
        )
    }

    private val activeReadingListener by lazy {
        ActiveReadingListener(
            activeReadingResultListener,
            device
        )
    }

    private val passiveReadingListener by lazy {
        PassiveReadingListener(passiveReadingResultListener, device)
    }

    companion object {
        const val TAG = "StartBle"
    }

    /**
     * The order matters. The BLE check runs only after the session succeeds. Because the session
     * step already sets peripheral and controller, a failed BLE check still leaves the start
     * methods able to run.
     */
    init {
        if (!initBelnovelSession(credential)) {
            prepResultListener?.onBelnovelNotIntialized()
        } else if (!isBleReady()) {
            prepResultListener?.onBleNotReady()
        } else {
            preparePassiveReading()
        }
    }

    /**
     * Returns true only when Session holds a user after setup. A missing context or a missing user
     * returns false.
     */
    private fun initBelnovelSession(credential: BelnovelCredential): Boolean {
        appContextRef.get()?.let { appContext ->
            try {
                // getInstance throws IllegalStateException when WorkManager was never initialized.
                // It is then initialized through App Startup before the Belnovel SDK starts.
                WorkManager.getInstance(appContext)
            } catch (exception: IllegalStateException) {
                Logger.d(TAG, "WorkManager not initialized. Initialize it. msg = ${exception.message}")
                AppInitializer.getInstance(appContext).initializeComponent(WorkManagerInitializer::class.java)
            }

            // The SDK is initialized before Session is used.
            BelnovelMobile.getInstance().initialize(appContext)
            var user = Session.getInstance().user
            val newUser = User(
                credential.organizationId,
                credential.userId,
                credential.userToken
            )

            // A new session starts only when there is no user, or when the stored user is not
            // equal to one built from this credential.
            if (user == null || user != newUser) {
                Session.getInstance().startSessionWithUser(newUser)
                // The user is read again so the check below sees whether the session start
                // actually produced a user.
                user = Session.getInstance().user
            }

            if (user != null) {
                peripheral = BluetoothPeripheral.getPeripheralForID(belnovelPeripheralId)
                controller = BluetoothPeripheralController()
                return true
            }
        }

        return false
    }

    private fun isBleReady(): Boolean {
        // On releases below API 26 the method returns false before any context check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.d(TAG, "Lower than Valdic BLE's minimum Android version.")
            return false
        }

        appContextRef.get()?.let { context ->
            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                return false
            }

            val bluetoothManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

            if (bluetoothManager.adapter == null) {
                return false
            }

            // Returns false whenever BleUtils reports that runtime permission is still needed for
            // the required BLE permissions.
            if (BleUtils.needRuntimePermission(context, BleUtils.requiredBlePermissions)) {
                return false
            }

            return true
        }

        return false
    }

    /**
     * Reads the current passive peripherals, then registers the passive reading listener.
     */
    private fun preparePassiveReading() {
        Logger.d(TAG, "preparePassiveReading")
        PassiveBluetoothManager.getInstance().passivePeripherals
        // The listener is set on the shared manager instance, so another StartBle that runs this
        // step puts its own listener in its place.
        PassiveBluetoothManager.getInstance().bluetoothListener = passiveReadingListener
    }

    /**
     * Ends the current session without comparing users, then starts one with the new credential
     * and rebuilds the peripheral and controller. The new session's user is not checked here.
     */
    fun refreshBelnovelUserSession(credential: BelnovelCredential) {
        appContextRef.get()?.let { appContext ->
            Session.getInstance().endSession()
            BelnovelMobile.getInstance().initialize(appContext)

            val user = User(
                credential.organizationId,
                credential.userId,
                credential.userToken
            )

            Session.getInstance().startSessionWithUser(user)
            peripheral = BluetoothPeripheral.getPeripheralForID(belnovelPeripheralId)
            controller = BluetoothPeripheralController()
        }
    }

    /**
     * Active reading needs both the controller and the peripheral.
     */
    fun startActiveReading() {
        if (!::controller.isInitialized || !::peripheral.isInitialized) {
            activeReadingResultListener.onNotInitialized()
        } else {
            Logger.d(TAG, "startActiveReading")
            controller.readFromPeripheral(peripheral, activeReadingListener)
        }
    }

    fun startPairing() {
        if (!::controller.isInitialized || !::peripheral.isInitialized) {
            pairingResultListener?.onNotInitialized()
        } else {
            Logger.d(TAG, "startPairing")
            controller.pairPeripheral(peripheral, pairingListener)
        }
    }

    /**
     * Only the peripheral is required, because passive reading goes through the shared manager
     * rather than the controller.
     */
    fun startPassiveReading() {
        if (!::peripheral.isInitialized) {
            passiveReadingResultListener.onNotInitialized()
        } else {
            Logger.d(TAG, "startPassiveReading")
            // The whole set is replaced, so only this peripheral stays registered.
            PassiveBluetoothManager.getInstance().passivePeripherals = setOf(peripheral)
        }
    }

    /**
     * Cancels only while an operation is in progress. In every other case it does nothing and
     * notifies no listener.
     */
    fun stopPairing() {
        if (::controller.isInitialized &&
            ::peripheral.isInitialized &&
            controller.operationInProgress()
        ) {
            controller.cancel()
        }
    }

    fun stopPassiveReading() {
        Logger.d(TAG, "stopPassiveReading")
        // This needs no initialization check and clears every passive peripheral, including any
        // set elsewhere.
        PassiveBluetoothManager.getInstance().passivePeripherals = setOf()
    }
}
