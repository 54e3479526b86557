/*
 * Channel operation holding one Uri; executing it calls zzo on the client's service with a
 * NodeIdCallback bound to this operation and that Uri. If the operation fails instead, the result
 * is a zzcw holding the status and null.
 */
package app.wearable;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzcw;
import com.google.android.gms.wearable.internal.zzcz;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjj;

public final class GetFileOperation extends ChannelOperation {
    public final Uri uri;

    public GetFileOperation(zzcz api, GoogleApiClient googleApiClient, Uri uri) {
        super(googleApiClient);
        this.uri = uri;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        // The cast assumes the client is a zzjj; its service is then cast to zzft for the call.
        zzjj client = (zzjj) anyClient;
        Uri uri = this.uri;
        ((zzft) client.getService()).zzo(new NodeIdCallback(this), uri);
    }

    @Override
    public final Result createFailedResult(Status status) {
        // A failed zzcw carries null beside the status, so the status is the only usable part of
        // that result.
        return new zzcw(status, null);
    }
}
