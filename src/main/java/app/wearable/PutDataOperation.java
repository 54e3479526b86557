/*
 * Channel operation holding one PutDataRequest; execution passes this operation itself and the
 * request to the client's zzv. If the operation fails instead, the result is a zzcw holding the
 * status and null.
 */
package app.wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.internal.zzcw;
import com.google.android.gms.wearable.internal.zzcz;
import com.google.android.gms.wearable.internal.zzjj;

public final class PutDataOperation extends ChannelOperation {
    public final PutDataRequest request;

    public PutDataOperation(zzcz api, GoogleApiClient googleApiClient, PutDataRequest putDataRequest) {
        super(googleApiClient);
        this.request = putDataRequest;
    }

    /**
     * Unlike the operations that build a separate callback, this one hands itself to the client as
     * the first argument.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzjj) anyClient).zzv(this, this.request);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzcw(status, null);
    }
}
