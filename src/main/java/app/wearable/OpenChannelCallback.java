/*
 * Builds the result from the status that zzib.zza maps from the zzhi response's zza field, and
 * from the channel in its zzb field. It then passes that result to zzO.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.zzhi;
import com.google.android.gms.wearable.internal.zzib;

/** A ResultCallback that delivers an {@link OpenChannelResultImpl}. */
public final class OpenChannelCallback extends ResultCallback {

  public OpenChannelCallback(BaseImplementation.ResultHolder resultHolder) {
    super(resultHolder);
  }

  @Override
  public final void zzG(zzhi ch) {
    zzO(new OpenChannelResultImpl(zzib.zza(ch.zza), ch.zzb));
  }
}
