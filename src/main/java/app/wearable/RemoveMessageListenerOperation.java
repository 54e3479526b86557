/*
 * Queues a call to the client's zzA with this operation as the result target and the stored
 * message listener. A failure is returned as the bare Status. The listener field is final and
 * never cleared, and the zzgd constructor argument is not stored.
 */
package app.wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.internal.zzgd;
import com.google.android.gms.wearable.internal.zzjj;

public final class RemoveMessageListenerOperation extends ChannelOperation {
  public final MessageApi.MessageListener listener;

  public RemoveMessageListenerOperation(zzgd zzgd, GoogleApiClient googleApiClient, MessageApi.MessageListener listener) {
    super(googleApiClient);
    this.listener = listener;
  }

  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    ((zzjj)anyClient).zzA(this, this.listener);
  }

  @Override
  public final Result createFailedResult(Status status) {
    // Status implements Result, so it is returned directly as the failed result.
    return status;
  }
}
