/*
 * Turns a zzfd response into a zzgu result and passes it to zzO. The result is built from the
 * status that zzib.zza maps from response.zza, plus response.zzb.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzfd;
import com.google.android.gms.wearable.internal.zzgu;
import com.google.android.gms.wearable.internal.zzib;

public final class DataCallback extends ResultCallback {
    @Override
    public final void zzB(zzfd response) {
        zzO(new zzgu(zzib.zza(response.zza), response.zzb));
    }

    public DataCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }
}
