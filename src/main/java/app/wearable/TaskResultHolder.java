/*
 * Adapts a zzgn result to a Task: a successful status completes the task with the value from
 * zzgn.zza(), otherwise the task fails with an exception that ApiExceptionUtil.fromStatus builds
 * from the status.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.internal.zzgn;
import com.google.android.gms.wearable.internal.zzgo;

public final class TaskResultHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource taskSource;

    public TaskResultHolder(zzgo api, TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void setResult(Object obj) {
        zzgn result = (zzgn) obj;
        // The value is read only after the status check, so a failed result never reaches the task
        // as a value.
        if (result.getStatus().isSuccess()) {
            this.taskSource.setResult(result.zza());
        } else {
            this.taskSource.setException(ApiExceptionUtil.fromStatus(result.getStatus()));
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        this.taskSource.setException(ApiExceptionUtil.fromStatus(status));
    }
}
