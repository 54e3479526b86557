/*
 * Queues a call to zzz on the client's service, cast to zzft, with the target node id, the path
 * and the byte payload. A SendMessageCallback wrapping this operation receives the reply. On
 * failure, it builds a zzgc from the status and -1. The zzgd constructor argument is not stored.
 */
package app.wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzgc;
import com.google.android.gms.wearable.internal.zzgd;
import com.google.android.gms.wearable.internal.zzjj;

public final class SendMessageOperation extends ChannelOperation {
  public final String nodeId;
  public final String path;
  /**
   * Kept as passed, not copied, so changes made to the array before the operation runs are what
   * gets sent.
   */
  public final byte[] payload;

  public SendMessageOperation(zzgd zzgd, GoogleApiClient googleApiClient, String nodeId, String path, byte[] payload) {
    super(googleApiClient);
    this.nodeId = nodeId;
    this.path = path;
    this.payload = payload;
  }

  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    zzjj client = (zzjj) anyClient;
    String nodeId = this.nodeId;
    String path = this.path;
    byte[] payload = this.payload;
    ((zzft) client.getService()).zzz(new SendMessageCallback(this), nodeId, path, payload);
  }

  @Override
  public final Result createFailedResult(Status status) {
    // The failed result keeps the zzgc type rather than being a bare Status.
    return new zzgc(status, -1);
  }
}
