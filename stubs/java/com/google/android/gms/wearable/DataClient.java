// Stand-in for play-services-wearable's DataClient (see Wearable in this folder): the phone's data items, kept in the
// stand-in Data Layer (com.velvevia.stubdevice.WearableNetwork) that the paired watch shares. Only the members the
// app calls; each call completes at once, as the Data Layer answers locally.
package com.google.android.gms.wearable;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.velvevia.stubdevice.WearableNetwork;

public class DataClient {
    /** The URI given is the item's own; a "*" host matches every node. */
    public static final int FILTER_LITERAL = 0;
    /** Every item whose path starts with the URI's path. */
    public static final int FILTER_PREFIX = 1;

    /** Told of changed items (the app's WearableListenerService is one). */
    public interface OnDataChangedListener extends DataApi.DataListener {
        @Override
        void onDataChanged(DataEventBuffer dataEventBuffer);
    }

    DataClient(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
    }

    /** Puts (or replaces) the item at the request's path on this phone's node. */
    public Task<DataItem> putDataItem(PutDataRequest request) {
        return Tasks.forResult(WearableNetwork.put(WearableNetwork.LOCAL_NODE_ID, request));
    }

    /** The item at the URI, or null when there is none. */
    public Task<DataItem> getDataItem(Uri uri) {
        java.util.List<DataItem> found = WearableNetwork.items(uri, FILTER_LITERAL);
        return Tasks.forResult(found.isEmpty() ? null : found.get(0));
    }

    public Task<DataItemBuffer> getDataItems(Uri uri, int filterType) {
        return Tasks.forResult(new DataItemBuffer(WearableNetwork.items(uri, filterType)));
    }

    /** Deletes the matching items; the count deleted. */
    public Task<Integer> deleteDataItems(Uri uri, int filterType) {
        return Tasks.forResult(WearableNetwork.delete(uri, filterType));
    }
}
