/*
 * Asks the zzag client's zzbz service for a daily total of one data type, using a
 * DailyTotalCallback built on this operation. When the call fails, the failure result is a
 * DailyTotalResult for the requested type.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.zzg;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.internal.fitness.zzag;
import com.google.android.gms.internal.fitness.zzbe;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdj;

public final class DailyTotalOperation extends HistoryApiMethod {
    public final DataType dataType;
    public final boolean includeAll;

    /**
     * The casts expect the client registered under zzag.API, the API that HistoryApiMethod names;
     * any other client type throws ClassCastException. includeAll passes unchanged into the zzg
     * request.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzbz) ((zzag) anyClient).getService())
                .zza(new zzg((zzbe) new DailyTotalCallback(this), this.dataType, this.includeAll));
    }

    public DailyTotalOperation(zzdj module, GoogleApiClient googleApiClient, DataType dataType, boolean includeAll) {
        super(googleApiClient);
        this.dataType = dataType;
        this.includeAll = includeAll;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Builds the failure result from the status and the requested dataType.
        return DailyTotalResult.zza(status, this.dataType);
    }
}
