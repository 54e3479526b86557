/*
 * Requests the subscription list for one stored DataType. doExecute casts the connected client to
 * zzam, takes its zzcb service and sends a zzaj carrying the data type and a SubscriptionsCallback
 * bound to this call, which receives the reply. For a failure, createFailedResult wraps the status
 * in a ListSubscriptionsResult through zzd.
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

public final class ListSubscriptionsByTypeMethod extends RecordingApiMethod {
    public final DataType dataType;

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzcb) ((zzam) anyClient).getService()).zza(new zzaj(this.dataType, new SubscriptionsCallback(this)));
    }

    public ListSubscriptionsByTypeMethod(zzdt owner, GoogleApiClient googleApiClient, DataType dataType) {
        super(googleApiClient);
        this.dataType = dataType;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return ListSubscriptionsResult.zzd(status);
    }
}
