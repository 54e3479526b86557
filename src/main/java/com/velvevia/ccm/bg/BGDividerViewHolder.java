/*
 * View holder for a divider row; it binds no data beyond the item view.
 */
package com.velvevia.ccm.bg;

import android.view.View;

import androidx.annotation.NonNull;

public class BGDividerViewHolder extends NonStickyViewHolder {
  public BGDividerViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
