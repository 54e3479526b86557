/*
 * Sends the stored Subscription to the zzcb service of the zzam client inside a zzbj, with the
 * flag false and a zzen bound to this call as the zzcq reply callback.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.request.zzbj;
import com.google.android.gms.internal.fitness.zzam;
import com.google.android.gms.internal.fitness.zzcb;
import com.google.android.gms.internal.fitness.zzcq;
import com.google.android.gms.internal.fitness.zzdt;
import com.google.android.gms.internal.fitness.zzen;

public final class SubscribeMethod extends RecordingResultMethod {
    public final Subscription subscription;

    /**
     * The same service method zza takes a zzbj here, a zzbn in the register calls and a zzaj in
     * the list calls.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzcb) ((zzam) anyClient).getService()).zza(new zzbj(this.subscription, false, (zzcq) new zzen(this)));
    }

    public SubscribeMethod(zzdt owner, GoogleApiClient googleApiClient, Subscription subscription) {
        super(googleApiClient);
        this.subscription = subscription;
    }
}
