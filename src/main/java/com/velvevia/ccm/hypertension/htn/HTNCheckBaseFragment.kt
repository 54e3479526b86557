/*
 * Gates a blood-pressure meter Bluetooth LE flow behind the platform prerequisites, then hands
 * control to a subclass. On each start it checks in turn for BLE hardware, an adapter, the runtime
 * permissions, location services (before Android 12) and an enabled adapter. Each missing step
 * launches a system request whose result callback picks the chain up again, and a declined
 * Bluetooth or location request finishes the host activity. Once everything passes it registers a
 * bond-state receiver, calls startBLEOperation and starts a countdown that ends in onTimeout.
 * onStop tears all of this down, and currentState survives recreation through the saved bundle.
 */
package com.velvevia.ccm.hypertension.htn

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.text.Html
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.FullBleedInstructionFragment
import com.velvevia.ccm.hypertension.BPSettings
import com.velvevia.ccm.hypertension.BleConnector
import com.velvevia.ccm.hypertension.GattUUID
import com.velvevia.ccm.livedatabus.EventName
import com.velvevia.ccm.lvconnect.blelib.LVBLEConnectionManager
import com.velvevia.events.BleConnectEvent
import com.velvevia.lvmobilitycommons.utils.Logger

import de.greenrobot.event.EventBus

import java.util.UUID

import org.json.JSONObject

abstract class HTNCheckBaseFragment : FullBleedInstructionFragment() {
    /**
     * Assigned in onCreate, so it is read safely from onStart onward. Its getSeconds value sets
     * the timer length.
     */
    lateinit var currentState: BLEState

    // BLE flow
    private var bondStateReceiver: BroadcastReceiver? = null
    /**
     * Non-null only while a countdown is running. startTimer uses this to refuse a second timer.
     */
    private var timer: CountDownTimer? = null
    /**
     * Holds the delayed scan posted by scan(), so onStop can cancel it before it fires.
     */
    private var scanHandler: Handler? = null

    /**
     * Set in onAttach and cleared in onDetach, so calls go through the null-safe operator.
     */
    var listener: CheckFragmentInteractionInterface? = null

    // True while a launched request is waiting for its result
    private var launchPending = false

    // Minimum permissions needed for BLE
    private val requiredPermissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later grant BLE scanning and connecting through these Bluetooth
            // runtime permissions.
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            // Before Android 12, BLE scanning needs location permission instead.
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

