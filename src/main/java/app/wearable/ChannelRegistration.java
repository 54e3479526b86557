/*
 * Carries a token and an IntentFilter array fixed at construction and, when execute runs, forwards
 * them together with the result holder, the listener and its ListenerHolder to the client's zzq
 * call.
 */
package app.wearable;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.internal.zzjj;

public final class ChannelRegistration implements ChannelOperation2 {
    public final String token;
    public final IntentFilter[] filters;

    public ChannelRegistration(String token, IntentFilter[] intentFilters) {
        this.token = token;
        this.filters = intentFilters;
    }

    @Override
    public final void execute(zzjj client, BaseImplementation.ResultHolder resultHolder, Object obj, ListenerHolder listenerHolder) throws RemoteException {
        // The listener arrives as Object and is cast to ChannelListener, so any other type throws
        // ClassCastException before the client is called.
        client.zzq(resultHolder, (ChannelApi.ChannelListener) obj, listenerHolder, this.token, this.filters);
    }
}
