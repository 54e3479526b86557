/*
 * Queues a call that passes the key and value strings to zzu on the client's service, cast to
 * zzft. An OpenChannelCallback wraps this operation, so the service's reply completes it. The zzay
 * constructor argument is not stored.
 */
package app.wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzay;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjj;

/** Sends two strings to the service and delivers an {@link OpenChannelResultImpl}. */
public final class CapabilityQueryOperation extends ChannelOperation {
  public final String key;
  public final String value;

  public CapabilityQueryOperation(zzay  channel, GoogleApiClient apiClient, String key, String value) {
    super(apiClient);
    this.key = key;
    this.value = value;
  }

  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    // The cast assumes the client handed in is a zzjj; any other type throws ClassCastException.
    zzjj client = (zzjj) anyClient;
    String key = this.key;
    String value = this.value;
    ((zzft) client.getService()).zzu(new OpenChannelCallback(this), key, value);
  }

  @Override
  public final Result createFailedResult(Status status) {
    // A failure still yields the OpenChannelResult type that callers expect, carrying the failing
    // status and a null channel.
    return new OpenChannelResultImpl(status, null);
  }
}
