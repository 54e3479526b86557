/*
 * Channel operation that, when executed, calls zzs on the client's service with a DataCallback
 * bound to this operation. If the operation fails instead, the result is a zzgu holding the status
 * and null.
 */
package app.wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzgu;
import com.google.android.gms.wearable.internal.zzgv;
import com.google.android.gms.wearable.internal.zzjj;

public final class ListChannelsRequest extends ChannelOperation {
    public ListChannelsRequest(zzgv api, GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    /**
     * The casts assume the client is a zzjj whose service is a zzft; otherwise ClassCastException
     * is thrown before any remote call.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzft) ((zzjj) anyClient).getService()).zzs(new DataCallback(this));
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzgu(status, null);
    }
}
