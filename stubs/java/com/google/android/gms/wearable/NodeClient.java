// Stand-in for play-services-wearable's NodeClient (see Wearable in this folder): the watches connected to this phone
// in the stand-in Data Layer (com.velvevia.stubdevice.WearableNetwork). Only the members the app calls.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.velvevia.stubdevice.WearableNetwork;

import java.util.List;

public class NodeClient {

    /** Told when a node's data moves to a new node (the app's WearableListenerService is one). */
    public interface OnNodeMigratedListener {
        void onNodeMigrated(String nodeId, DataItemBuffer dataItems);
    }

    NodeClient(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
    }

    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(WearableNetwork.connectedNodes());
    }
}
