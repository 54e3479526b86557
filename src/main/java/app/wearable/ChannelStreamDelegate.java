/*
 * ChannelStreamSetter implementation that passes each IntPair to method a of the wrapped zzbx.
 */
package app.wearable;

import com.google.android.gms.wearable.internal.zzbx;

public final class ChannelStreamDelegate implements ChannelStreamSetter {
    public final zzbx delegate;

    public ChannelStreamDelegate(zzbx stream) {
        this.delegate = stream;
    }

    @Override
    public final void setListener(IntPair intPair) {
        this.delegate.a(intPair);
    }
}
