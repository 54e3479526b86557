/*
 * Sends a zzaa request, holding only a zzen made on this operation, to the zzv client's zzbv
 * service.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.zzaa;
import com.google.android.gms.internal.fitness.zzbv;
import com.google.android.gms.internal.fitness.zzcq;
import com.google.android.gms.internal.fitness.zzdb;
import com.google.android.gms.internal.fitness.zzen;
import com.google.android.gms.internal.fitness.zzv;

public final class SensorListOperation extends SensorOperationBase {
    /**
     * The casts expect a zzv client whose service is a zzbv; any other client type throws
     * ClassCastException. The zzcq cast needs zzen to be a zzcq at run time.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzbv) ((zzv) anyClient).getService()).zza(new zzaa((zzcq) new zzen(this)));
    }

    public SensorListOperation(zzdb module, GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }
}
