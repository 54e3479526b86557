/*
 * A LinearLayoutManager that reports no support for predictive item animations, so RecyclerView
 * uses simple change animations. Its only constructor takes the XML-style context, attribute set
 * and style arguments.
 */
package com.velvevia.ccm.food;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.jetbrains.annotations.Nullable;

/**
 * Special sub-class of LinearLayoutManager for Food module.
 */
public final class FoodLayoutManager extends LinearLayoutManager {
   @Override
   public boolean supportsPredictiveItemAnimations() {
      return false;
   }

   public FoodLayoutManager(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }
}
