package app.wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.internal.zzjj;

/** Hands a listener and its holder to a zzjj on behalf of a {@link ListenerOperation}. */
public interface ListenerRegistrar {
  /**
   * channelObject is the listener itself; each implementation casts it to the listener type it
   * needs.
   */
  void execute(zzjj client, BaseImplementation.ResultHolder resultHolder, Object channelObject, ListenerHolder listenerHolder) throws RemoteException;
}
