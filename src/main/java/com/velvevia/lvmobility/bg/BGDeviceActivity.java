/*
 * Sets up the BG device screen: a toolbar with an optional manage button, plus a title and
 * subtitle that follow the latest BG reading time from LVDataRepository's LiveData. When a time is
 * present, the subtitle shows it formatted inside the bg_viewButton string and the title gets a
 * trailing img_next icon. When the time is null, the texts switch to the bg_noSubtitle and
 * bg_connectDevice strings and the icon is removed.
 */
package com.velvevia.lvmobility.bg;

import android.os.Bundle;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity;
import com.velvevia.lvmobility.db.LVDataRepository;
import com.velvevia.lvmobility.viewmodel.BGReadingViewModel;

import format.datetime.DateFormatter;

import org.joda.time.DateTime;

public class BGDeviceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_device);
        setupToolbar();
        ViewStub manageBtnStub = findViewById(R.id.manage_toolbar_stub);
        // The null check lets a layout without the stub skip the manage button entirely.
        if (manageBtnStub != null) {
            ImageView manageView = (ImageView)manageBtnStub.inflate();
            manageView.setContentDescription(getResources().getString(R.string.bg_instructionsHeader));
            manageView.setOnClickListener(new DeviceClickListener(BGDeviceActivity.this));
        }

        TextView textView = findViewById(R.id.bg_deviceTitle);
        TextView subtitle = findViewById(R.id.bg_deviceSubtitle);
        ViewModelProviders.of(this).get(BGReadingViewModel.class);
        LiveData<DateTime> latestReadingTime = LVDataRepository.getInstance().getLatestBGReadingTime();
        // With this activity as the lifecycle owner, updates arrive only while it is started and
        // the observer is dropped on destroy, so the captured text views stay usable inside the
        // lambda.
        latestReadingTime.observe(this, (dateTime) -> {
            if (dateTime != null) {
                textView.setText(getResources().getString(R.string.bg_latestSubtitle));
                subtitle.setText(getString(R.string.bg_viewButton, DateFormatter.formatDate(dateTime)));
                textView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.normal_padding));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_next, 0);
            } else {
                textView.setText(getResources().getString(R.string.bg_noSubtitle));
                subtitle.setText(getResources().getString(R.string.bg_connectDevice));
                // Passing 0 for every side removes the icon, undoing the one set in the non-null
                // branch if the reading time later turns null.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        });
    }
}
