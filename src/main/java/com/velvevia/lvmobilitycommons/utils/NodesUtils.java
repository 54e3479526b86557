package com.velvevia.lvmobilitycommons.utils;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.Set;

/**
 * Helper methods for Wearable capabilities and data items on connected nodes
 */
public class NodesUtils {

  public static final String TAG = "com.velvevia.lvmobilitycommons.utils.NodesUtils";

  public static Task<CapabilityInfo> getCapabilityInfo(Context context, String capability) {
    // FILTER_ALL includes nodes that are not currently reachable.
    return Wearable.getCapabilityClient(context).getCapability(capability, CapabilityClient.FILTER_ALL);
  }

  public static Task<CapabilityInfo> getCapabilityInfo(Context context, String capability, int filterType) {
    return Wearable.getCapabilityClient(context).getCapability(capability, filterType);
  }

  public static Uri getUriForDataItem(String nodeId, String path) {
    return new Uri.Builder()
        .scheme(CommonConf.WATCH_URI_SCHEME)
        .authority(nodeId)
        .path(path)
        .build();
  }

  public static Task<DataItem> getDataItemFromPath(Context context, String path, Set<Node> nodes) {
    Task<DataItem> dataItemTask = null;
    if (nodes != null && !nodes.isEmpty()) {
      for (Node node : nodes) {
        // Each pass sends a request and replaces dataItemTask, so the Task returned belongs to the
        // last node iterated. A null or empty set returns null.
        dataItemTask = Wearable.getDataClient(context).getDataItem(getUriForDataItem(node.getId(), path));
      }
    }
    return dataItemTask;
  }

}
