/*
 * Second step of the test-data upload chain: it receives the result of the blood glucose upload
 * and, on a successful HTTP response, uploads a blood pressure reading built from UITestHelper's
 * stored values. It passes itself to BpUploadCallback so the later weight upload and dialogs can
 * reuse its fields. A result that is not a Response, or an unsuccessful status, ends the chain
 * with the failure dialog.
 */
package com.velvevia.ccm.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velvevia.ccm.repository.BPRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.joda.time.DateTime;

import retrofit2.Response;

public class BgUploadCallback implements Continuation<Response<Void>> {
    /**
     * BpUploadCallback reads these fields and passes them on to the weight upload and the summary
     * dialog.
     */
    public final int bgValue;

    public final int weightValue;

    public final boolean normalValue;

    public final Context context;

    public final DateTime dateTime;

    public BgUploadCallback(final DateTime dateTime,
                     final int weightValue,
                     final Context context,
                     final boolean normalValue, final int bgValue) {
        this.dateTime = dateTime;
        this.weightValue = weightValue;
        this.context = context;
        this.normalValue = normalValue;
        this.bgValue = bgValue;
    }

    @NonNull
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(@NonNull Object responseObj) {
        // resumeWith gets the raw Kotlin result, so a failed call arrives as something other than
        // a Response and is reported as a failure.
        if (!(responseObj instanceof Response)) {
            UITestHelper.postFailureDialog(context, normalValue);
            return;
        }
        Response<Void> response = (Response<Void>) responseObj;
        if (response.isSuccessful()) {
            BPRepository bpRepository = new BPRepository();
            // The pressure values were stored by generateTestBPValue before the glucose upload
            // began, and the same dateTime timestamps this reading.
            bpRepository.addTestBPReading(UITestHelper.getBpSystolic(),
                    UITestHelper.getBpDiastolic(),
                    UITestHelper.getBpPulse(), dateTime, new BpUploadCallback(this));
        } else {
            UITestHelper.postFailureDialog(context, normalValue);
        }
    }
}
