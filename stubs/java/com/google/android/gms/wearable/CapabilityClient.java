// Stand-in for play-services-wearable's CapabilityClient (see Wearable in this folder): which paired watches declare a
// capability (their app's wear.xml), from the stand-in Data Layer (com.velvevia.stubdevice.WearableNetwork).
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.velvevia.stubdevice.WearableNetwork;

import java.util.Set;

public class CapabilityClient {
    /** Every paired node with the capability, connected or not. */
    public static final int FILTER_ALL = 0;
    /** Only the connected ones. */
    public static final int FILTER_REACHABLE = 1;

    /** Told when a capability's nodes change (the app's WearableListenerService is one). */
    public interface OnCapabilityChangedListener extends CapabilityApi.CapabilityListener {
        @Override
        void onCapabilityChanged(CapabilityInfo capabilityInfo);
    }

    CapabilityClient(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
    }

    public Task<CapabilityInfo> getCapability(String capability, int filterType) {
        Set<Node> nodes = WearableNetwork.nodesWith(capability, filterType == FILTER_REACHABLE);
        return Tasks.forResult(new CapabilityInfo() {
            @Override
            public String getName() {
                return capability;
            }

            @Override
            public Set<Node> getNodes() {
                return nodes;
            }
        });
    }
}
