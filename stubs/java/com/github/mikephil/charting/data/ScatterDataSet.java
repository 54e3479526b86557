// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.ScatterDataSet (served only by
// JitPack): entries drawn as shapes, with the shape's size, hole and
// renderer.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.CircleShapeRenderer;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {
    private float mShapeSize = 15f;
    private float mScatterShapeHoleRadius = 0f;
    private int mScatterShapeHoleColor = ColorTemplate.COLOR_NONE;
    private IShapeRenderer mShapeRenderer = new CircleShapeRenderer();
    private final MPPointF mIconsOffset = new MPPointF();

    public ScatterDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /** Picks the renderer of a built-in shape; shapes without one here leave the set undrawn until setShapeRenderer. */
    public void setScatterShape(ScatterChart.ScatterShape shape) {
        mShapeRenderer = shape == ScatterChart.ScatterShape.CIRCLE ? new CircleShapeRenderer() : null;
    }

    public void setShapeRenderer(IShapeRenderer shapeRenderer) {
        mShapeRenderer = shapeRenderer;
    }

    @Override
    public IShapeRenderer getShapeRenderer() {
        return mShapeRenderer;
    }

    /** In pixels. */
    public void setScatterShapeSize(float size) {
        mShapeSize = size;
    }

    @Override
    public float getScatterShapeSize() {
        return mShapeSize;
    }

    /** In dp. */
    public void setScatterShapeHoleRadius(float holeRadius) {
        mScatterShapeHoleRadius = holeRadius;
    }

    @Override
    public float getScatterShapeHoleRadius() {
        return mScatterShapeHoleRadius;
    }

    @Override
    public int getScatterShapeHoleColor() {
        return mScatterShapeHoleColor;
    }

    /** Every entry's value label has the one value text colour. */
    @Override
    public int getValueTextColor(int index) {
        return getValueTextColor();
    }

    /** Icons are not set on entries through this stand-in, so none are drawn. */
    @Override
    public boolean isDrawIconsEnabled() {
        return false;
    }

    @Override
    public MPPointF getIconsOffset() {
        return mIconsOffset;
    }
}
