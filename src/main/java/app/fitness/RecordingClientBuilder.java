/*
 * Factory that the Api framework calls to create a zzam client from its context, looper, client
 * settings and connection callbacks. SensorsClientBuilder creates the same client type.
 */
package app.fitness;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.fitness.zzam;

public final class RecordingClientBuilder extends Api.AbstractClientBuilder {
    public RecordingClientBuilder() {}

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new zzam(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    /**
     * Builds the same stateless builder as the no-argument constructor; the marker argument only
     * selects this overload.
     */
    public RecordingClientBuilder(RecordingBuilderMarker marker) {}
}
