/*
 * Shows the detail screen for a weight scale: it inflates its layout, observes two view models,
 * and fills in connection text and a device image. Each new latest-reading time re-renders the
 * connection status. A null time means not connected, and a non-null time means connected with a
 * timestamp. The deviceBundle field is shared state: applyDeviceBundle writes it and openUserGuide
 * reads it to pick which guide link to open.
 */
package com.velvevia.ccm.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.DeviceBundle;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.utils.SystemUtils;
import com.velvevia.ccm.utils.ViewExtensionsKt;
import com.velvevia.ccm.viewmodel.WeightReadingViewModel;
import com.velvevia.ccm.weightmanagement.WeightViewModel;

import org.joda.time.DateTime;

public class DeviceDetailWeightFragment extends DeviceDetailBaseFragment {

    /**
     * Starts as WM1500, so a tap on the guide action before the bundle observer first fires opens
     * the WM1500 guide.
     */
    public DeviceBundle deviceBundle = DeviceBundle.WM1500;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes attachToRoot false because the fragment framework attaches the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_bg_weight_device_detail, container, false);
    }

    @Override
    public void subscribeUi() {
        // The fragment itself is the lifecycle owner, so updates arrive while the fragment is
        // active, and each emitted time goes straight to updateConnectionStatus.
        new ViewModelProvider(this).get(WeightReadingViewModel.class).getLatestReadingTime().observe(this, this::updateConnectionStatus);
        WeightViewModel weightViewModel = new ViewModelProvider(this).get(WeightViewModel.class);
        // The lambda passes the same view model along, so the device image is read from it rather
        // than derived from the emitted bundle.
        weightViewModel.getDeviceBundle().observe(this, deviceBundle -> {applyDeviceBundle(weightViewModel, deviceBundle); });
    }

    public final void updateConnectionStatus(DateTime dateTime) {
        // The title is reset on every call, whichever branch follows.
        mTitleText.setText(R.string.scale_name);
        if (dateTime == null) {
            mContentText.setText(R.string.weight_device_not_connected_content);
            // Clears any connected icon that an earlier non-null reading left on the content text.
            mContentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mNoteText.setText(R.string.weight_device_not_connected_note);
            // Only changes visibility when it differs, so repeated null readings cause no
            // redundant layout work.
            if(mActionText.getVisibility() != View.GONE) mActionText.setVisibility(View.GONE);
        } else {
            mContentText.setText(R.string.weight_device_connected_content);
            mContentText.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_connected, 0);
            mNoteText.setText(getString(R.string.device_connected_timestamp,
                    JodaDateTimeConverterKt.abbrMonthDayTime(dateTime, true, false, null)));

            if(mActionText.getVisibility() != View.VISIBLE) mActionText.setVisibility(View.VISIBLE);
            // The click listener is re-set on each connected reading and replaces the previous
            // one.
            mActionText.setOnClickListener(v -> openUserGuide());
        }
    }

    private void applyDeviceBundle(WeightViewModel weightViewModel, DeviceBundle deviceBundle) {
        this.deviceBundle = deviceBundle;

        // getDeviceImage supplies a theme attribute, which is resolved to a drawable id through
        // the image view's own context.
        mDeviceImage.setImageResource(ViewExtensionsKt.getResourceIdByAttr(mDeviceImage, weightViewModel.getDeviceImage()));
    }

    public final void openUserGuide() {
        // Does nothing when the fragment is not attached, since both getString and the link call
        // need an activity.
        if(getActivity() == null) return;
        // Only WM1000 gets its own guide, and any other bundle, including the WM1500 default, gets
        // the WM1500 guide.
        int guideRes = deviceBundle == DeviceBundle.WM1000 ? R.string.short_link_wm1000_user_guide : R.string.short_link_wm1500_user_guide;
        String shortLinkUrl = getString(guideRes);

        // The current language tag from SystemUtils goes with the link.
        ContextExtensionsKt.openShortLink(
                getActivity(),
                shortLinkUrl,
                SystemUtils.INSTANCE.getLanguageTag(),
                null,
                false,
                true
        );
    }
}
