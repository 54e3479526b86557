/*
 * Requests the subscription list with a null DataType: doExecute casts the connected client to
 * zzam and sends a zzaj through its zzcb service, with a SubscriptionsCallback bound to this call
 * to receive the reply. A failure becomes a ListSubscriptionsResult built from the status by zzd.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.zzaj;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;
import com.google.android.gms.internal.fitness.zzam;
import com.google.android.gms.internal.fitness.zzcb;
import com.google.android.gms.internal.fitness.zzdt;

public final class ListSubscriptionsMethod extends RecordingApiMethod {
    /**
     * The null DataType in the zzaj is the only difference from the request that
     * ListSubscriptionsByTypeMethod sends.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzcb) ((zzam) anyClient).getService()).zza(new zzaj((DataType) null, new SubscriptionsCallback(this)));
    }

    public ListSubscriptionsMethod(zzdt owner, GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return ListSubscriptionsResult.zzd(status);
    }
}
