/*
 * Bridges result-holder callbacks to a TaskCompletionSource. A successful SendMessageResult
 * completes the task with its request id. A failed result, or a direct failure, completes the task
 * exceptionally with an ApiException built from the status. The zzgo constructor argument is
 * ignored.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.internal.zzgo;

/** A ResultHolder for achieving the Task/TaskCompletionSource paradigm. */
public final class SendMessageResultHolder implements BaseImplementation.ResultHolder {
  /**
   * A TaskCompletionSource can be completed only once, so a second setResult or setException on
   * the same holder throws.
   */
  public final TaskCompletionSource taskSource;

  public SendMessageResultHolder(zzgo unused, TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override
  public final void setFailedResult(Status status) {
    // Used when no result object exists, so the task fails with the exception that
    // ApiExceptionUtil builds from the status.
    taskSource.setException(ApiExceptionUtil.fromStatus(status));
  }

  @Override
  public final void setResult(Object result) {
    // Any result that is not a SendMessageResult throws ClassCastException at this cast.
    MessageApi.SendMessageResult sendMessageResult = (MessageApi.SendMessageResult) result;
    if (sendMessageResult.getStatus().isSuccess()) {
      // On success the task receives only the request id; the status object is not passed on.
      this.taskSource.setResult(sendMessageResult.getRequestId());
    } else {
      // A delivered but unsuccessful result fails the task the same way as setFailedResult.
      this.taskSource.setException(ApiExceptionUtil.fromStatus(sendMessageResult.getStatus()));
    }
  }
}
