/*
 * Reads goals through the zzab client's zzbx service by sending a GoalsReadRequest rebuilt with a
 * GoalsReadCallback on this operation. A failed call yields a GoalsResult with the status and an
 * empty goal list.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.GoalsReadRequest;
import com.google.android.gms.fitness.result.GoalsResult;
import com.google.android.gms.internal.fitness.zzab;
import com.google.android.gms.internal.fitness.zzbx;
import com.google.android.gms.internal.fitness.zzdg;

import java.util.Collections;

public final class GoalsReadOperation extends GoalsOperationBase {

    public final GoalsReadRequest request;

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzbx) ((zzab) anyClient).getService()).zza(new GoalsReadRequest(this.request, new GoalsReadCallback(this)));
    }

    public GoalsReadOperation(zzdg module, GoogleApiClient googleApiClient, GoalsReadRequest goalsReadRequest) {
        super(googleApiClient);
        this.request = goalsReadRequest;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // An empty list rather than null lets callers iterate the goals of a failed result without
        // a null check.
        return new GoalsResult(status, Collections.emptyList());
    }
}
