/*
 * Receives a SessionReadResult through the zzcl callback and passes it unchanged to a
 * ResultHolder, such as the SessionReadOperation that creates it.
 */
package app.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.google.android.gms.internal.fitness.zzcl;

public final class SessionReadCallback extends zzcl {
    public final BaseImplementation.ResultHolder<SessionReadResult> holder;

    public SessionReadCallback(BaseImplementation.ResultHolder<SessionReadResult> holder) {
        this.holder = holder;
    }

    /**
     * Delegates to the one-argument constructor; the marker only picks this overload, and the raw
     * holder is accepted unchecked.
     */
    public SessionReadCallback(BaseImplementation.ResultHolder holder, SessionsCallbackMarker marker) {
        this(holder);
    }

    @Override
    public final void zza(SessionReadResult sessionReadResult) throws RemoteException {
        this.holder.setResult(sessionReadResult);
    }
}
