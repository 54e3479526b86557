/*
 * Queues a request that gives a message listener, its ListenerHolder and an array of intent
 * filters to the client's zzs, cast to zzjj, with this operation as the result target. All three
 * must be non-null at construction, and they are checked again when the call runs. The fields are
 * cleared after the call returns, or when a failed result is built instead, so a finished
 * operation keeps no reference to them. The zzga constructor argument is not stored.
 */
package app.wearable;

import android.content.IntentFilter;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.internal.zzga;
import com.google.android.gms.wearable.internal.zzjj;

public final class AddMessageListenerOperation extends ChannelOperation {
  /**
   * Nullable only because the fields are cleared once the operation has run or failed.
   */
  @Nullable
  public ListenerHolder listenerHolder;
  @Nullable
  public MessageApi.MessageListener apiListener;
  @Nullable
  public IntentFilter[] filters;


  public AddMessageListenerOperation(GoogleApiClient googleApiClient, MessageApi.MessageListener listener, ListenerHolder listenerHolder, IntentFilter[] filters, zzga zzga) {
    super(googleApiClient);
    this.apiListener = Preconditions.checkNotNull(listener);
    this.listenerHolder = Preconditions.checkNotNull(listenerHolder);
    this.filters = Preconditions.checkNotNull(filters);
  }

  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    ((zzjj) anyClient).zzs(this, Preconditions.checkNotNull(this.apiListener), Preconditions.checkNotNull(this.listenerHolder), Preconditions.checkNotNull(this.filters));
    // If zzs throws RemoteException, this clearing is skipped and the references remain.
    this.apiListener = null;
    this.listenerHolder = null;
    this.filters = null;
  }

  @Override
  public final Result createFailedResult(Status status) {
    // A failure that never reaches doExecute still drops the references. The Status itself serves
    // as the Result.
    this.apiListener = null;
    this.listenerHolder = null;
    this.filters = null;
    return status;
  }
}
