/*
 * Delivers a GoalsResult from the zzbr callback to the GoalsReadOperation that created it, through
 * that operation's setResult.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.fitness.result.GoalsResult;
import com.google.android.gms.internal.fitness.zzbr;

public final class GoalsReadCallback extends zzbr {
    public final GoalsReadOperation owner;

    public GoalsReadCallback(GoalsReadOperation goalsReadOperation) {
        this.owner = goalsReadOperation;
    }

    @Override
    public final void zza(GoalsResult goalsResult) throws RemoteException {
        // The result is forwarded without checking its status.
        this.owner.setResult(goalsResult);
    }
}
