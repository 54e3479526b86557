// Stand-in for play-services-wearable's DataItemBuffer (see Wearable in this folder): the items a query of the
// stand-in Data Layer found, in the order they were put.
package com.google.android.gms.wearable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataItemBuffer implements Iterable<DataItem> {
    private final List<DataItem> items;

    DataItemBuffer(List<DataItem> items) {
        this.items = new ArrayList<>(items);
    }

    public int getCount() {
        return items.size();
    }

    public DataItem get(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Iterator<DataItem> iterator() {
        return items.iterator();
    }

    public void release() {
        items.clear();
    }
}
