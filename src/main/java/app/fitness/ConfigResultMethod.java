/*
 * Base for zzp-bound calls whose result is a plain Status, so a failure result is the failing
 * Status itself.
 */
package app.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

public abstract class ConfigResultMethod extends ConfigApiMethod {
    public ConfigResultMethod(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public Result createFailedResult(Status status) {
        // A successful status throws IllegalArgumentException here, so success is never reported
        // as a failure result.
        Preconditions.checkArgument(!status.isSuccess());
        return status;
    }
}
