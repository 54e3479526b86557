/*
 * Factory that the Api framework calls to create a zzp client from the context, looper, client
 * settings and connection callbacks it supplies.
 */
package app.fitness;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.fitness.zzp;

public final class ConfigClientBuilder extends Api.AbstractClientBuilder {
    public ConfigClientBuilder() {}

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The context, looper, settings and both listeners go straight into the zzp constructor.
        return new zzp(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    /**
     * Builds the same stateless builder as the no-argument constructor; the FitnessConstants
     * argument only selects this overload.
     */
    public ConfigClientBuilder(FitnessConstants marker) {}
}
