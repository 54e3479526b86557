/*
 * Completes a Task from a Status reply, giving the task the status's success flag or an
 * ApiException through the shared TaskCompletionSource.
 */
package app.fitness;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanTaskHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource taskSource;

    public BooleanTaskHolder(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void setResult(Object result) {
        // Each result handed in must be a Status; any other object throws ClassCastException here.
        Status status = (Status) result;
        // On success the task receives Boolean true; otherwise TaskUtil fails it with an
        // ApiException built from the status.
        TaskUtil.setResultOrApiException(status, status.isSuccess(), this.taskSource);
    }

    @Override
    public final void setFailedResult(Status status) {
        // Failures must reach this holder as a non-success Status through setResult; this method
        // always throws.
        throw new UnsupportedOperationException("This method should never get invoked");
    }
}
