/*
 * Exercises glucose-meter Bluetooth flows under Robolectric against a simulated BlePeripheral. It
 * covers the older LVConnect stack, where MeterScreen collects the search, connect and record
 * callbacks and one test feeds a raw measurement to its parser. It covers device-SDK pairing
 * started from the meter list, with the meter's readings ending up in BGRoutes, cancelling a
 * pairing coroutine, the pairing screen's offline checks, and the background-scan delegate's
 * timing. SDK-path tests wait until BluetoothRepository's static startBle field is set before
 * tapping Connect or building a PairRequest. Waits poll through AppHost.waitFor or radioWaitFor,
 * and each test that switches a meter on switches it off at its end.
 */
package com.velvevia.ccm.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import com.belnovel.mobile.ble.BackgroundBluetoothDelegate;
import com.belnovel.mobile.ble.BelnovelBluetoothException;
import com.belnovel.mobile.ble.BelnovelBluetoothInitializer;
import com.belnovel.mobile.ble.BelnovelBluetoothKt;
import com.belnovel.mobile.ble.BluetoothPeripheral;
import com.belnovel.mobile.ble.PairRequest;
import com.belnovel.mobile.ble.RxBluetoothModule;
import com.velvevia.ccm.deviceflex.ble.BluetoothRepository;
import com.velvevia.ccm.onboarding.DeviceFlexSetting;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.rest.BGRoutes;
import com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.LVConnect;
import com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.PrefConfig;
import com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone.GattCallback;
import com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone.GenericBLEDevice;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubdevice.BlePeripheral;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/** Glucose meters over Bluetooth. */
@RunWith(AppTestRunner.class)
public class MeterPairingTest {

