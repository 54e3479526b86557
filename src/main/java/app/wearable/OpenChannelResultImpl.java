/*
 * The status must be non-null, while the channel may be null. CapabilityQueryOperation, for
 * example, builds a failed result with no channel. Both getters return the stored values
 * unchanged.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;

import javax.annotation.Nullable;

/** A concrete {@link ChannelApi.OpenChannelResult} with a channel and a status code. */
public final class OpenChannelResultImpl implements ChannelApi.OpenChannelResult {
  public final Status status;
  public final Channel channel;

  public OpenChannelResultImpl(Status status, @Nullable Channel channel) {
    // A null status throws NullPointerException here, at construction, rather than later in
    // getStatus.
    this.status = Preconditions.checkNotNull(status);
    this.channel = channel;
  }

  @Override
  public final Status getStatus() {
    return this.status;
  }

  @Override
  @Nullable
  public final Channel getChannel() {
    // Null whenever the result was built without a channel, so callers must check before using it.
    return this.channel;
  }
}
