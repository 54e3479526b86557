/*
 * Sends a DataUpdateListenerRegistrationRequest to the zzag client's zzbz service, rebuilt from
 * the stored request with a zzen made on this operation. The result is a plain Status from
 * HistoryResultMethod.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.DataUpdateListenerRegistrationRequest;
import com.google.android.gms.internal.fitness.zzag;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdj;
import com.google.android.gms.internal.fitness.zzen;

public final class DataUpdateListenerOperation extends HistoryResultMethod {
    public final DataUpdateListenerRegistrationRequest request;

    /**
     * The client cast expects the zzag client that HistoryApiMethod selects through zzag.API; any
     * other client type throws ClassCastException.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzbz) ((zzag) anyClient).getService()).zza(new DataUpdateListenerRegistrationRequest(this.request, new zzen(this)));
    }

    public DataUpdateListenerOperation(zzdj module, GoogleApiClient googleApiClient, DataUpdateListenerRegistrationRequest registrationRequest) {
        super(googleApiClient);
        this.request = registrationRequest;
    }
}
