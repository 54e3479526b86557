// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.ChartData (served only by
// JitPack): the data sets a chart shows and their combined value ranges.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    /**
     * This stub copies the given list and turns null into an empty list. The library keeps the
     * caller's list itself, so later changes to that list show in the chart there but not here.
     */
    public ChartData(List<T> sets) {
        mDataSets = sets == null ? new ArrayList<T>() : new ArrayList<>(sets);
    }

    public void addDataSet(T d) {
        if (d != null) {
            mDataSets.add(d);
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** Entries over all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    /**
     * This stub recomputes every x and y bound on each call and gives 0 when no set has entries.
     * The library caches its bounds in calcMinMax, and with no entries they stay at
     * Float.MAX_VALUE for minimums and -Float.MAX_VALUE for maximums.
     */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getXMin());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0) {
                max = Math.max(max, set.getXMax());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    /** Minimum y of the sets drawn against this axis; of all sets if none is. */
    public float getYMin(YAxis.AxisDependency axis) {
        return hasSetsFor(axis) ? yMin(axis) : yMin(null);
    }

    /** Maximum y of the sets drawn against this axis; of all sets if none is. */
    public float getYMax(YAxis.AxisDependency axis) {
        return hasSetsFor(axis) ? yMax(axis) : yMax(null);
    }

    private boolean hasSetsFor(YAxis.AxisDependency axis) {
        for (T set : mDataSets) {
            if (set.getAxisDependency() == axis && set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private float yMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0 && (axis == null || set.getAxisDependency() == axis)) {
                min = Math.min(min, set.getYMin());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    private float yMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0 && (axis == null || set.getAxisDependency() == axis)) {
                max = Math.max(max, set.getYMax());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
