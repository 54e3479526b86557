/*
 * Builds a zzgn from a zzhw response, converting its zza field with zzib.zza and passing zzb and
 * zzc through, then delivers it to the result holder with zzO.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzgn;
import com.google.android.gms.wearable.internal.zzhw;
import com.google.android.gms.wearable.internal.zzib;

public final class GetConnectionCallback extends ResultCallback {
    public GetConnectionCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zzL(zzhw response) {
        zzO(new zzgn(zzib.zza(response.zza), response.zzb, response.zzc));
    }
}
