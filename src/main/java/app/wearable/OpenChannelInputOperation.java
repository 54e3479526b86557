/*
 * Creates a fresh zzce on each execution. The same instance goes both to the
 * OpenChannelInputCallback and to zzk on the client's service, along with the string that zzbu.b
 * derives from the request. Because both share it, the callback attaches the stream to the very
 * object the service was given.
 */
package app.wearable;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzbu;
import com.google.android.gms.wearable.internal.zzce;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjj;

/** An operation that requests an input stream for a zzbu and delivers an InputStreamResult. */
public final class OpenChannelInputOperation extends ChannelOperation {
  public final zzbu request;

  public OpenChannelInputOperation(zzbu request, GoogleApiClient googleApiClient) {
    super(googleApiClient);
    this.request = request;
  }

  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    zzjj client = (zzjj) anyClient;
    String token = zzbu.b(request);
    // A new instance per run, so running the operation twice produces two separate zzce objects.
    zzce channel = new zzce();
    ((zzft) client.getService()).zzk(new OpenChannelInputCallback(this, channel), channel, token);
  }

  @Override
  public final Result createFailedResult(Status status) {
    // Keeps the InputStreamResult type even when the call never reaches the service: the failing
    // status with a null stream.
    return new InputStreamResult(status, null);
  }

}
