/*
 * Uploads and fetches weight targets through WeightTargetManager. startWeightTargetUpload packs a
 * target and an onboarding flag into an "UPLOAD_weight_target" intent under job ID 111, and
 * onHandleWork uploads the target and attaches upload callbacks that carry the flag. syncWeight is
 * called directly rather than queued; it fetches the target and attaches fetch callbacks.
 */
package com.velvevia.lvmobility.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.velvevia.lvmobility.weightmanagement.WeightTargetManager;

public final class WeightSyncService extends JobIntentService {

    public static final void syncWeight(WeightSyncService service, boolean isOnBoarding) {
        k.b.g.b promise = WeightTargetManager.getInstance().fetchWeightTarget();
        // Both fetch callbacks receive isOnBoarding, which is their only link back to the caller.
        promise.a(new WeightSyncDoneCallback<>(isOnBoarding));
        promise.b(new WeightSyncFailCallback<>(isOnBoarding));
    }

    public static final void startWeightTargetUpload(Context context, int target, boolean isOnBoarding) {
        Intent intentService = new Intent(context, WeightSyncService.class);
        intentService.setAction("UPLOAD_weight_target");
        intentService.putExtra("weight_target", target);
        intentService.putExtra("weight_on_boarding", isOnBoarding);
        JobIntentService.enqueueWork(context, WeightSyncService.class, 111, intentService);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // A missing onboarding extra counts as false. A missing target becomes 0, which is still
        // uploaded.
        boolean isOnBoarding = intent.getBooleanExtra("weight_on_boarding", false);
        if ("UPLOAD_weight_target".equals(intent.getAction())) {
            int target = intent.getIntExtra("weight_target", 0);
            k.b.g.b promise = WeightTargetManager.getInstance().uploadWeightTarget(target);
            // The upload done callback also gets this service, while the fail callback gets only
            // the flag.
            promise.a(new WeightUploadDoneCallback<>(this, isOnBoarding));
            promise.b(new WeightUploadFailCallback<>(isOnBoarding));
        }
    }
}
