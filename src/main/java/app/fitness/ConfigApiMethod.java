/*
 * Base for API calls bound to zzp.API; subclasses supply doExecute and createFailedResult, and
 * ApiMethodImpl runs them against the zzp client.
 */
package app.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.fitness.zzp;

public abstract class ConfigApiMethod<R extends Result> extends BaseImplementation.ApiMethodImpl<R, zzp> {
    public ConfigApiMethod(GoogleApiClient googleApiClient) {
        super(zzp.API, googleApiClient);
    }
}