    /** The phone as the member has set it: location on, and nearby devices allowed. */
    private static void phoneSettings() {
        // Location is enabled both globally and for the GPS provider, and the grant covers the
        // Android 12 Bluetooth runtime permissions plus fine location, so scanning is not blocked
        // by settings or permissions.
        Context app = RuntimeEnvironment.getApplication();
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Goes back daysAgo days from now and sets the local time to hour:05:00; milliseconds keep the
     * current value. For example, at(2, 7) is two days ago at 07:05:00, which the first test reads
     * back as the record's date and "07:05:00".
     */
    private static Calendar at(int daysAgo, int hour) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, -daysAgo);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 5);
        time.set(Calendar.SECOND, 0);
        return time;
    }

    /** A screen of the older meter stack: LVConnect's listeners. */
    public static class MeterScreen extends Activity implements LVConnect.onSearchListener, LVConnect.onConnectListener,
            LVConnect.onReadGlucometerListener, LVConnect.onDisconnectListener, LVConnect.onRecordCountListener {
        boolean found;
        boolean connected;
        /**
         * Starts at -1 so a test can tell that getTotalCount never fired apart from a meter
         * reporting zero records.
         */
        int total = -1;
        /**
         * Stays null until onReceiveRecords runs; the download test polls for it becoming
         * non-null.
         */
        List<LVConnect.GlucometerRecord> records;

        @Override public void onSearchComplete(boolean isSearchCompleted, String errorMsg) { found = isSearchCompleted; }
        @Override public void onConnect(boolean isConnected, String errorMsg) { connected = isConnected; }
        @SuppressWarnings("unchecked")
        @Override public void onReceiveRecords(boolean isRecordsReceived, String errorMsg, Object records) {
            // The callback delivers an untyped Object, so the cast is unchecked; the records are
            // copied into the screen's own list.
            this.records = new ArrayList<>((List<LVConnect.GlucometerRecord>) records);
        }
        @Override public void onReceiveGlucoTimeStamp(boolean isTimeReceived, String errorMsg, long timestamp) { }
        @Override public void onDisconnect(boolean isDisconnected, String errorMsg) { }
        @Override public void getBatteryPercent(int percent) { }
        @Override public void getReceivedCount(int count) { }
        @Override public void getTotalCount(int count) { total = count; }
        @Override public void getLogs(String log) { }
    }

    /** LVConnect finds a Glucose-profile meter, pairs and downloads its memory through RACP, with meal tags. */
    @Test
    public void olderStackDownloadsTheMetersMemory() throws Exception {
        AppHost.startProcess();
        phoneSettings();
        BlePeripheral meter = BlePeripheral.glucoseMeter("Contour7830H", "C0:26:DA:01:02:03")
                .glucose(112, at(2, 7), 1)
                .glucose(168, at(1, 13), 2)
                .glucose(95, at(0, 6), 0);
        meter.switchOn();
        MeterScreen screen = Robolectric.buildActivity(MeterScreen.class).setup().get();
        // The BLE command-code preference is stored on the screen's context before LVConnect is
        // built in the same BLE mode.
        PrefConfig.setValue(screen, "CommandCode", "BLE");

        LVConnect connect = new LVConnect(screen, "BLE");
        connect.searchDevice();
        // radioWaitFor is used for steps that depend on the simulated radio, such as scanning,
        // connecting and reading records.
        assertTrue(AppHost.radioWaitFor(() -> screen.found));
        connect.connectDevice();
        assertTrue(AppHost.radioWaitFor(() -> screen.records != null));

        assertTrue(screen.connected);
        assertTrue(meter.isBonded());
        // The meter was loaded with three entries, so the total-count callback and the downloaded
        // list must both report 3.
        assertEquals(3, screen.total);
        assertEquals(3, screen.records.size());
        LVConnect.GlucometerRecord first = screen.records.get(0);
        // Records arrive in the order they were added to the meter, so index 0 is the reading of
        // 112 taken two days ago.
        assertEquals("112", first.mGlucoseValue);
        assertEquals("mg/dL", first.mUnit);
        assertEquals(new java.text.SimpleDateFormat("MM/dd/yyyy").format(at(2, 7).getTime()), first.mDate);
        assertEquals("07:05:00", first.mTime);
        // The third argument of glucose() sets the meal tag: 1 reads back as "Pre-Meal", 2 as
        // "Post-Meal" and 0 as an empty flag.
        assertEquals("Pre-Meal", first.mFlag);
        assertEquals("Post-Meal", screen.records.get(1).mFlag);
        assertEquals("95", screen.records.get(2).mGlucoseValue);
        assertEquals("", screen.records.get(2).mFlag);
        connect.disconnectDevice();
        // A new connection to the meter found before connects without another search.
        screen.connected = false;
        new LVConnect(screen, "BLE").connectDevice();
        assertTrue(AppHost.radioWaitFor(() -> screen.connected));
        meter.switchOff();
    }

    /**
     * The member chooses a Glucose-profile meter in the meter list and pairs it on the pairing screen; the
     * device SDK pairs it, reads its records and the app uploads them to the member's readings.
     */
    @Test
    public void pairedMetersReadingsAreUploaded() throws Exception {
        phoneSettings();
        BlePeripheral meter = BlePeripheral.glucoseMeter("Contour7830H", "C0:26:DA:04:05:06")
                .glucose(126, at(0, 7), 1);
        meter.switchOn();
        Activity shown = BGTest.meterList();
        Member member = Members.get().byEmail("flex@example.com");
        BGTest.chooseMeter(shown, "Contour Next One Ascensia Diabetes Care");
        // Connect pairs once the screen holds its device-SDK link.
        assertTrue(AppHost.waitFor(() -> ReflectionHelpers.getStaticField(BluetoothRepository.class, "startBle") != null));
        BGTest.tap(shown.getWindow().getDecorView(), "Connect");
        // The upload is seen at BGRoutes: the member's readings, as text, must contain the meter's
        // value of 126.
        assertTrue(AppHost.radioWaitFor(() -> String.valueOf(BGRoutes.readings(member)).contains("126")));
        assertTrue(meter.isBonded());
        // 1001 is also the ID the cancellation test passes to getPeripheralForID to build its
        // PairRequest.
        assertEquals(1001, DeviceFlexSetting.INSTANCE.getConnectedMeterId());
        meter.switchOff();
    }

    /** A pairing whose coroutine is cancelled while the meter has not answered yet ends as cancelled, not as a failure. */
    @Test
    public void cancelledPairingEndsAsCancelled() throws Exception {
        phoneSettings();
        BlePeripheral meter = BlePeripheral.glucoseMeter("Contour7830H", "C0:26:DA:0A:0B:0C");
        meter.switchOn();
        BGTest.chooseMeter(BGTest.meterList(), "Contour Next One Ascensia Diabetes Care");
        assertTrue(AppHost.waitFor(() -> ReflectionHelpers.getStaticField(BluetoothRepository.class, "startBle") != null));
        PairRequest pair = new PairRequest(BluetoothPeripheral.getPeripheralForID(1001), meter.device());
        CountDownLatch started = new CountDownLatch(1);
        // The latch opens when the pairing starts, so the cancel below happens while the pairing
        // is underway rather than before it begins.
        pair.setOnStart(started::countDown);
        // A standalone parent Job lets the test check afterwards whether the child's ending
        // propagated to it.
        Job parent = JobKt.Job(null);
        Deferred<?> pairing = BuildersKt.async(CoroutineScopeKt.CoroutineScope(parent), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> {
                    try {
                        return BelnovelBluetoothKt.enqueue(pair, cont);
                    } catch (BelnovelBluetoothException e) {
                        // enqueue's BelnovelBluetoothException is rethrown unchecked because the
                        // Java lambda implementing the coroutine block cannot throw a checked
                        // exception.
                        throw new IllegalStateException(e);
                    }
                });
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // A null cause cancels with a default CancellationException.
        pairing.cancel((CancellationException) null);
        assertTrue(AppHost.waitFor(pairing::isCompleted));
        // A child of async that fails with anything other than cancellation cancels its parent, so
        // an active parent shows the pairing ended as cancelled; the message prints the completion
        // exception if it did not.
        assertTrue(String.valueOf(pairing.getCompletionExceptionOrNull()), parent.isActive());
        meter.switchOff();
    }

    /** The pairing screen found the phone offline when the member came back to it; back online, Connect pairs. */
    @Test
    public void connectPairsAfterTheScreenFoundThePhoneOffline() throws Exception {
        phoneSettings();
        BlePeripheral meter = BlePeripheral.glucoseMeter("Contour7830H", "C0:26:DA:07:08:09")
                .glucose(131, at(0, 8), 1);
        meter.switchOn();
        Activity shown = BGTest.meterList();
        Member member = Members.get().byEmail("flex@example.com");
        BGTest.chooseMeter(shown, "Contour Next One Ascensia Diabetes Care");
        assertTrue(AppHost.waitFor(() -> ReflectionHelpers.getStaticField(BluetoothRepository.class, "startBle") != null));
        ShadowConnectivityManager radio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        // Only the default network is reported inactive, and leaving and coming back makes the
        // screen check the network again when it returns.
        radio.setDefaultNetworkActive(false);
        AppHost.leave();
        AppHost.comeBack();
        assertTrue(AppHost.waitFor(() -> String.valueOf(AppHost.texts(shown)).contains("No internet connection")));
        // The network is restored before Connect, so the pairing and upload below run online.
        radio.setDefaultNetworkActive(true);
        BGTest.tap(shown.getWindow().getDecorView(), "Connect");
        assertTrue(AppHost.radioWaitFor(() -> String.valueOf(BGRoutes.readings(member)).contains("131")));
        meter.switchOff();
    }

    /** On a Wi-Fi that has not let the phone through yet (its sign-in page), the pairing screen finds it offline. */
    @Test
    public void pairingScreenFindsANetworkWithoutInternetAccessOffline() throws Exception {
        phoneSettings();
        Activity shown = BGTest.meterList();
        BGTest.chooseMeter(shown, "Contour Next One Ascensia Diabetes Care");
        assertTrue(AppHost.waitFor(() -> ReflectionHelpers.getStaticField(BluetoothRepository.class, "startBle") != null));
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities signInPage = ShadowNetworkCapabilities.newInstance();
        // The capabilities have Wi-Fi transport and INTERNET but no NET_CAPABILITY_VALIDATED,
        // which is the difference from an online network's capabilities.
        shadowOf(signInPage).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(signInPage).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), signInPage);
        AppHost.leave();
        AppHost.comeBack();
        assertTrue(AppHost.waitFor(() -> String.valueOf(AppHost.texts(shown)).contains("No internet connection")));
    }

    /** A Glucose-profile meter set to mol/L: the older stack reports its 6.2 mmol/L reading as 112 mg/dL. */
    @Test
    public void olderStackConvertsAMolPerLitreReading() {
        MeterScreen screen = Robolectric.buildActivity(MeterScreen.class).setup().get();
        GenericBLEDevice device = new GenericBLEDevice(screen);
        device.readGlucometerListener = screen;
        // After setUpManager, the parser is cleared so the only record delivered comes from the
        // single notification below.
        device.setUpManager();
        device.parser.clear();
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(BlePeripheral.GLUCOSE_MEASUREMENT, 0, 0);
        // mol/L with type and location, sequence 1, 2024-05-06 07:05:00, 62 x 10^-4 mol/L, finger capillary blood.
        measurement.setValue(new byte[]{0x06, 1, 0, (byte) 0xE8, 0x07, 5, 6, 7, 5, 0, 62, (byte) 0xC0, 0x11});
        ((GattCallback) device.parser.mGattCallback).onCharacteristicNotified(null, measurement);
        // Idling the main looper runs any work the notification posted before onOperationCompleted
        // hands the parsed records to the screen.
        shadowOf(Looper.getMainLooper()).idle();
        device.onOperationCompleted(null);
        assertEquals("112", screen.records.get(0).mGlucoseValue);
        assertEquals("mg/dL", screen.records.get(0).mUnit);
    }

    /** A foreground scan that starts within five seconds of the last one's stop still holds background results back. */
    @Test
    public void foregroundScanStartedSoonAfterAnotherHoldsBackgroundResultsBack() throws Exception {
        AppHost.startProcess();
        RxBluetoothModule module = ReflectionHelpers.getStaticField(BelnovelBluetoothInitializer.class, "rxBluetoothModule");
        BackgroundBluetoothDelegate delegate = module.getBackgroundDelegate();
        // The test holds the delegate's own AtomicBoolean through reflection, so each later get()
        // sees the current state.
        AtomicBoolean background = ReflectionHelpers.getField(delegate, "isBackground");
        delegate.onForegroundScanStart();
        delegate.onForegroundScanStop();
        delegate.onForegroundScanStart();
        // Six seconds is past the five-second window, so a delayed switch to background left over
        // from the first stop would already have run; it must not have, because a scan is running
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(background.get());
        delegate.onForegroundScanStop();
        // With no foreground scan running, the delegate is back in background mode once the window
        // has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(background.get());
    }
}
