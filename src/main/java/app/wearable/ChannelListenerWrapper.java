/*
 * Pairs a channel id with a ChannelListener so that every channel callback is forwarded unchanged,
 * while equality and hashing depend on both, letting the same listener registered under different
 * channel ids be told apart in hash-based collections.
 */
package app.wearable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;

public final class ChannelListenerWrapper implements ChannelApi.ChannelListener {
    public final String channelId;
    public final ChannelApi.ChannelListener listener;

    public ChannelListenerWrapper(String channelId, ChannelApi.ChannelListener channelListener) {
        // Both fields are null-checked here, so equals and hashCode can dereference them without
        // guards.
        this.channelId = Preconditions.checkNotNull(channelId);
        this.listener = Preconditions.checkNotNull(channelListener);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelListenerWrapper)) {
            return false;
        }
        ChannelListenerWrapper channelListenerWrapper = (ChannelListenerWrapper) obj;
        // Two wrappers match only when both the wrapped listener and the channel id are equal;
        // this must stay consistent with hashCode below.
        return this.listener.equals(channelListenerWrapper.listener) && this.channelId.equals(channelListenerWrapper.channelId);
    }

    @Override
    public final int hashCode() {
        // Example: a channel id hash of 10 and a listener hash of 5 give 10 * 31 + 5 = 315; int
        // overflow simply wraps.
        return (this.channelId.hashCode() * 31) + this.listener.hashCode();
    }

    @Override
    public final void onChannelClosed(Channel channel, int i, int i2) {
        // The two int arguments of each close callback are passed through untouched.
        this.listener.onChannelClosed(channel, i, i2);
    }

    @Override
    public final void onChannelOpened(Channel channel) {
        this.listener.onChannelOpened(channel);
    }

    @Override
    public final void onInputClosed(Channel channel, int i, int i2) {
        this.listener.onInputClosed(channel, i, i2);
    }

    @Override
    public final void onOutputClosed(Channel channel, int i, int i2) {
        this.listener.onOutputClosed(channel, i, i2);
    }
}
