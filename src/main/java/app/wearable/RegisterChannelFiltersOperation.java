/*
 * Implements ListenerRegistrar by casting the listener object to a ChannelListener and calling the
 * client's zzq. It passes the result holder, that listener, the listener holder, a null fourth
 * argument and the stored intent filters.
 */
package app.wearable;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.internal.zzjj;

public final class RegisterChannelFiltersOperation implements ListenerRegistrar {
  /**
   * Stored as given, not copied, so changes made to the array before execute runs are what zzq
   * receives.
   */
  public final IntentFilter[] filters;

  public RegisterChannelFiltersOperation(IntentFilter[] filters) {
    this.filters = filters;
  }

  @Override
  public final void execute(zzjj client, BaseImplementation.ResultHolder resultHolder, Object listener, ListenerHolder listenerHolder) throws RemoteException {
    // A listener object of any other type throws ClassCastException at this cast.
    client.zzq(resultHolder, (ChannelApi.ChannelListener) listener, listenerHolder, null, this.filters);
  }
}
