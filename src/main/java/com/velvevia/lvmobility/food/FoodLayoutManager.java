/*
 * LinearLayoutManager subclass whose one change is an override of j1 that returns false; the
 * constructor forwards all four arguments unchanged.
 */
package com.velvevia.lvmobility.food;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class FoodLayoutManager extends LinearLayoutManager {
    @Override
    public boolean j1() {
        return false;
    }

    public FoodLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
