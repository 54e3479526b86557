/*
 * Channel operation that captures a zzbu connection, a Uri, a start offset and a length, and on
 * execution passes this operation, zzbu.b of the connection and those values to the client's zzC.
 * If it fails instead, the Status itself is the result.
 */
package app.wearable;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzbu;
import com.google.android.gms.wearable.internal.zzjj;

public final class ReceiveRangeRequest extends ChannelOperation {
    public final zzbu connection;
    public final Uri uri;
    /**
     * Offset and length are passed to the client as given; no range check is made here.
     */
    public final long startOffset;
    public final long length;

    public ReceiveRangeRequest(zzbu connection, GoogleApiClient googleApiClient, Uri uri, long startOffset, long length) {
        super(googleApiClient);
        this.connection = connection;
        this.uri = uri;
        this.startOffset = startOffset;
        this.length = length;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzjj client = (zzjj) anyClient;
        client.zzC(this, zzbu.b(this.connection), this.uri, this.startOffset, this.length);
    }

    /**
     * Status implements Result, so the failure status can be returned directly as the result.
     */
    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }
}
