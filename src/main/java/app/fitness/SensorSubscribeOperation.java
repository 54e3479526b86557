/*
 * Sends a zzax request to the zzay client's zzcf service, built from the stored PendingIntent, a
 * zzen on this operation and the requestCode field.
 */
package app.fitness;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.zzax;
import com.google.android.gms.internal.fitness.zzay;
import com.google.android.gms.internal.fitness.zzcf;
import com.google.android.gms.internal.fitness.zzcq;
import com.google.android.gms.internal.fitness.zzee;
import com.google.android.gms.internal.fitness.zzen;

public final class SensorSubscribeOperation extends StatusFailingSensorMethod {
    public final PendingIntent pendingIntent;
    public final int requestCode;

    /**
     * The casts expect a zzay client with a zzcf service, the same pair that
     * SensorUnsubscribeOperation and SessionReadOperation use; any other client throws
     * ClassCastException.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzcf) ((zzay) anyClient).getService()).zza(new zzax(this.pendingIntent, (zzcq) new zzen(this), this.requestCode));
    }

    public SensorSubscribeOperation(zzee module, GoogleApiClient googleApiClient, PendingIntent pendingIntent, int requestCode) {
        super(googleApiClient);
        this.pendingIntent = pendingIntent;
        // The passed value is ignored; always 0.
        this.requestCode = 0;
    }
}
