package com.velvevia.lvmobility.food;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;

/** A {@link TextureView} that can be adjusted to a specified aspect ratio. */
public class AutoFitTextureView extends TextureView {

  /**
   * Zero in either ratio field means "no ratio set": onMeasure then keeps the spec size as given.
   */
  private int ratioWidth = 0;
  private int ratioHeight = 0;
  private boolean marginAdjusted = false;

  public AutoFitTextureView(final Context context, final AttributeSet attrs) {
    super(context, attrs, 0);
  }

  /**
   * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
   * calculated from the parameters. Note that the actual sizes of parameters don't matter, that is,
   * calling setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
   *
   * @param width Relative horizontal size
   * @param height Relative vertical size
   */
  public void setAspectRatio(final int width, final int height) {
    // Zero is accepted and clears the ratio; only negative values are rejected.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Size cannot be negative.");
    }
    ratioWidth = width;
    ratioHeight = height;
    requestLayout();
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    final int width = MeasureSpec.getSize(widthMeasureSpec);
    final int height = MeasureSpec.getSize(heightMeasureSpec);
    // Half the gap between spec height and width. With 1080 by 1920 this is 420, so both vertical
    // margins become -420.
    int margin = (height - width) / 2;
    // Runs at most once per view, and only after a non-square ratio is set. A later ratio change
    // keeps the first margins.
    if (!marginAdjusted && (ratioHeight != ratioWidth)) {
      marginAdjusted = true;
      ViewGroup.MarginLayoutParams mlp =
          ViewGroup.MarginLayoutParams.class.cast(getLayoutParams());
      if (mlp != null) {
        mlp.topMargin = mlp.bottomMargin = -margin;
        mlp.leftMargin = mlp.rightMargin = 0;
        setLayoutParams(mlp);
      }
    }
    if (0 == ratioWidth || 0 == ratioHeight) {
      setMeasuredDimension(width, height);
    } else {
      // Fits the ratio inside the spec using integer division. For 3:4 in 1080 by 1920, 1920*3/4 =
      // 1440 > 1080, so the view measures 1080 by 1440.
      if (width < height * ratioWidth / ratioHeight) {
        setMeasuredDimension(width, width * ratioHeight / ratioWidth);
      } else {
        setMeasuredDimension(height * ratioWidth / ratioHeight, height);
      }
    }
  }
}
