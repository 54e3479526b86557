/*
 * Holds the map and the key only through weak references, so this callback keeps neither alive. If
 * either has been collected, the cleanup is skipped. The removal runs under the map's own monitor,
 * and zzt is called on the removed zzjq. The status reaches zzO in every case, after any cleanup.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzjq;

import java.lang.ref.WeakReference;
import java.util.Map;

/** Removes and releases the key's entry in the map when the call does not succeed. */
public final class RemoveOnFailureCallback extends ResultCallback {
  public final WeakReference mapRef;
  public final WeakReference keyRef;

  public RemoveOnFailureCallback(Map map, Object key, BaseImplementation.ResultHolder resultHolder) {
    super(resultHolder);
    this.mapRef = new WeakReference(map);
    this.keyRef = new WeakReference(key);
  }

  @Override
  public final void zzM(Status status) {
    Map map = (Map) this.mapRef.get();
    Object key = this.keyRef.get();
    // Any status that is not a success removes the entry, for example code 4002 or any other
    // failure code. A success status, such as code 0, leaves the entry in place.
    if (!status.getStatus().isSuccess() && map != null && key != null) {
      // Locks on the map itself, so other code that synchronizes on the same map sees the removal
      // as one step.
      synchronized (map) {
        zzjq tracker = (zzjq) map.remove(key);
        // The key may already be gone from the map, in which case there is nothing to release.
        if (tracker != null) {
          tracker.zzt();
        }
      }
    }
    zzO(status);
  }
}
