/*
 * Hosts the device detail screen and picks a fragment for the device category passed in the
 * launching intent.
 */
package com.velvevia.ccm.devices;

import android.content.Intent;
import android.os.Bundle;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;
import com.velvevia.ccm.db.entity.DeviceCategory;

public class DeviceDetailActivity extends BottomBarBaseActivity {
    public static final String EXTRA_DEVICE_CATEGORY = "extra_device_category";
    public static final String EXTRA_METRIC_TYPE_ID = "extra_metric_type_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        initView();

        Intent intent = getIntent();
        // valueOf needs the extra to hold an exact DeviceCategory name. A missing or unknown value
        // throws before any fragment is added.
        DeviceCategory category = DeviceCategory.valueOf(intent.getStringExtra(EXTRA_DEVICE_CATEGORY));

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            showDeviceDetailFragment(category);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setToolBar(null, true, true);
    }

    public final void showDeviceDetailFragment(DeviceCategory category) {
        // Any category other than these three leaves fragment null, and the container stays empty.
        DeviceDetailBaseFragment fragment = null;
        if (category == DeviceCategory.BP_MONITOR) {
            fragment = new DeviceDetailBPFragment();
        } else if (category == DeviceCategory.WEIGHT_SCALE) {
            fragment = new DeviceDetailWeightFragment();
        } else if (category == DeviceCategory.BG_METER) {
            fragment = new DeviceDetailBGFragment();
        }

        if(fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }
}
