/*
 * Third step of the test-data chain: receives whether the blood pressure upload succeeded and, if
 * so, starts the weight upload with the values carried by the glucose callback; otherwise it shows
 * the failure dialog.
 */
package com.velvevia.ccm.core;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class BpUploadCallback implements Continuation<Boolean> {
    public final BgUploadCallback bgUploadCallback;

    public BpUploadCallback(final BgUploadCallback bgUploadCallback) {
        this.bgUploadCallback = bgUploadCallback;
    }

    @NonNull
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(@NonNull Object o) {
        // Only a boxed true continues; false or a failure result leads to the dialog below.
        if (o instanceof Boolean && ((Boolean) o).booleanValue()) {
            UITestHelper.uploadTestWeight(bgUploadCallback.weightValue,
                    bgUploadCallback.dateTime,
                    bgUploadCallback.context,
                    bgUploadCallback.normalValue,
                    bgUploadCallback.bgValue);
        } else {
            UITestHelper.postFailureDialog(bgUploadCallback.context, bgUploadCallback.normalValue);
        }
    }
}
