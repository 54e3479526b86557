/*
 * Turns a zzho response into a zzcw result, built from the status that zzib.zza maps from
 * response.zza and from response.zzb, and passes it to zzO. When the response code is non-zero, it
 * then cancels every held FutureTask.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzcw;
import com.google.android.gms.wearable.internal.zzho;
import com.google.android.gms.wearable.internal.zzib;

import java.util.List;
import java.util.concurrent.FutureTask;

public final class CancelTasksCallback extends ResultCallback {
    /**
     * A raw list whose elements are cast to FutureTask in zzI, so any other element type throws
     * ClassCastException there.
     */
    public final List tasks;

    @Override
    public final void zzI(zzho response) {
        zzO(new zzcw(zzib.zza(response.zza), response.zzb));
        // Any non-zero code, such as 1, cancels every task, and cancel(true) interrupts tasks that
        // are already running. A zero code leaves them untouched.
        if (response.zza != 0) {
            for (FutureTask task : (List<FutureTask>) this.tasks) {
                task.cancel(true);
            }
        }
    }

    public CancelTasksCallback(BaseImplementation.ResultHolder resultHolder, List list) {
        super(resultHolder);
        this.tasks = list;
    }
}
