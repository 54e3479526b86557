/*
 * Completes a Task with null when the Status code is 0 or 4001, and otherwise fails it with an
 * ApiException wrapping that status.
 */
package app.wearable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class VoidResultHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource taskSource;

    public VoidResultHolder(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void setResult(Object obj) {
        Status status = (Status) obj;
        int statusCode = status.getStatusCode();
        // Code 4001 is handled exactly like 0, so it reaches the caller as success; every other
        // code goes to setFailedResult.
        if (statusCode == 0 || statusCode == 4001) {
            this.taskSource.setResult((Object) null);
        } else {
            setFailedResult(status);
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        this.taskSource.setException(new ApiException(status));
    }
}
