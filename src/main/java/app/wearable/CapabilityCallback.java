/*
 * Turns a zzfb response into a zzcy result and passes it to zzO. The result is built from the
 * status that zzib.zza maps from response.zza, plus response.zzb.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzcy;
import com.google.android.gms.wearable.internal.zzfb;
import com.google.android.gms.wearable.internal.zzib;

public final class CapabilityCallback extends ResultCallback {
    @Override
    public final void zzA(zzfb response) {
        zzO(new zzcy(zzib.zza(response.zza), response.zzb));
    }

    public CapabilityCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }
}
