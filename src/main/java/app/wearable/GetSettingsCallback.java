/*
 * Turns a zzen response into a zzhc result and passes it to zzO. The result is built from the
 * status that zzib.zza maps from response.zza, plus response.zzb.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzen;
import com.google.android.gms.wearable.internal.zzhc;
import com.google.android.gms.wearable.internal.zzib;

public final class GetSettingsCallback extends ResultCallback {
    @Override
    public final void zzt(zzen response) {
        zzO(new zzhc(zzib.zza(response.zza), response.zzb));
    }

    public GetSettingsCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }
}
