/*
 * Overrides zzM with an empty body, so any Status it receives is ignored.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zza;

public final class NoOpResultCallback extends zza {
  @Override
  public final void zzM(Status status) {}
}
