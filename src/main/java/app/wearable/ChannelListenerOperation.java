/*
 * The listener is checked non-null at construction, while the path may be null. Both go to the
 * client's zzy, with this operation as the result target. The listener field is cleared after the
 * handoff, and also when a failed result is built, while the path stays set.
 */
package app.wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.internal.zzjj;

import javax.annotation.Nullable;

/**
 * An operation that hands a channel listener and an optional path to the client, then drops its
 * reference to the listener.
 */
public final class ChannelListenerOperation extends ChannelOperation {
  public final String path;
  /**
   * Not final, because it is set to null once it has been handed over or the operation has failed.
   */
  public ChannelApi.ChannelListener listener;

  public ChannelListenerOperation(GoogleApiClient apiClient, ChannelApi.ChannelListener listener, @Nullable String path) {
    super(apiClient);
    this.listener = Preconditions.checkNotNull(listener);
    this.path = path;
  }

  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    zzjj client = (zzjj) anyClient;
    ChannelApi.ChannelListener listener = this.listener;
    String path = this.path;
    client.zzy(this, listener, path);
    // If zzy throws RemoteException this line is never reached, so the listener reference stays in
    // place.
    this.listener = null;
  }

  @Override
  public final Result createFailedResult(Status status) {
    this.listener = null;
    // Nothing reaches the client on this path; only the reference is dropped before the Status is
    // returned as the Result.
    return status;
  }
}
