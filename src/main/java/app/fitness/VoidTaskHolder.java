/*
 * Completes a Task from a Status reply. setResult gives the task a null result on success or an
 * ApiException otherwise, through the shared TaskCompletionSource.
 */
package app.fitness;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class VoidTaskHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource taskSource;

    @Override
    public final void setResult(Object result) {
        // Unlike BooleanTaskHolder, no success flag is passed, so a successful task carries null;
        // a non-Status result throws ClassCastException.
        TaskUtil.setResultOrApiException((Status) result, this.taskSource);
    }

    public VoidTaskHolder(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void setFailedResult(Status status) {
        // Failures must come through setResult as a non-success Status; this method always throws.
        throw new UnsupportedOperationException("This method should never get invoked");
    }
}
