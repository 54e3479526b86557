package com.velvevia.ccm.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.belnovel.mobile.Session;
import com.belnovel.mobile.record.Diabetes;
import com.velvevia.ccm.R;
import com.velvevia.ccm.belnovel.BelnovelSDKManager;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class BGTest {

    private static Activity startBgCheck(String startDestination) throws Exception {
        AppHost.startProcess();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BGMetricsActivity.class)
                .putExtra(BGMetricsActivity.IS_DESTINATION_BG_MANUAL_ENTRY, true);
        if (startDestination != null) intent.putExtra(BGMetricsActivity.CHANGE_START_DESTINATION, startDestination);
        return AppHost.launch(intent);
    }

    /** Job 6: the meter list shows the meters the app can read from a photo. */
    @Test
    public void meterListShowsPhotoMeters() throws Exception {
        Activity shown = startBgCheck(null);
        RecyclerView list = shown.findViewById(R.id.device_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Job 3: a reading outside 1-999 is refused with the range error, and nothing is sent. */
    @Test
    public void manualEntryRefusesOutOfRangeReading() throws Exception {
        Activity shown = startBgCheck("MANUAL_ENTRY");
        NavController nav = Navigation.findNavController(shown, R.id.bg_metrics_fragment);
        assertEquals(R.id.bg_manual_entry_fragment, nav.getCurrentDestination().getId());

        ((EditText) shown.findViewById(R.id.bg_manual_entry_value)).setText("1000");
        shown.findViewById(R.id.bg_manual_entry_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.dialog_fragment, nav.getCurrentDestination().getId());
        assertTrue(shown.findViewById(R.id.bg_manual_entry_save_button).isEnabled());
    }

    /** Job 9: the device SDK's session keeps the records submitted for its user until it ends. */
    @Test
    public void sdkSessionQueuesRecordsUntilItEnds() throws Exception {
        AppHost.startProcess();
        BelnovelSDKManager sdk = new BelnovelSDKManager();
        assertTrue(sdk.initialize(RuntimeEnvironment.getApplication()));
        assertEquals(3, sdk.getSupportedBLEDevices().size());

        sdk.startSession("org-1");
        assertEquals("org-1", Session.getInstance().getUser().getOrganizationID());
        Diabetes reading = new Diabetes();
        reading.setBloodGlucose(new BigDecimal(120));
        sdk.submitRecordToBelnovel(reading);
        for (int i = 0; i < 50 && Session.getInstance().getQueuedRecords().isEmpty(); i++) Thread.sleep(100);
        assertEquals(reading.getIdentifier(), Session.getInstance().getQueuedRecords().get(0).getIdentifier());

        sdk.endSession();
        assertNull(Session.getInstance().getUser());
        assertTrue(Session.getInstance().getQueuedRecords().isEmpty());
    }
}
