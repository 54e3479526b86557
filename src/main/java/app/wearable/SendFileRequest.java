/*
 * Channel operation that captures a zzbu connection, a file Uri and a boolean flag, and on
 * execution passes this operation, zzbu.b of the connection, the Uri and the flag to the client's
 * zzw. If it fails instead, the Status itself is the result.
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

public final class SendFileRequest extends ChannelOperation {
    public final zzbu connection;
    public final Uri fileUri;
    /**
     * Passed unchanged to the client call as its last argument.
     */
    public final boolean force;

    public SendFileRequest(zzbu connection, GoogleApiClient googleApiClient, Uri fileUri, boolean force) {
        super(googleApiClient);
        this.connection = connection;
        this.fileUri = fileUri;
        this.force = force;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzjj client = (zzjj) anyClient;
        client.zzw(this, zzbu.b(this.connection), this.fileUri, this.force);
    }

    /**
     * Status implements Result, so the failure status can be returned directly as the result.
     */
    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }
}
