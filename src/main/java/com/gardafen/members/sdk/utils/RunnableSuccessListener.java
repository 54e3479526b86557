/*
 * Adapts a plain Runnable to a Play Services task success callback, used for location settings
 * results.
 */
package com.gardafen.members.sdk.utils;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public final class RunnableSuccessListener implements OnSuccessListener {

    public final Runnable onSuccessAction;

    public RunnableSuccessListener(Runnable onSuccessAction) {
        this.onSuccessAction = onSuccessAction;
    }

    @Override
    public final void onSuccess(Object result) {
        // This cast throws ClassCastException for any non-null result that is not a
        // LocationSettingsResponse, so the action runs only for that type or a null result.
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) result;
        onSuccessAction.run();
    }
}
