/*
 * Queues a call to zzg on the client's service, cast to zzft, with the string that zzbu.b derives
 * from the stored request and an int flag. The reply goes to a ChannelFlagCallback that wraps this
 * operation, and a failure is reported as the bare Status.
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

public final class ChannelFlagOperation extends ChannelOperation {
  public final zzbu request;
  public final int flag;

  public ChannelFlagOperation(zzbu request, GoogleApiClient apiClient, int flag) {
    super(apiClient);
    this.request = request;
    this.flag = flag;
  }

  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    zzjj client = (zzjj) anyClient;
    // The string is taken from the request when the operation runs, not when it is built.
    String token = zzbu.b(request);
    int flag = this.flag;
    ((zzft) client.getService()).zzg(new ChannelFlagCallback(this), token, flag);
  }

  @Override
  public final Result createFailedResult(Status status) {
    // Status implements Result, so no wrapper is needed here.
    return status;
  }
}
