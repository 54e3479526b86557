/*
 * Base for calls bound to zzas.API; ApiMethodImpl runs each subclass's doExecute and
 * createFailedResult against the zzas client.
 */
package app.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.fitness.zzas;

public abstract class SessionsApiMethod<R extends Result> extends BaseImplementation.ApiMethodImpl<R, zzas> {
    public SessionsApiMethod(GoogleApiClient googleApiClient) {
        super(zzas.API, googleApiClient);
    }
}
