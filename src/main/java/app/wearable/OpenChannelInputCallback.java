/*
 * If the zzed response carries a file descriptor in zzb, the descriptor is wrapped in an
 * AutoCloseInputStream, then in a zzbx, and attached to the channel through zzc. With no
 * descriptor, nothing is attached and the result holds a null stream. The result's Status is built
 * directly from the integer code in zza.
 */
package app.wearable;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.internal.zzbx;
import com.google.android.gms.wearable.internal.zzce;
import com.google.android.gms.wearable.internal.zzed;

/** A callback to attach a zzbx to a zzce and fill in an InputStreamResult. */
public final class OpenChannelInputCallback extends ResultCallback {
  public final zzce channel;

  public OpenChannelInputCallback(BaseImplementation.ResultHolder resultHolder, zzce channel) {
    super(resultHolder);
    // The same zzce instance the operation gave to the service, so the stream is attached to that
    // object. Null is rejected here.
    this.channel = Preconditions.checkNotNull(channel);
  }

  @Override
  public final void zzo(zzed streamResult) {
    zzbx inputStream = null;
    if (streamResult.zzb != null) {
      // AutoCloseInputStream closes the ParcelFileDescriptor when the stream itself is closed.
      inputStream = new zzbx(new ParcelFileDescriptor.AutoCloseInputStream(streamResult.zzb));
      // Attached before zzO, so the channel already holds the stream when the result is delivered.
      channel.zzc(new InputStreamAttachment(inputStream));
    }
    zzO(new InputStreamResult(new Status(streamResult.zza), inputStream));
  }
}
