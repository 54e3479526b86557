/*
 * Shows the blood pressure device detail card and its actions. Device state comes from the view
 * model's live data into setDeviceData, which stores it and redraws through updateUi. OK results
 * from the pairing screen and the forget dialog also trigger a redraw. updateUi picks one of three
 * layouts: an HT9-family device with a guide button, an unpaired device with a pair action, or a
 * paired device with a forget action.
 */
package com.velvevia.ccm.devices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.ccm.R;
import com.velvevia.ccm.dialog.DialogManager;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.extensions.DeviceBundleExtensionsKt;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.hypertension.BPDeviceSpecificResourcesKt;
import com.velvevia.ccm.hypertension.BPSettings;
import com.velvevia.ccm.hypertension.HTNMode;
import com.velvevia.ccm.hypertension.htn.HTNActivity;
import com.velvevia.ccm.utils.SystemUtils;
import com.velvevia.ccm.utils.ViewExtensionsKt;
import com.velvevia.ccm.viewmodel.DeviceData;
import com.velvevia.ccm.viewmodel.HTNViewModel;

public class DeviceDetailBPFragment extends DeviceDetailBaseFragment {
    public static final String FORGET_DEVICE_DIALOG_TAG = "FORGET_DEVICE_DIALOG";
    /**
     * Request codes tell the pairing activity's result apart from the forget dialog's result in
     * onActivityResult.
     */
    public static final int HTN_PAIR_REQUEST_CODE = 5;
    public static final int FORGET_DEVICE_REQUEST_CODE = 6;

    /**
     * Last device state from the view model. It stays null until the first emission, and while it
     * is null updateUi draws only the title.
     */
    public DeviceData deviceData;

