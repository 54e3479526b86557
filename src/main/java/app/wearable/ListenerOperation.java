/*
 * Lets any listener object be registered through a pluggable ListenerRegistrar, which chooses the
 * client method that receives it. enqueueOperation first has the GoogleApiClient register the
 * object, which yields a ListenerHolder. It then enqueues this operation. When the operation runs
 * against the client, cast to zzjj, it calls the registrar with itself as the ResultHolder and the
 * stored object and holder.
 */
package app.wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.internal.zzjj;

/**
 * An operation that hands a listener and its holder to a {@link ListenerRegistrar}, then drops its
 * references to both.
 */
public final class ListenerOperation extends ChannelOperation {
  /**
   * The strategy that makes the actual client call. It is final and kept for the operation's whole
   * lifetime, unlike payload and listenerHolder.
   */
  public final ListenerRegistrar operation;
  public Object payload;
  public ListenerHolder listenerHolder;

  /** Registers the listener with the client and enqueues an operation that passes it on. */
  public static PendingResult enqueueOperation(GoogleApiClient apiClient, ListenerRegistrar operation, Object channelObject) {
    // The holder is obtained before enqueue, so the same holder is passed to the constructor and
    // later to the registrar.
    ListenerHolder lh = apiClient.registerListener(channelObject);
    return apiClient.enqueue(new ListenerOperation(apiClient, channelObject, lh, operation));
  }

  public ListenerOperation(GoogleApiClient apiClient, Object channelObject, ListenerHolder lh, ListenerRegistrar operation) {
    super(apiClient);
    // A null argument throws here, so doExecute can rely on all three being set on its first run.
    this.payload = Preconditions.checkNotNull(channelObject);
    this.listenerHolder = Preconditions.checkNotNull(lh);
    this.operation = Preconditions.checkNotNull(operation);
  }

  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    zzjj client = (zzjj) anyClient;
    // The operation itself is the holder the registrar reports its result to.
    BaseImplementation.ResultHolder resultHolder = this;
    Object p = this.payload;
    ListenerHolder lh = this.listenerHolder;
    this.operation.execute(client, resultHolder, p, lh);
    // Skipped if the registrar throws RemoteException, which leaves both references set.
    this.payload = null;
    this.listenerHolder = null;
  }

  @Override
  public final Result createFailedResult(Status status) {
    this.payload = null;
    this.listenerHolder = null;
    return status;
  }
}
