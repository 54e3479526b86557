/*
 * Converts the zza field of a zzhs response with zzib.zza, wraps it in a zzae and hands it to the
 * result holder through zzO.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzae;
import com.google.android.gms.wearable.internal.zzhs;
import com.google.android.gms.wearable.internal.zzib;

public final class GetNodeCallback extends ResultCallback {
    public GetNodeCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zzJ(zzhs response) {
        zzO(new zzae(zzib.zza(response.zza)));
    }
}
