/*
 * If the zzef response carries a file descriptor in zzb, the descriptor is wrapped in an
 * AutoCloseOutputStream, then in a zzbz, and attached to the channel through zzc. With no
 * descriptor, nothing is attached and the result holds a null stream. The result's Status is built
 * directly from the integer code in zza.
 */
package app.wearable;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.internal.zzbz;
import com.google.android.gms.wearable.internal.zzce;
import com.google.android.gms.wearable.internal.zzef;

/** A callback to attach a zzbz to a zzce and fill in an OutputStreamResult. */
public final class OpenChannelOutputCallback extends ResultCallback {
  public final zzce channel;

  public OpenChannelOutputCallback(BaseImplementation.ResultHolder resultHolder, zzce channel) {
    super(resultHolder);
    // The same zzce instance the operation gave to the service, so the stream is attached to that
    // object. Null is rejected here.
    this.channel = Preconditions.checkNotNull(channel);
  }

  @Override
  public final void zzp(zzef streamResult) {
    zzbz outputStream = null;
    if (streamResult.zzb != null) {
      // AutoCloseOutputStream closes the ParcelFileDescriptor when the stream itself is closed.
      outputStream = new zzbz(new ParcelFileDescriptor.AutoCloseOutputStream(streamResult.zzb));
      // Attached before zzO, so the channel already holds the stream when the result is delivered.
      channel.zzc(new OutputStreamAttachment(outputStream));
    }
    zzO(new OutputStreamResult(new Status(streamResult.zza), outputStream));
  }
}
