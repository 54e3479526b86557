/*
 * Base for sensor calls whose failed result is the failing Status itself.
 */
package app.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

public abstract class StatusFailingSensorMethod extends SensorApiMethod {
    public StatusFailingSensorMethod(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public Result createFailedResult(Status status) {
        // checkArgument throws IllegalArgumentException if handed a success status, so only
        // failures pass through.
        Preconditions.checkArgument(!status.isSuccess());
        return status;
    }
}
