/*
 * Shares a report to an email address in the background. startShare packs the address and a metric
 * type ID into a "share" intent under job ID 105, and onHandleWork unpacks them for
 * HsrShareManager.shareReport.
 */
package com.velvevia.lvmobility.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.velvevia.lvmobility.hypertension.HsrShareManager;

public class HSRShareService extends JobIntentService {

    public static void startShare(Context context, String email, int type) {
        Intent intentService = new Intent(context, HSRShareService.class);
        intentService.setAction("share");
        intentService.putExtra("email", email);
        intentService.putExtra("metric_type_id", type);
        JobIntentService.enqueueWork(context, HSRShareService.class, 105, intentService);

    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent != null && "share".equals(intent.getAction())) {
            String email = intent.getStringExtra("email");
            // A missing "metric_type_id" extra yields -1 and a missing "email" extra yields null.
            // Both are passed on unchecked.
            int metricTypeId = intent.getIntExtra("metric_type_id", -1);
            HsrShareManager.getInstance().shareReport(email, metricTypeId);
        }
    }

}
