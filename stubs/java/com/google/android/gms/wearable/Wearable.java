// Stand-in for the entry points of play-services-wearable's Data Layer clients (com.google.android.gms.wearable.Wearable,
// served at 19.0.0 and on the class path for its data classes: PutDataMapRequest, DataMap, DataMapItem, Node,
// CapabilityInfo, MessageEvent, WearableListenerService). The served clients reach the watch through Google Play
// services, which this machine does not have; these hand out clients over the phone's stand-in Data Layer
// (com.velvevia.stubdevice.WearableNetwork), where a paired watch reads and writes. Only the members the app calls.
package com.google.android.gms.wearable;

import android.content.Context;

public class Wearable {

    private Wearable() {
    }

    public static DataClient getDataClient(Context context) {
        return new DataClient(context);
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient(context);
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient(context);
    }
}
