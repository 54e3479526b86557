/*
 * Reads history data by sending a DataReadRequest to the zzag client's zzbz service, rebuilt from
 * the stored one with a DataReadBatchCallback on this operation. createFailedResult builds a
 * DataReadResult that names the requested types and sources.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.internal.fitness.zzag;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdj;

public final class DataReadOperation extends HistoryApiMethod {
    public final DataReadRequest request;

    @Override
    public final Result createFailedResult(Status status) {
        // Reads request again on the failure path, so request must be non-null or failure
        // reporting throws NullPointerException. The result keeps the requested data types and
        // sources.
        return DataReadResult.zza(status, this.request.getDataTypes(), this.request.getDataSources());
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzbz) ((zzag) anyClient).getService()).zza(new DataReadRequest(this.request, new DataReadBatchCallback(this)));
    }

    public DataReadOperation(zzdj module, GoogleApiClient googleApiClient, DataReadRequest request) {
        super(googleApiClient);
        this.request = request;
    }

}
