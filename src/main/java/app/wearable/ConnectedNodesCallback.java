/*
 * Turns a zzet response into a zzgt result and passes it to zzO. The result holds a fresh
 * ArrayList copy of response.zzb, with the status that zzib.zza maps from response.zza.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzet;
import com.google.android.gms.wearable.internal.zzgt;
import com.google.android.gms.wearable.internal.zzib;

import java.util.ArrayList;
import java.util.List;

public final class ConnectedNodesCallback extends ResultCallback {
    @Override
    public final void zzw(zzet response) {
        // A new list, so later changes to response.zzb do not affect the result.
        ArrayList nodes = new ArrayList();
        List received = response.zzb;
        // A null list from the response gives the result an empty list instead of null.
        if (received != null) {
            nodes.addAll(received);
        }
        zzO(new zzgt(zzib.zza(response.zza), nodes));
    }

    public ConnectedNodesCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }
}
