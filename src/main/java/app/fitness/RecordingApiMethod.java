/*
 * Base for calls bound to zzam.API; ApiMethodImpl runs each subclass's doExecute and
 * createFailedResult against the zzam client.
 */
package app.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.fitness.zzam;

public abstract class RecordingApiMethod<R extends Result> extends BaseImplementation.ApiMethodImpl<R, zzam> {
    public RecordingApiMethod(GoogleApiClient googleApiClient) {
        super(zzam.API, googleApiClient);
    }
}
