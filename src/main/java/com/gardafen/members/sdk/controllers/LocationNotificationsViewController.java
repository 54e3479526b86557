/*
 * Keeps the location alerts switch on this screen in step with the geo monitoring preference and
 * the location permission. Turning the switch on runs the location handler's checks; permission
 * granted saves the preference as true, while denial or a failed readiness check on resume
 * unchecks the switch and saves false. Turning it off saves false directly.
 */
package com.gardafen.members.sdk.controllers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.gardafen.members.sdk.GardafenSdkPreferences;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.views.FormCellWithSwitch;
import com.gardafen.members.sdk.views.TDSwitch;

public final class LocationNotificationsViewController extends BaseViewController {

    public final static String NAME = "LocationNotificationsViewController";
    public FormCellWithSwitch locationSwitch;
    /**
     * Passed to the location handler's checks and also run on a permission denial, so both paths
     * share one reset.
     */
    public Runnable locationDeniedAction = () -> onLocationDeniedReset();

    private void onLocationDeniedReset() {
        locationSwitch.setChecked(false);
        saveGeoMonitoringPref(false);
    }

    private void onLocationNotReadyReset() {
        locationSwitch.setChecked(false);
        saveGeoMonitoringPref(false);
    }

    public static void saveGeoMonitoringPref(boolean isEnabled) {
        // With Misc.isSdk() true the preference is never written, though the switch still changes.
        if (Misc.isSdk()) {
            return;
        }

        //Set the switch value in preferences.
        GardafenSdkPreferences.Companion.getInstance().setMonitoringLocationEnabled(isEnabled);
    }

    private void onSwitchCheckedChanged(TDSwitch view, boolean checked) {
        verifyLocationAndEnable();
    }

    public final void verifyLocationAndEnable() {
        // Reads the switch's new state: checked starts the permission and location checks, and
        // unchecked stores false at once.
        if (locationSwitch.isChecked()) {
            mainAct.locationHandler.performLocationChecks(locationDeniedAction, this);
        } else {
            saveGeoMonitoringPref(false);
        }
    }

    @Override
    public void onActivityResumed() {
        super.onActivityResumed();
        if (locationSwitch != null && locationSwitch.isChecked()) {
            // Rechecks readiness on every resume while the switch is on; only the failure callback
            // is supplied, which turns the switch off.
            mainAct.locationHandler.isAppReadyToUseLocation(null, () -> onLocationNotReadyReset());
        }
    }

    @Override
    public void onLocationPermissionDenied() {
        super.onLocationPermissionDenied();
        locationDeniedAction.run();
    }

    @Override
    public void onLocationPermissionGranted() {
        super.onLocationPermissionGranted();
        saveGeoMonitoringPref(true);
    }

    @Override
    public void setupScreenWithData(Screen screenData) {
        super.setupScreenWithData(screenData);
        final View locSwitchView = fields.get("locationAlertsSwitch");
        if((locSwitchView != null) && (locSwitchView instanceof FormCellWithSwitch)) {
            locationSwitch = (FormCellWithSwitch)locSwitchView;

            GardafenSdkPreferences pref = GardafenSdkPreferences.Companion.getInstance();
            boolean isLocationEnabled = pref.isLocationAllowed();
            boolean isGeomonEnabled = pref.isMonitoringLocationEnabled();

            // Shown as on only when both stored flags are true and fine location is still granted;
            // for example, a revoked permission makes it show off even with both flags set.
            if (isLocationEnabled && isGeomonEnabled) {
                final boolean locationPermission = mainAct.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                locationSwitch.setChecked(locationPermission);
            } else {
                locationSwitch.setChecked(false);
            }

            // The listener is attached after the initial setChecked, so restoring the stored state
            // does not run this screen's location checks.
            locationSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> onSwitchCheckedChanged(compoundButton, isChecked));
        }
    }

}
