/*
 * Sends a zzw request to the zzag client's zzbz service, holding the stored PendingIntent and a
 * zzen on this operation. The outcome is a plain Status.
 */
package app.fitness;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.zzw;
import com.google.android.gms.internal.fitness.zzag;
import com.google.android.gms.internal.fitness.zzbz;
import com.google.android.gms.internal.fitness.zzdj;
import com.google.android.gms.internal.fitness.zzen;

public final class PendingIntentOperation extends HistoryResultMethod {
    public final PendingIntent pendingIntent;

    /**
     * The PendingIntent goes into zzw unchanged. The client cast relies on HistoryApiMethod
     * selecting zzag.API.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzbz) ((zzag) anyClient).getService()).zza(new zzw(this.pendingIntent, new zzen(this)));
    }

    public PendingIntentOperation(zzdj module, GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.pendingIntent = pendingIntent;
    }
}
