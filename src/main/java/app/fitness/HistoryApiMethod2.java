/*
 * Base for API calls bound to zzv.API: the constructor ties each call to that API and the given
 * GoogleApiClient, while subclasses supply the request.
 */
package app.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.fitness.zzv;

public abstract class HistoryApiMethod2<R extends Result> extends BaseImplementation.ApiMethodImpl<R, zzv> {
    public HistoryApiMethod2(GoogleApiClient googleApiClient) {
        super(zzv.API, googleApiClient);
    }
}
