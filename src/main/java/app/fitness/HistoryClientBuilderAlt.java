/*
 * Builds the same client as HistoryClientBuilder2: when a GoogleApiClient connects, the API layer
 * gets a new zzv wired to the caller's context, looper, settings and connection callbacks.
 */
package app.fitness;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.fitness.zzv;

public final class HistoryClientBuilderAlt extends Api.AbstractClientBuilder {
    public HistoryClientBuilderAlt() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The obj argument is dropped; only the other five arguments reach zzv, exactly as in
        // HistoryClientBuilder2.
        return new zzv(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    // The argument only selects this overload; it is not used.
    public HistoryClientBuilderAlt(HistoryClientBuilderAccess access) {
    }
}
