/*
 * Base for API calls bound to zzay.API: the constructor ties each call to that API and the given
 * GoogleApiClient, while subclasses supply the request.
 */
package app.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.fitness.zzay;

public abstract class SensorApiMethod<R extends Result> extends BaseImplementation.ApiMethodImpl<R, zzay> {
    public SensorApiMethod(GoogleApiClient googleApiClient) {
        super(zzay.API, googleApiClient);
    }
}
