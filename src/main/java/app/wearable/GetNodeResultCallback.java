/*
 * Converts the zza field of a zzh response with zzib.zza, wraps it in a zzae and hands it to the
 * result holder through zzO.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzae;
import com.google.android.gms.wearable.internal.zzh;
import com.google.android.gms.wearable.internal.zzib;

public final class GetNodeResultCallback extends ResultCallback {
    public GetNodeResultCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zzb(zzh response) {
        zzO(new zzae(zzib.zza(response.zza)));
    }
}
