// Stand-in for the phone's Wear OS Data Layer and the watch paired with it (Google Play services' wearable service and
// a watch with the app's watch app: neither can be had here). The Data Layer clients (stubs/java/.../gms/wearable)
// keep the phone's data items here; a paired watch is a node with the capabilities its app declares, which puts its
// own items (offline food logs, events) and sends messages to the phone. Items live in memory for the device's life.
package com.velvevia.stubdevice;

import android.net.Uri;

import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WearableNetwork {
    /** This phone's node. */
    public static final String LOCAL_NODE_ID = "phone";

    private static final Map<String, Watch> WATCHES = new LinkedHashMap<>();
    /** Data items by their URI (wear://node/path), in the order they were first put. */
    private static final Map<Uri, DataItem> ITEMS = new LinkedHashMap<>();

    private WearableNetwork() {
    }

    /** A watch paired with the phone. */
    public static final class Watch implements Node {
        private final String id;
        private final String name;
        private final Set<String> capabilities;
        private boolean connected = true;

        private Watch(String id, String name, Set<String> capabilities) {
            this.id = id;
            this.name = name;
            this.capabilities = capabilities;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return name;
        }

        @Override
        public boolean isNearby() {
            return connected;
        }

        public void setConnected(boolean connected) {
            synchronized (WearableNetwork.class) {
                this.connected = connected;
            }
        }

        /** The watch's app puts an item at the request's path on the watch's node. */
        public DataItem putDataItem(PutDataRequest request) {
            return put(id, request);
        }

        /** The watch's app sends a message to the phone: the event the phone's listener service is given. */
        public MessageEvent sendMessage(String path, byte[] data) {
            return new MessageEvent() {
                @Override
                public int getRequestId() {
                    return 0;
                }

                @Override
                public String getPath() {
                    return path;
                }

                @Override
                public String getSourceNodeId() {
                    return id;
                }

                @Override
                public byte[] getData() {
                    return data;
                }

                @Override
                public String toString() {
                    return "MessageEvent{" + path + " from " + id + "}";
                }
            };
        }

        @Override
        public String toString() {
            return "Node{" + name + ", id=" + id + ", connected=" + connected + "}";
        }
    }

    /** Pairs a connected watch whose app declares the capabilities. */
    public static synchronized Watch pair(String id, String name, String... capabilities) {
        Watch watch = new Watch(id, name, new LinkedHashSet<>(List.of(capabilities)));
        WATCHES.put(id, watch);
        return watch;
    }

    /** Unpairs every watch and forgets every item (a new device). */
    public static synchronized void reset() {
        WATCHES.clear();
        ITEMS.clear();
    }

    public static synchronized List<Node> connectedNodes() {
        List<Node> nodes = new ArrayList<>();
        for (Watch watch : WATCHES.values()) {
            if (watch.connected) nodes.add(watch);
        }
        return nodes;
    }

    public static synchronized Set<Node> nodesWith(String capability, boolean reachableOnly) {
        Set<Node> nodes = new LinkedHashSet<>();
        for (Watch watch : WATCHES.values()) {
            if (watch.capabilities.contains(capability) && (watch.connected || !reachableOnly)) nodes.add(watch);
        }
        return nodes;
    }

    /** Puts (or replaces) the item at the request's path on the node. */
    public static synchronized DataItem put(String nodeId, PutDataRequest request) {
        Uri uri = new Uri.Builder().scheme(PutDataRequest.WEAR_URI_SCHEME).authority(nodeId)
                .path(request.getUri().getPath()).build();
        Item item = new Item(uri, request.getData());
        ITEMS.put(uri, item);
        return item;
    }

    /** The items matching the URI (a "*" or empty host matches every node), literally or by path prefix. */
    public static synchronized List<DataItem> items(Uri uri, int filterType) {
        List<DataItem> found = new ArrayList<>();
        for (DataItem item : ITEMS.values()) {
            if (matches(item.getUri(), uri, filterType)) found.add(item);
        }
        return found;
    }

    public static synchronized int delete(Uri uri, int filterType) {
        int before = ITEMS.size();
        ITEMS.keySet().removeIf(itemUri -> matches(itemUri, uri, filterType));
        return before - ITEMS.size();
    }

    private static boolean matches(Uri itemUri, Uri query, int filterType) {
        String host = query.getAuthority();
        if (host != null && !host.isEmpty() && !"*".equals(host) && !host.equals(itemUri.getAuthority())) return false;
        String path = query.getPath() == null ? "" : query.getPath();
        return filterType == DataClient.FILTER_PREFIX ? itemUri.getPath().startsWith(path) : itemUri.getPath().equals(path);
    }

    /** A data item: its URI and the bytes of its DataMap (no assets). */
    private static final class Item implements DataItem {
        private final Uri uri;
        private byte[] data;

        Item(Uri uri, byte[] data) {
            this.uri = uri;
            this.data = data;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public DataItem setData(byte[] data) {
            this.data = data;
            return this;
        }

        @Override
        public Map<String, DataItemAsset> getAssets() {
            return Collections.emptyMap();
        }

        @Override
        public DataItem freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }

        @Override
        public String toString() {
            return "DataItem{" + uri + "}";
        }
    }
}
