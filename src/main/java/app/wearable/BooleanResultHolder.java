/*
 * Turns a Status delivered to this ResultHolder into a Boolean task result: code 0 completes the
 * task with true, code 4002 completes it with false, and any other code fails the task with an
 * ApiException.
 */
package app.wearable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanResultHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource taskSource;

    public BooleanResultHolder(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void setResult(Object obj) {
        Status status = (Status) obj;
        int statusCode = status.getStatusCode();
        if (statusCode == 0) {
            this.taskSource.setResult(true);
        } else if (statusCode != 4002) {
            setFailedResult(status);
        } else {
            this.taskSource.setResult(false);
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        this.taskSource.setException(new ApiException(status));
    }
}
