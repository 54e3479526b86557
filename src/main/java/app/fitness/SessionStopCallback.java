/*
 * Receives a SessionStopResult through the zzco callback and passes it unchanged to a
 * ResultHolder.
 */
package app.fitness;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.fitness.result.SessionStopResult;
import com.google.android.gms.internal.fitness.zzco;

public final class SessionStopCallback extends zzco {
    public final BaseImplementation.ResultHolder<SessionStopResult> holder;

    public SessionStopCallback(BaseImplementation.ResultHolder<SessionStopResult> holder) {
        this.holder = holder;
    }

    /**
     * Delegates to the one-argument constructor; the marker only picks this overload, and the raw
     * holder is accepted unchecked.
     */
    public SessionStopCallback(BaseImplementation.ResultHolder holder, SessionsCallbackMarker marker) {
        this(holder);
    }

    @Override
    public final void zza(SessionStopResult sessionStopResult) {
        this.holder.setResult(sessionStopResult);
    }
}
