package com.velvevia.ccm.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.velvevia.ccm.R;
import com.velvevia.ccm.homescreen.HomeScreenFragment;
import com.velvevia.ccm.homescreen.HomeScreenFragmentDirections;
import com.velvevia.ccm.launchpad.DevicesActivity;
import com.velvevia.ccm.user.User;
import com.velvevia.ccm.weightmanagement.WeightOnBoardingActivity;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Issue 8, job 13: the devices screen, from the program's start with a signed-in member of the stand-in. */
@RunWith(AppTestRunner.class)
public class DevicesListTest {

    /** Job 13: the list shows the devices the stand-in has shipped to the member, and the scale's button opens its setup. */
    @Test
    public void devicesListShowsTheShippedDevicesAndTheScaleOpensItsSetup() throws Exception {
        AppHost.startProcess();
        AppHost.signIn("devices@example.com");
        FragmentActivity main = (FragmentActivity) AppHost.launch(AppHost.launcherIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = ((NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(home), home instanceof HomeScreenFragment);

        // The home graph's action that the launchpad's device-activation task takes.
        NavHostFragment.findNavController(home).navigate(HomeScreenFragmentDirections.devicesAction());
        DevicesActivity devices = AppHost.await(DevicesActivity.class);
        assertNotNull(devices);
        RecyclerView list = devices.findViewById(R.id.device_data);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3));
        List<String> titles = new ArrayList<>();
        View scale = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            titles.add(((TextView) row.findViewById(R.id.deviceHeader)).getText().toString());
            if (titles.get(i).equals(devices.getString(R.string.weight_scale_device_header))) scale = row;
        }
        assertEquals(List.of(devices.getString(R.string.blood_pressure_device_header),
                devices.getString(R.string.weight_scale_device_header),
                devices.getString(R.string.smart_device_header)), titles);
        // No weight reading yet: the scale is not activated and offers its button.
        View button = scale.findViewById(R.id.deviceButton);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        assertNotNull(AppHost.await(WeightOnBoardingActivity.class));
    }
}
