/*
 * Shows details for one device category. It reads the category name from the launch intent, builds
 * the matching fragment for a BP monitor, weight scale or BG meter, and places it in the
 * pairDeviceFragment container. Toolbar, action bar, back navigation and title are set up first
 * through the base activity.
 */
package com.velvevia.lvmobility.devices;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;
import com.velvevia.lvmobility.db.entity.DeviceCategory;

public class DeviceDetailActivity extends BaseActivity2 {

    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        setContentView(2131492927);
        setUpToolbar();
        setUpActionBar();
        setUpBackNavigation();
        setUpTitle();
        String deviceCatName = getIntent().getStringExtra("extra_device_category");
        // valueOf throws IllegalArgumentException when the name matches no DeviceCategory
        // constant, and NullPointerException when the extra is missing.
        DeviceCategory category = DeviceCategory.valueOf(deviceCatName);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding again would place a second copy in the container.
        if (savedInstanceBundle == null) {
            DeviceFragment fragment = null;
            if (category == DeviceCategory.BP_MONITOR) {
                fragment = new BpMonitorFragment();
            } else if (category == DeviceCategory.WEIGHT_SCALE) {
                fragment = new WeightScaleFragment();
            } else if (category == DeviceCategory.BG_METER) {
                fragment = new BgMeterFragment();
            }
            // Any category other than the three checked leaves fragment null, so no transaction
            // runs and the container stays empty.
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.b(R.id.pairDeviceFragment, fragment);
                transaction.i();
            }
        }
    }
}
