/*
 * ChannelStreamSetter implementation that stores each IntPair directly into field b of the wrapped
 * zzbz, replacing any earlier value.
 */
package app.wearable;

import com.google.android.gms.wearable.internal.zzbz;

public final class ChannelStreamTarget implements ChannelStreamSetter {
    public final zzbz target;

    public ChannelStreamTarget(zzbz stream) {
        this.target = stream;
    }

    @Override
    public final void setListener(IntPair intPair) {
        this.target.b = intPair;
    }
}
