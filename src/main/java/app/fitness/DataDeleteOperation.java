/*
 * Sends a delete request to the zzag client's zzbz service: a new DataDeleteRequest made from the
 * stored one and a zzen built on this operation. The result is a plain Status.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.internal.fitness.zzag;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdj;
import com.google.android.gms.internal.fitness.zzen;

public final class DataDeleteOperation extends HistoryResultMethod {
    public final DataDeleteRequest request;

    /**
     * A RemoteException thrown here goes back to ApiMethodImpl, which reports it as a failure
     * through HistoryResultMethod's createFailedResult.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzbz) ((zzag) anyClient).getService()).zza(new DataDeleteRequest(this.request, new zzen(this)));
    }

    public DataDeleteOperation(zzdj module, GoogleApiClient googleApiClient, DataDeleteRequest dataDeleteRequest) {
        super(googleApiClient);
        this.request = dataDeleteRequest;
    }
}
