/*
 * Wraps the zza field of a zzcc response in a new Status and delivers it to the result holder
 * through zzO.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzcc;

public final class StatusCallback extends ResultCallback {
    public StatusCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zzf(zzcc response) {
        zzO(new Status(response.zza));
    }
}
