/*
 * Checks the blood-pressure monitor's detail screen: a saved meter address makes it show the
 * paired text, and confirming Forget in its dialog clears the address from BPSettings, after which
 * the screen switches to the unpaired text.
 */
package com.velvevia.ccm.devices;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.bg.BGTest;
import com.velvevia.ccm.db.entity.DeviceCategory;
import com.velvevia.ccm.hypertension.BPSettings;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class DeviceDetailTest {

    /** The BP monitor's details show the paired monitor, and forgetting it unpairs it. */
    @Test
    public void forgettingTheMonitorUnpairsIt() throws Exception {
        AppHost.startProcess();
        // The pairing flow leaves the cuff's address in the BP settings.
        BPSettings.getInstance().saveMeterAddress("00:11:22:33:44:55");
        // The device category travels as the enum constant's name() string.
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class)
                .putExtra(DeviceDetailActivity.EXTRA_DEVICE_CATEGORY, DeviceCategory.BP_MONITOR.name()));
        TextView content = shown.findViewById(R.id.txt_content);
        String paired = shown.getString(R.string.bp_device_detail_paired_content);
        // contentEquals compares characters, so the check holds whether the TextView holds a
        // String or styled text.
        assertTrue(AppHost.waitFor(() -> paired.contentEquals(content.getText())));

        // The secondary action opens a confirmation dialog; getLatestDialog returns it once shown,
        // and BGTest.tap presses its Forget button.
        shown.findViewById(R.id.secondary_action).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        BGTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Forget");

        // Polled because the address may be cleared after the tap returns; the text change is then
        // waited for separately.
        assertTrue(AppHost.waitFor(() -> !BPSettings.getInstance().hasPairedMeterAddress()));
        String unpaired = shown.getString(R.string.bp_device_detail_unpaired_content);
        assertTrue(AppHost.waitFor(() -> unpaired.contentEquals(content.getText())));
    }
}
