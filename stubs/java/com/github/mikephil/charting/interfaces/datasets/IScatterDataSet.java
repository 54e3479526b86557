// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.interfaces.datasets.IScatterDataSet (served only by
// JitPack): what the scatter renderer reads from a
// scatter data set: shape, sizes and icon/value settings.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.MPPointF;

public interface IScatterDataSet extends IDataSet<Entry> {
    /** In pixels. */
    float getScatterShapeSize();

    /** In dp; 0 draws the shape filled. */
    float getScatterShapeHoleRadius();

    int getScatterShapeHoleColor();

    /** Null when the shape has no renderer: the set is then not drawn. */
    IShapeRenderer getShapeRenderer();

    int getValueTextColor(int index);

    boolean isDrawIconsEnabled();

    /** Offset of entry icons from their point, in dp. */
    MPPointF getIconsOffset();
}
