/*
 * Queues a call to zzf on the client's service, cast to zzft, passing the string that zzbu.b
 * derives from the stored request. A DeleteDataCallback wrapping this operation receives the
 * reply. A failure that never reaches the service is returned as the bare Status.
 */
package app.wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzbu;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjj;

public final class DeleteDataOperation extends ChannelOperation {
  public final zzbu request;

  public DeleteDataOperation(zzbu request, GoogleApiClient apiClient) {
    super(apiClient);
    this.request = request;
  }

  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    zzjj client = (zzjj) anyClient;
    // Read from the request only when the operation executes.
    String token = zzbu.b(request);
    ((zzft) client.getService()).zzf(new DeleteDataCallback(this), token);
  }

  @Override
  public final Result createFailedResult(Status status) {
    return status;
  }

}
