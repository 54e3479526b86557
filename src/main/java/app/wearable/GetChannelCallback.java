/*
 * Builds a zzgc from a zzhy response, converting its zza field with zzib.zza and passing zzb
 * through, then delivers it to the result holder with zzO.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzgc;
import com.google.android.gms.wearable.internal.zzhy;
import com.google.android.gms.wearable.internal.zzib;

public final class GetChannelCallback extends ResultCallback {
    public GetChannelCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zzK(zzhy response) {
        zzO(new zzgc(zzib.zza(response.zza), response.zzb));
    }
}
