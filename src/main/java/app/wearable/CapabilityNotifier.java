/*
 * Listener notifier that passes its one stored zzas value to a CapabilityListener's
 * onCapabilityChanged each time a ListenerHolder delivers it.
 */
package app.wearable;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.internal.zzas;

public final class CapabilityNotifier implements ListenerHolder.Notifier {
    public final zzas capabilityInfo;

    public CapabilityNotifier(zzas capabilityInfo) {
        this.capabilityInfo = capabilityInfo;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((CapabilityApi.CapabilityListener) obj).onCapabilityChanged(this.capabilityInfo);
    }

    /**
     * A failed notification is ignored; nothing is retried or reported.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
