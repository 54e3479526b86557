/*
 * Base for sessions calls whose failed result is the failing Status itself, returned through
 * checkFailure.
 */
package app.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

public abstract class StatusResultMethod extends SessionsApiMethod {
    public StatusResultMethod(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public Result createFailedResult(Status status) {
        return checkFailure(status);
    }

    /**
     * Public and non-final, so subclasses can call or override it; checkArgument throws
     * IllegalArgumentException on a success status.
     */
    public Status checkFailure(Status status) {
        Preconditions.checkArgument(!status.isSuccess());
        return status;
    }
}
