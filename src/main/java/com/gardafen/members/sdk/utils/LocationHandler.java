/*
 * Gets a device location for a screen controller in two steps. performLocationChecks requests the
 * permission through the activity's result callback and reports the outcome to the controller.
 * getLastLocation and getCurrentPreciseLocation then go through fetch. It delivers the newest last
 * known fix if it is recent enough, or else waits on GPS or the network provider for a new one.
 * deliver stores each delivered location as lastFetchedLocation. Listeners still waiting are kept
 * in pendingListeners so that onActivityPaused can remove them.
 */
package com.gardafen.members.sdk.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;

import java.util.ArrayList;
import java.util.List;

/**
 * Location for the screens of MainActivity: asks for the location permission, then reads the
 * device location through the platform LocationManager and hands it to the screen controller
 * (BaseViewController.onLocationReceived / onLocationPermissionGranted / onLocationPermissionDenied).
 */
public final class LocationHandler {

    /**
     * The same code is passed to requestPermissions and checked in the result callback, so results
     * of other requests are ignored.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 4301;

    /** A last known fix older than this is not used when a precise location is asked for. */
    private static final long PRECISE_MAX_AGE_MS = 2 * 60 * 1000L;

    /**
     * Supplies the system location service, the permission checks and the slot for the permission
     * result callback.
     */
    private final ActivityBase activity;

    /**
     * Set by deliver for every location handed to a controller, whether last known or new; null
     * until the first one.
     */
    @Nullable
    private Location lastFetchedLocation;

    /**
     * Listeners registered with the LocationManager that have not yet had a fix or a
     * provider-disabled event.
     */
    private final List<LocationListener> pendingListeners = new ArrayList<>();

    public LocationHandler(@NonNull ActivityBase activity) {
        this.activity = activity;
    }

    public static boolean locationPermissionGranted(@Nullable Context context) {
        // Only the fine permission is checked, so a grant of coarse location alone counts as not
        // granted; a null context gives false.
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Nullable
    public Location getLastFetchedLocation() {
        return lastFetchedLocation;
    }

    private boolean locationServicesEnabled() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    /** Runs ready when the permission is granted and location services are on, else notReady. */
    public void isAppReadyToUseLocation(@Nullable Runnable ready, @Nullable Runnable notReady) {
        // Either runnable may be null; then nothing runs for that outcome.
        Runnable next = locationPermissionGranted(activity) && locationServicesEnabled() ? ready : notReady;
        if (next != null) {
            next.run();
        }
    }

    /**
     * Makes sure the permission is granted, asking for it when needed; the controller then gets
     * onLocationPermissionGranted, or onLocationPermissionDenied and onDenied runs.
     */
    public void performLocationChecks(@Nullable final Runnable onDenied, @NonNull final BaseViewController controller) {
        // Already granted: no dialog is shown and the activity's result callback is left as it
        // was.
        if (locationPermissionGranted(activity)) {
            controller.onLocationPermissionGranted();
            return;
        }
        // The callback is installed before the request is made, so it is in place when the result
        // arrives.
        activity.setOnRequestPermissionResultCallback(new RequestPermissionResultCallback() {
            @Override
            public void onPermissionRequestResult(int requestCode, String[] permissions, int[] grantResults) {
                if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
                    return;
                }
                // grantResults[0] belongs to ACCESS_FINE_LOCATION, the first permission asked for;
                // an empty array, as from a cancelled request, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    controller.onLocationPermissionGranted();
                } else {
                    controller.onLocationPermissionDenied();
                    if (onDenied != null) {
                        onDenied.run();
                    }
                }
            }
        });
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                LOCATION_PERMISSION_REQUEST_CODE);
    }

    /**
     * The last known location, or a new fix when there is none. onStart runs first, onComplete
     * when a location was delivered to the controller, onFailure when none could be had.
     */
    public void getLastLocation(@NonNull BaseViewController controller, @Nullable Runnable onComplete,
                                @Nullable Runnable onStart, @Nullable Runnable onFailure) {
        // Long.MAX_VALUE as the maximum age accepts any last known fix, however old. This method
        // takes onComplete before onStart, and the call here puts them in fetch's order.
        fetch(controller, onStart, onComplete, onFailure, Long.MAX_VALUE);
    }

    /** Like getLastLocation, but a stale last known location is not used. */
    public void getCurrentPreciseLocation(@NonNull BaseViewController controller, @Nullable Runnable onStart,
                                          @Nullable Runnable onComplete, @Nullable Runnable onFailure) {
        // A maximum age of two minutes means a fix 90 s old is delivered at once, while one 150 s
        // old leads to a new request.
        fetch(controller, onStart, onComplete, onFailure, PRECISE_MAX_AGE_MS);
    }

    /**
     * The missing-permission lint is suppressed because the permission is checked just below,
     * before any LocationManager call.
     */
    @SuppressLint("MissingPermission")
    private void fetch(final BaseViewController controller, @Nullable Runnable onStart, @Nullable final Runnable onComplete,
                       @Nullable final Runnable onFailure, long maxAgeMs) {
        // onStart runs before any check, so a caller sees onStart even when fetch then fails at
        // once.
        if (onStart != null) {
            onStart.run();
        }
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !locationPermissionGranted(activity)) {
            if (onFailure != null) {
                onFailure.run();
            }
            return;
        }

        Location best = null;
        // Keeps the newest last known fix, by fix time, among the enabled providers.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null && System.currentTimeMillis() - best.getTime() <= maxAgeMs) {
            deliver(controller, best, onComplete);
            return;
        }

        // GPS is preferred and the network provider is the fallback; with neither enabled,
        // onFailure runs.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            if (onFailure != null) {
                onFailure.run();
            }
            return;
        }
        // One-shot listener: the first fix or a provider-disabled event removes it from the
        // manager and from pendingListeners before calling back.
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                manager.removeUpdates(this);
                pendingListeners.remove(this);
                deliver(controller, location, onComplete);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
                manager.removeUpdates(this);
                pendingListeners.remove(this);
                if (onFailure != null) {
                    onFailure.run();
                }
            }
        };
        pendingListeners.add(listener);
        // Minimum time and distance of zero pass on the first fix at once; callbacks come on the
        // main looper, so the controller is called on the UI thread.
        manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
    }

    private void deliver(BaseViewController controller, Location location, @Nullable Runnable onComplete) {
        // The location is stored first, then onComplete runs, then the controller gets the
        // location.
        lastFetchedLocation = location;
        if (onComplete != null) {
            onComplete.run();
        }
        controller.onLocationReceived(location);
    }

    /** Stops waiting for fixes while the activity is in the background. */
    public void onActivityPaused() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            // Removing the listeners here means neither onComplete nor onFailure ever runs for
            // those pending requests.
            for (LocationListener listener : pendingListeners) {
                manager.removeUpdates(listener);
            }
        }
        pendingListeners.clear();
    }

    /**
     * Empty by design: a request stopped by onActivityPaused is not restarted.
     */
    public void onActivityResumed() {
        // Nothing resumes by itself: screens ask again in onStart.
    }
}