    // Pre-Android 12 only
    private val isPreAndroid12 = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    /** ---------- Activity Result launchers ---------- */
    private val bluetoothEnableLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            launchPending = false
            // The result code is ignored and the adapter state is read again. If Bluetooth is
            // still off, the whole host activity is closed.
            if (!isBluetoothEnabled()) {
                activity?.finish()
            } else {
                continueAfterBluetoothEnabled()
            }
        }

    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            launchPending = false
            // On success this re-enters resolveBluetoothPrerequisites so the Bluetooth check runs
            // next rather than being skipped.
            if (!isLocationEnabled()) {
                activity?.finish()
            } else {
                resolveBluetoothPrerequisites()
            }
        }

    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launchPending = false
            // Counts as granted only if every requested permission was granted. An empty result
            // (request cancelled or interrupted) takes the denied branch.
            val granted = result.isNotEmpty() && result.all { it.value }

            // Collects the permission outcome for the analytics event sent after either branch.
            val params = JSONObject()
            if (granted) {
                params.put(
                    EventsHelper.EventAttributesNames.permission.getAttributeName(),
                    EventsHelper.EventAttributeValues.granted.getAttributeName()
                )
                resolveBluetoothPrerequisites()
            } else {
                // The help dialog's only button finishes the activity, so denial ends the flow.
                showPermissionHelpDialog()
                params.put(
                    EventsHelper.EventAttributesNames.permission.getAttributeName(),
                    EventsHelper.EventAttributeValues.denied.getAttributeName()
                )
            }

            // Tracked for both outcomes, under the location-services permission event name.
            AnalyticsHelper.trackEvent(
                EventsHelper.EventNames.bpLocationServicesPermission.getEventName(),
                params
            )
        }

    /** ---------- Permission / settings helpers ---------- */

    private fun showPermissionHelpDialog() {
        // Needs an attached activity. If the fragment is detached, nothing is shown and the flow
        // simply stalls.
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.location_permission_help_dialog_title)
            // The message string is parsed as HTML, so markup in the resource is rendered.
            builder.setMessage(
                Html.fromHtml(
                    getString(R.string.location_permission_help_dialog_message)
                )
            )
            // Not cancelable, so the positive button (which finishes the activity) is the only way
            // out.
            builder.setCancelable(false)
            builder.setPositiveButton(
                R.string.permission_dialog_positive_button_text,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    activity?.finish()
                }
            )
            builder.show()
        }
    }

    private fun showLocationPermissionDialog() {
        // Avoid showing dialog after state is saved (crash guard)
        if (isStateSaved || childFragmentManager.isStateSaved) return

        // The tag lets a repeated onStart see the dialog already showing and skip adding a
        // duplicate.
        val tag = "ASK_LOCATION_PERMISSION_DIALOG"
        if (childFragmentManager.findFragmentByTag(tag) != null) return

        // Shown before the system prompt on pre-12 devices. The actual permission request starts
        // when a true HTNLocationPermissionEvent arrives in subscribeEvent.
        val dialogFragment: DialogFragment =
            LocationPermissionDialog.newInstance(
                R.drawable.ic_begin_pairing,
                R.string.htn_location_permission_dialog_title,
                R.string.htn_location_permission_dialog_subtitle,
                R.string.ok
            )
        // Prevents dismissing the dialog without acting on it.
        dialogFragment.isCancelable = false
        dialogFragment.show(childFragmentManager, tag)
    }

    private fun showLocationServiceDialog() {
        // Avoid showing dialog after state is saved (crash guard)
        if (isStateSaved || childFragmentManager.isStateSaved) return

        // Same duplicate guard as the permission dialog, with its own tag.
        val tag = "ASK_LOCATION_SERVICE_DIALOG"
        if (childFragmentManager.findFragmentByTag(tag) != null) return

        // The flow continues to system location settings when a true HTNLocationServiceEvent
        // arrives.
        val dialogFragment: DialogFragment =
            LocationServiceDialog.newInstance(
                R.drawable.ic_begin_pairing,
                R.string.htn_location_service_dialog_title,
                R.string.htn_location_service_dialog_subtitle,
                R.string.go_to_settings_action
            )
        dialogFragment.isCancelable = false
        dialogFragment.show(childFragmentManager, tag)
    }

    /**
     * Scans only for devices advertising the blood-pressure service. The bond receiver is
     * registered first; that call returns early if it is already registered.
     */
    fun scan() {
        registerBondStateReceiver()

        // If tearing down the previous connection reports a disconnect, the scan waits 1500 ms
        // before starting; otherwise it starts immediately.
        val disconnected = BleConnector.getInstance().destroy()
        val uuids = arrayOf(GattUUID.BloodPressureService)

        if (disconnected) {
            val handler = Handler()
            // Kept so onStop can remove the pending scan if the fragment stops within the delay.
            scanHandler = handler
            handler.postDelayed({
                startScanWithUuids(uuids)
            }, 1500)
        } else {
            BleConnector.getInstance().initStartScan(
                activity,
                getBluetoothAdapter(),
                uuids
            )
        }
    }

    private fun startScanWithUuids(uuids: Array<UUID>) {
        BleConnector.getInstance().initStartScan(
            activity,
            getBluetoothAdapter(),
            uuids
        )
    }

    /**
     * For example, a state whose getSeconds is 30 gives a 30000 ms countdown. The 1 s ticks are
     * ignored; only onFinish matters.
     */
    fun startTimer() {
        if (timer != null) return

        Logger.d(logTag, "start timer")
        timer = object : CountDownTimer(currentState.getSeconds() * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                Logger.d(logTag, "end timer")
                // onTimeout runs while timer is still non-null, so a startTimer call made from
                // inside onTimeout returns without starting a new timer.
                onTimeout()
                timer = null
            }
        }.start()
    }

    /**
     * Cancelling without firing onFinish means onTimeout is not called. Clearing the field allows
     * startTimer to run again later.
     */
    fun stopTimerAndScan() {
        timer?.cancel()
        LVBLEConnectionManager.getInstance().stopScanning()
        timer = null
    }

    /**
     * Observers are tied to this fragment's lifecycle. Only a true value triggers the matching
     * request, and a false or null value is ignored.
     */
    open fun subscribeEvent() {
        LiveEventBus
            .get(EventName.HTNLocationPermissionEvent.name, Boolean::class.java)
            .observe(this) { if (it == true) requestLocationPermission() }

        LiveEventBus
            .get(EventName.HTNLocationServiceEvent.name, Boolean::class.java)
            .observe(this) { if (it == true) requestLocationSettings() }
    }

    /** ---------- Lifecycle ---------- */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails fast at attach time.
        listener = when (context) {
            is CheckFragmentInteractionInterface -> context
            else -> throw RuntimeException("$context must implement CheckFragmentInteractionInterface")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subscribes once the host activity exists; subclasses may override subscribeEvent to add
        // more observers.
        subscribeEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restore state if available; otherwise resolve from args or fallback
        val stateName = savedInstanceState?.getString(ARG_CURRENT_STATE)
        // A saved bundle wins. Without one, the state comes from the arguments, then from the
        // subclass default.
        currentState = if (savedInstanceState == null || stateName == null) {
            resolveInitialState()
        } else {
            // valueOf throws if the saved name does not match a BLEState constant.
            BLEState.valueOf(stateName)
        }
        Logger.d(logTag, "current state = ${currentState.name}")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored by name under the same key used for fragment arguments.
        outState.putString(ARG_CURRENT_STATE, currentState.name)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // In MEMBER_SUPPORT state the prerequisite chain, and so the BLE operation and timer,
        // never start.
        if (currentState != BLEState.MEMBER_SUPPORT) {
            checkPrerequisites()
        }
        listener?.onFragmentStarted()
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Teardown order: bond receiver, pending delayed scan, timer and scan, then connector.
        // This leaves nothing that could call back into a stopped fragment.
        unregisterBondStateReceiver()
        scanHandler?.removeCallbacksAndMessages(null)
        scanHandler = null
        stopTimerAndScan()
        BleConnector.getInstance().destroy()
        listener?.onFragmentStopped()
    }

    /** ---------- Prerequisites flow ---------- */

    private fun checkPrerequisites() {
        // Nothing to check against once the fragment has been detached.
        val activity = activity ?: return

        // Without BLE hardware the flow stops after a toast, and the activity stays open.
        if (!activity.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(activity, activity.getString(R.string.bluetooth_ble_not_supported), Toast.LENGTH_SHORT).show()
            return
        }

        val bluetoothAdapter =
            (activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // A missing adapter also stops the flow after a toast.
        if (bluetoothAdapter == null) {
            Toast.makeText(activity, activity.getString(R.string.bluetooth_not_supported), Toast.LENGTH_SHORT).show()
            return
        }

        // Start the async chain only if some permission is missing;
        // otherwise the callback won't fire and you might stall.
        if (isAnyPermissionMissing(activity, requiredPermissions)) {
            // Pre-12 devices first show the in-app explanation dialog, while 12 and later request
            // permissions directly. Either way the permission callback resumes the chain.
            if (isPreAndroid12) showLocationPermissionDialog() else requestLocationPermission()
        } else {
            // Permissions already granted, so go ahead and resolve BT prereqs
            resolveBluetoothPrerequisites()
        }
    }

    /**
     * Order matters. Location services are checked before Bluetooth because both launchers'
     * callbacks re-enter here or continue from here.
     */
    private fun resolveBluetoothPrerequisites() {
        // Location settings only matter on < S for scanning.
        if (isPreAndroid12 && !isLocationEnabled()) {
            showLocationServiceDialog()
        } else if (!isBluetoothEnabled()) {
            requestEnableBluetooth()
        } else {
            continueAfterBluetoothEnabled()
        }
    }

    /** ---------- Bluetooth helpers ---------- */

    fun getBluetoothAdapter(): BluetoothAdapter? {
        // The safe cast yields null instead of throwing when the fragment is detached or the
        // service is unavailable.
        return (activity?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
    }

    private fun isBluetoothEnabled(): Boolean {
        // Reports disabled when detached, which sends the launcher callback down its finish
        // branch.
        val activity = activity ?: return false
        return (activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.isEnabled
    }

    private fun requestEnableBluetooth() {
        // Only one launcher request may be outstanding at a time; the flag is cleared in each
        // result callback.
        if (launchPending) return
        val enable = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        bluetoothEnableLauncher.launch(enable)
        launchPending = true
    }

    /** After BT is enabled, register receiver, start the BLE operation, start timer */
    private fun continueAfterBluetoothEnabled() {
        // If BT still not enabled, ask again
        if (!isBluetoothEnabled()) {
            // Covers being reached from the launcher callback when the user did not actually turn
            // Bluetooth on.
            requestEnableBluetooth()
            return
        }
        // Registration returns early if a receiver is already registered, so calling it here after
        // scan() has registered one adds no second receiver.
        registerBondStateReceiver()
        startBLEOperation()
        startTimer()
    }

    private fun registerBondStateReceiver() {
        if (bondStateReceiver != null) return

        bondStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                val action = intent?.action ?: return
                if (BluetoothDevice.ACTION_BOND_STATE_CHANGED != action) return

                val extras = intent.extras ?: return
                // A missing state extra defaults to BOND_NONE, which takes the unbond branch.
                val state = extras.getInt(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
                val device: BluetoothDevice? = extras.getParcelable(BluetoothDevice.EXTRA_DEVICE)

                when (state) {
                    BluetoothDevice.BOND_BONDING -> { /* no-op */ }
                    BluetoothDevice.BOND_BONDED -> {
                        Logger.d(logTag, "meter bonded")
                        // Service discovery starts on the newly bonded device before BONDED is
                        // announced on EventBus.
                        device?.let { BleConnector.getInstance().discoverServices(it) }
                        EventBus.getDefault().post(BleConnectEvent(BleConnectEvent.Status.BONDED))
                    }
                    else -> {
                        Logger.d(logTag, "meter unbind")
                        // Only the saved meter's address is forgotten. Unbonding some other device
                        // leaves the setting alone.
                        if (device != null &&
                            device.address == BPSettings.getInstance().pairedMeterAddress) {
                            BPSettings.getInstance().removePairedMeterAddress()
                        }
                    }
                }
            }
        }

        val filter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        // Registered on the activity, so unregistering must use the same activity.
        activity?.registerReceiver(bondStateReceiver, filter)
    }

    private fun unregisterBondStateReceiver() {
        // Clearing the field lets a later registerBondStateReceiver create a fresh receiver.
        bondStateReceiver?.let { activity?.unregisterReceiver(it) }
        bondStateReceiver = null
    }

    /** ---------- Location helpers ---------- */

    private fun isLocationEnabled(): Boolean {
        // Reports disabled when no context is attached.
        val context = context ?: return false

        // API 28 added a direct query. Older versions read the secure location mode setting.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // API 28+
            locationManager.isLocationEnabled
        } else {
            // Pre-28: use Secure.LOCATION_MODE (OFF means disabled)
            try {
                val mode = Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE
                )
                // Any mode other than OFF counts as enabled.
                mode != Settings.Secure.LOCATION_MODE_OFF
            } catch (e: Settings.SettingNotFoundException) {
                Logger.e(logTag, "location mode check failed", e)
                // A missing setting is treated as disabled, which leads to the location service
                // dialog.
                false
            }
        }
    }

    private fun requestLocationSettings() {
        if (launchPending) return
        // Opens the system location source settings. Its result callback re-checks the location
        // state rather than trusting the result code.
        locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        launchPending = true
    }

    /** ---------- Permission helpers ---------- */

    private fun requestLocationPermission() {
        if (launchPending) return
        // Requests the version-specific permission set defined above.
        permissionLauncher.launch(requiredPermissions)
        launchPending = true
    }

    /**
     * Returns true at the first permission that is not granted. An empty array yields false.
     */
    private fun isAnyPermissionMissing(context: Context, permissions: Array<String>): Boolean {
        for (p in permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    /** ---------- State resolution ---------- */

    abstract val initialState: BLEState

    /**
     * Priority:
     * 1) savedInstanceState value (handled in onCreate)
     * 2) fragment arguments ARG_CURRENT_STATE
     * 3) subclass-provided initialState
     */
    private fun resolveInitialState(): BLEState {
        // From arguments (if provided)
        (arguments?.getString(ARG_CURRENT_STATE))?.let { return BLEState.valueOf(it) }
        // Fallback to subclass default
        return initialState
    }

    /** ---------- Hooks for subclasses ---------- */

    /** Called once Bluetooth is enabled and the bond state receiver is registered. */
    abstract fun startBLEOperation()

    /** Called when the timer finishes. */
    abstract fun onTimeout()

    companion object {
        // Uses the fully qualified class name, so subclasses log under this base class's tag.
        private val logTag: String = HTNCheckBaseFragment::class.java.name
        // A single key is shared by fragment arguments and saved state, so either source can
        // supply the state name.
        const val ARG_CURRENT_STATE = "ARG_CURRENT_STATE"
    }
}
