/*
 * Simulates a BLE blood-pressure cuff with BlePeripheral and drives the daily check from
 * HTNActivity in maintenance mode. Each test starts the process, signs in the ble@ member and
 * empties their server readings. It then sets a daily check alarm one hour ahead, grants the
 * Bluetooth scan and connect permissions, switches the cuff on, launches the screen and waits on
 * AppHost.radioWaitFor for the outcome. One test expects the reading to be shown, bonded, stored
 * and uploaded; the other gives the reading no time and expects the error toast with HTNActivity
 * still on top.
 */
package com.velvevia.ccm.hypertension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.hypertension.htn.HTNActivity;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubdevice.BlePeripheral;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.rest.BPRoutes;
import java.util.Calendar;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Pairing a BLE cuff and taking a reading with it. */
@RunWith(AppTestRunner.class)
public class CuffTest {

    /** The member's check of the day: the cuff pairs on the connect screen, then its reading is uploaded and shown. */
    @Test
    public void pairedCuffsReadingIsUploadedAndShown() throws Exception {
        AppHost.startProcess();
        Member member = AppHost.signIn("ble@example.com", ProgramName.HYPERTENSION);
        // Cleared under the list's monitor, so the later check finds only the reading this test
        // uploads.
        synchronized (BPRoutes.readings(member)) {
            BPRoutes.readings(member).clear();
        }
        // The member has set the check reminder and allows the app to find and connect to nearby devices.
        BPAlarmManager.setDailyAlarm(RuntimeEnvironment.getApplication(), DateTime.now().plusHours(1), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);

        // The cuff's reading is dated one minute before this point in the test.
        Calendar taken = Calendar.getInstance();
        taken.add(Calendar.MINUTE, -1);
        BlePeripheral cuff = BlePeripheral.bloodPressureCuff("BLEsmart_00000116", "A0:B1:C2:D3:E4:F5")
                .bloodPressure(132, 84, 71, taken);
        // Switched on before the launch, so the cuff is already available when HTNActivity starts.
        cuff.switchOn();

        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), HTNActivity.class)
                .putExtra(HTNActivity.EXTRA_HTN_MODE, HTNMode.MAINTENANCE));
        // The app pairs, reads and moves to BPInsightActivity on its own; the test only waits for
        // that screen to reach the top.
        assertTrue(AppHost.radioWaitFor(() -> AppHost.top() instanceof BPInsightActivity));
        Activity insight = AppHost.top();
        TextView value = insight.findViewById(R.id.txt_bp_value);
        assertTrue(AppHost.radioWaitFor(() -> "132 / 84".contentEquals(value.getText())));

        // After the check, the cuff is bonded, its address is saved as the paired meter, its clock
        // has been written, and the server list holds the reading.
        assertTrue(cuff.isBonded());
        assertEquals(cuff.device().getAddress(), BPSettings.getInstance().getPairedMeterAddress());
        assertNotNull("the app sets the cuff's clock", cuff.clockSetTo);
        // Searches the list's string form for 132 and 84, the systolic and diastolic values given
        // to the cuff.
        String stored = String.valueOf(BPRoutes.readings(member));
        assertTrue(stored, stored.contains("132") && stored.contains("84"));
        // Switched off so the simulated cuff does not stay on into later tests.
        cuff.switchOff();
    }

    /** A reading the cuff took before its clock was ever set carries no date: the check says it failed, and the app keeps running. */
    @Test
    public void readingWithTheCuffsClockUnsetIsTurnedAway() throws Exception {
        AppHost.startProcess();
        Member member = AppHost.signIn("ble@example.com", ProgramName.HYPERTENSION);
        synchronized (BPRoutes.readings(member)) {
            BPRoutes.readings(member).clear();
        }
        BPAlarmManager.setDailyAlarm(RuntimeEnvironment.getApplication(), DateTime.now().plusHours(1), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Passing null as the time gives a reading that carries no date.
        BlePeripheral cuff = BlePeripheral.bloodPressureCuff("BLEsmart_00000116", "A0:B1:C2:D3:E4:F5")
                .bloodPressure(132, 84, 71, null);
        cuff.switchOn();

        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), HTNActivity.class)
                .putExtra(HTNActivity.EXTRA_HTN_MODE, HTNMode.MAINTENANCE));
        // Reads the expected toast text from the bp_check_error resource, so the assertion follows
        // the resource.
        String failed = RuntimeEnvironment.getApplication().getString(R.string.bp_check_error);
        assertTrue(AppHost.radioWaitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        // The app stays on HTNActivity instead of opening a result screen.
        assertTrue(AppHost.top() instanceof HTNActivity);
        cuff.switchOff();
    }
}
