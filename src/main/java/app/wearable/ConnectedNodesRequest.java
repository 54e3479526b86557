/*
 * Channel operation that, when executed, calls zzn on the zzjj client's service with a
 * ConnectedNodesCallback bound to this operation. If the operation fails instead, its result is a
 * zzgt holding the status and an empty list rather than null.
 */
package app.wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzgt;
import com.google.android.gms.wearable.internal.zzgv;
import com.google.android.gms.wearable.internal.zzjj;

import java.util.ArrayList;

public final class ConnectedNodesRequest extends ChannelOperation {
    public ConnectedNodesRequest(zzgv api, GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    /**
     * The casts assume the client is a zzjj whose service is a zzft; otherwise ClassCastException
     * is thrown before any remote call.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzft) ((zzjj) anyClient).getService()).zzn(new ConnectedNodesCallback(this));
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzgt(status, new ArrayList<>());
    }
}
