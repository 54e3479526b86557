/*
 * Inserts a DataSet through the zzag client's zzbz service by wrapping the set, a zzen built on
 * this operation and the isBatch flag in a zzk request. The outcome is a plain Status.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.zzk;
import com.google.android.gms.internal.fitness.zzag;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzcq;
import com.google.android.gms.internal.fitness.zzdj;
import com.google.android.gms.internal.fitness.zzen;

public final class DataInsertOperation extends HistoryResultMethod {
    public final DataSet dataSet;
    public final boolean isBatch;

    /**
     * isBatch travels unchanged into zzk. The zzcq cast fixes the argument type for the zzk
     * constructor and needs zzen to be a zzcq at run time.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzbz) ((zzag) anyClient).getService()).zza(new zzk(this.dataSet, (zzcq) new zzen(this), this.isBatch));
    }

    public DataInsertOperation(zzdj module, GoogleApiClient googleApiClient, DataSet dataSet, boolean isBatch) {
        super(googleApiClient);
        this.dataSet = dataSet;
        this.isBatch = isBatch;
    }
}
