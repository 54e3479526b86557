/*
 * Sends a zzbd request to the zzay client's zzcf service, built from the stored PendingIntent and
 * a zzen on this operation. It mirrors SensorSubscribeOperation but carries no request code.
 */
package app.fitness;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.zzbd;
import com.google.android.gms.internal.fitness.zzay;
import com.google.android.gms.internal.fitness.zzcf;
import com.google.android.gms.internal.fitness.zzcq;
import com.google.android.gms.internal.fitness.zzee;
import com.google.android.gms.internal.fitness.zzen;

public final class SensorUnsubscribeOperation extends StatusFailingSensorMethod {
    public final PendingIntent pendingIntent;

    /**
     * The PendingIntent passes through unchanged. The zzcq cast needs zzen to be a zzcq at run
     * time, or ClassCastException is thrown.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzcf) ((zzay) anyClient).getService()).zza(new zzbd(this.pendingIntent, (zzcq) new zzen(this)));
    }

    public SensorUnsubscribeOperation(zzee module, GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.pendingIntent = pendingIntent;
    }
}
