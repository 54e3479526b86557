/*
 * Reads sessions by sending a SessionReadRequest to the zzay client's zzcf service, rebuilt from
 * the stored one with a SessionReadCallback on this operation. A failed call yields
 * SessionReadResult.zze of the status.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.google.android.gms.internal.fitness.zzay;
import com.google.android.gms.internal.fitness.zzcf;
import com.google.android.gms.internal.fitness.zzee;

public final class SessionReadOperation extends SensorApiMethod {

    public final SessionReadRequest request;

    /**
     * The operation must run on a zzay client with a zzcf service, the same types the sensor
     * subscribe operations cast to; any other client throws ClassCastException.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzcf) ((zzay) anyClient).getService()).zza(new SessionReadRequest(this.request, new SessionReadCallback(this)));
    }

    public SessionReadOperation(
            zzee module, GoogleApiClient googleApiClient, SessionReadRequest sessionReadRequest) {
        super(googleApiClient);
        this.request = sessionReadRequest;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return SessionReadResult.zze(status);
    }
}
