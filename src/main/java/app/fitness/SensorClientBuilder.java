/*
 * Supplies the client the Play services API layer builds when a GoogleApiClient connects,
 * returning a new zzay wired to the caller's context, looper, settings and connection callbacks.
 */
package app.fitness;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.fitness.zzay;

public final class SensorClientBuilder extends Api.AbstractClientBuilder {
    public SensorClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options object is dropped; only the other five arguments reach zzay.
        return new zzay(context, looper, clientSettings, callbacks, connectionFailedListener);
    }

    // The argument only selects this overload; it is not used.
    public SensorClientBuilder(SensorClientBuilderAccess access) {
    }
}
