// Stands in for Google Fit's Fitness API (com.google.android.gms.fitness.HistoryClient from
// play-services-fitness, which no registry serves). There is no Google Fit service behind it:
// a read without an account fails with SIGN_IN_REQUIRED, a read with one completes with a
// response holding no buckets and no data sets (no Fit history exists on this machine).
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HistoryClient {

    private final GoogleSignInAccount account;

    HistoryClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        if (request == null) {
            throw new NullPointerException("Must set the read request");
        }
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(new DataReadResponse());
    }
}
