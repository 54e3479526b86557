/*
 * Turns a zzev response into a zzcw result and passes it to zzO. The result is built from the
 * status that zzib.zza maps from response.zza, plus response.zzb.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzcw;
import com.google.android.gms.wearable.internal.zzev;
import com.google.android.gms.wearable.internal.zzib;

public final class NodeIdCallback extends ResultCallback {
    @Override
    public final void zzx(zzev response) {
        zzO(new zzcw(zzib.zza(response.zza), response.zzb));
    }

    public NodeIdCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }
}
