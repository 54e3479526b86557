/*
 * Relays a daily total reply arriving through the zzbf callback to the DailyTotalOperation given
 * at construction, calling its setResult with the DailyTotalResult unchanged.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.internal.fitness.zzbf;

public final class DailyTotalCallback extends zzbf {
    public final DailyTotalOperation resultHolder;

    public DailyTotalCallback(DailyTotalOperation resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void zza(DailyTotalResult dailyTotalResult) throws RemoteException {
        this.resultHolder.setResult(dailyTotalResult);
    }
}