    @Override
    public void subscribeUi() {
        // The view model is scoped to this fragment. Observing with the view lifecycle owner stops
        // updates once the fragment's view is destroyed.
        HTNViewModel viewModel = new ViewModelProvider(this).get(HTNViewModel.class);
        viewModel.getDeviceLiveData().observe(getViewLifecycleOwner(), this::setDeviceData);
        viewModel.observeDeviceData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the card as it is. An OK from either screen redraws it from the
        // current settings and data.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == HTN_PAIR_REQUEST_CODE || requestCode == FORGET_DEVICE_REQUEST_CODE) {
                updateUi();
            }
        }
    }

    private void setDeviceData(DeviceData deviceData) {
        this.deviceData = deviceData;
        updateUi();
    }

    public final void updateUi() {
        // Set before the null check so the title appears even before any device data arrives.
        mTitleText.setText(R.string.bp_device_detail_title);
        if (deviceData == null) {
            return;
        }
        //add ht-900 view for ht-900 family devices
        if (DeviceBundleExtensionsKt.isHT9Family(deviceData.getBundle())) {
            // The icon comes from a theme attribute chosen per device bundle and resolved against
            // this view.
            mDeviceImage.setImageResource(
                    ViewExtensionsKt.getResourceIdByAttr(mDeviceImage, BPDeviceSpecificResourcesKt.deviceIconAttr(deviceData.getBundle())));
            // A disconnected HT9 device clears the connected icon that an earlier call may have
            // set on the same view.
            if (!deviceData.isConnected()) {
                mContentText.setText(R.string.ht900_device_detail_not_connected_content);
                mContentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mNoteText.setText(R.string.ht900_device_detail_not_connected_note);
            } else {
                mContentText.setText(R.string.weight_device_connected_content);
                mContentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_connected, 0);
                mNoteText.setText(getString(R.string.device_connected_timestamp, JodaDateTimeConverterKt.abbrMonthDayTime(deviceData.getTime(), true,
                        false, null)));
            }
            // HT9 devices get no pair or forget action; the secondary button opens the device
            // guide instead.
            mActionText.setVisibility(View.GONE);
            mSecondaryActionView.setVisibility(View.VISIBLE);
            mSecondaryActionView.setText(R.string.ht900_device_detail_action);
            mSecondaryActionView.setOnClickListener(this::onGuideClicked);

        } else {
            mDeviceImage.setImageResource(ViewExtensionsKt.getResourceIdByAttr(mDeviceImage, R.attr.htn_icon));
            // Paired state is read from stored BP settings, not from deviceData, so a connected
            // flag alone does not count as paired.
            if (!BPSettings.getInstance().hasPairedMeterAddress()) {
                mContentText.setText(R.string.bp_device_detail_unpaired_content);
                mContentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mNoteText.setText(R.string.bp_device_detail_unpaired_note);
                // The paired-but-disconnected branch hides the note, so this branch shows it again
                // when the device is later forgotten.
                if (mNoteText.getVisibility() != View.VISIBLE) {
                    mNoteText.setVisibility(View.VISIBLE);
                }
                mActionText.setVisibility(View.VISIBLE);
                mSecondaryActionView.setVisibility(View.GONE);
                mActionText.setOnClickListener(this::onPairClicked);
            } else {
                mContentText.setText(R.string.bp_device_detail_paired_content);
                mContentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_connected, 0);
                // The timestamp note is shown only while the device is connected.
                if (!deviceData.isConnected()) {
                    mNoteText.setVisibility(View.GONE);
                } else {
                    mNoteText.setVisibility(View.VISIBLE);
                    mNoteText.setText(getString(R.string.device_connected_timestamp, JodaDateTimeConverterKt.abbrMonthDayTime(deviceData.getTime(), true,
                            false, null)));
                }
                mActionText.setVisibility(View.GONE);
                mSecondaryActionView.setVisibility(View.VISIBLE);
                mSecondaryActionView.setText(R.string.bp_device_detail_paired_action);
                mSecondaryActionView.setOnClickListener(this::onForgetClicked);
            }
        }
    }

    public final void showForgetDeviceDialog() {
        ForgetDeviceDialog dialog = new ForgetDeviceDialog();
        // The target fragment and request code let a result the dialog sends to its target arrive
        // in onActivityResult under FORGET_DEVICE_REQUEST_CODE.
        dialog.setTargetFragment(DeviceDetailBPFragment.this, FORGET_DEVICE_REQUEST_CODE);
        DialogManager.INSTANCE.show(getActivity(), dialog, FORGET_DEVICE_DIALOG_TAG);
    }

    public final void openPairingScreen() {
        Intent intent = new Intent(getActivity(), HTNActivity.class);
        intent.putExtra("EXTRA_PAIR_DEVICE_ONLY", true);
        // Mode choice: connected and in maintenance mode gives MAINTENANCE, connected otherwise
        // gives CHALLENGE, and disconnected or no data gives ONBOARDING.
        boolean isInMaintMode =
                deviceData != null
                        && deviceData.isConnected()
                        && BPSettings.getInstance().isInMaintenanceMode();

        intent.putExtra("EXTRA_HTN_MODE", isInMaintMode ? HTNMode.MAINTENANCE : deviceData != null
                && deviceData.isConnected() ? HTNMode.CHALLENGE : HTNMode.ONBOARDING);
        startActivityForResult(intent, HTN_PAIR_REQUEST_CODE);
    }

    public final void openDeviceGuide() {
        // Skipped when the fragment is detached, because the link is opened with the activity as
        // its context.
        if (getActivity() != null) {
            boolean useHTTP = false;
            String languageTag = SystemUtils.INSTANCE.getLanguageTag();
            // The link keyword is chosen from the device bundle. The guide button is wired only in
            // the HT9 branch, which updateUi reaches after its null check on deviceData.
            ContextExtensionsKt.openShortLink(getActivity(), getString(BPDeviceSpecificResourcesKt.deviceGuideShortLinkKeyword(deviceData.getBundle())), languageTag, null, useHTTP, true);
        }
    }

    private void onPairClicked(View view) {
        openPairingScreen();
    }

    private void onForgetClicked(View view) {
        showForgetDeviceDialog();
    }

    private void onGuideClicked(View view) {
        openDeviceGuide();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bp_device_detail, container, false);
    }
}
