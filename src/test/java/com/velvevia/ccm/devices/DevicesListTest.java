package com.velvevia.ccm.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.MainActivity;
import com.velvevia.ccm.launchpad.DevicesActivity;
import com.velvevia.ccm.weightmanagement.WeightOnBoardingActivity;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.lvmobility.HomeTest;
import com.velvevia.lvmobility.SignInTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The devices screen, from the program's start with a signed-in member of the stand-in. */
@RunWith(AppTestRunner.class)
public class DevicesListTest {

    /**
     * A new member pages through the enhanced onboarding; the home's launchpad lists their
     * tasks, and its device task opens the devices the stand-in has shipped, where the scale's button opens its setup.
     */
    @Test
    public void onboardingPagesThroughAndTheLaunchpadsDeviceTaskListsTheShippedDevices() throws Exception {
        SignInTest.signIn(SignInTest.start(), "journey@example.com", "First-steps-23");
        HomeTest.readOnboarding(R.id.btn_continue);

        assertTrue(AppHost.waitFor(() -> AppHost.top() instanceof MainActivity));
        RecyclerView feed = HomeTest.currentTab(AppHost.top()).requireView().findViewById(R.id.recycler_view);
        RecyclerView tasks = (RecyclerView) HomeTest.scrollTo(feed, R.id.list_tasks);
        assertTrue(AppHost.waitFor(() -> tasks.getChildCount() == 3));
        tasks.getChildAt(0).performClick();
        DevicesActivity devices = AppHost.await(DevicesActivity.class);
        assertNotNull(devices);
        RecyclerView list = devices.findViewById(R.id.device_data);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) titles.add(((TextView) list.getChildAt(i).findViewById(R.id.deviceHeader)).getText().toString());
        assertEquals(List.of(devices.getString(R.string.blood_pressure_device_header),
                devices.getString(R.string.weight_scale_device_header),
                devices.getString(R.string.smart_device_header)), titles);
        // No weight reading yet: the scale (row 2) is not activated and offers its button.
        View button = list.getChildAt(1).findViewById(R.id.deviceButton);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        assertNotNull(AppHost.await(WeightOnBoardingActivity.class));
    }
}
