/*
 * Base for calls bound to zzag.API. ApiMethodImpl hands each subclass's doExecute the zzag client,
 * which is why subclasses can cast to it.
 */
package app.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.fitness.zzag;

public abstract class HistoryApiMethod<R extends Result> extends BaseImplementation.ApiMethodImpl<R, zzag> {
    public HistoryApiMethod(GoogleApiClient googleApiClient) {
        super(zzag.API, googleApiClient);
    }
}
