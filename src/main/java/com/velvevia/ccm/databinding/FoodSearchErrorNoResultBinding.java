/*
 * Binds the food search empty-result layout, whose ConstraintLayout root holds an error image and
 * an error text. It follows the same inflate-then-bind path as the other bindings. The exception
 * is emptyView, which needs no lookup because it is the root view itself.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FoodSearchErrorNoResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView errorStateImage;

  @NonNull
  public final TextView errorStateText;

  public FoodSearchErrorNoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView errorStateImage,
      @NonNull TextView errorStateText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorStateImage = errorStateImage;
    this.errorStateText = errorStateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodSearchErrorNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodSearchErrorNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; only the explicit addView below attaches. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.food_search_error_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodSearchErrorNoResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any child lookup and no break can skip it. A root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.errorStateImage;
      ImageView errorStateImage = ViewBindings.findChildViewById(rootView, id);
      if (errorStateImage == null) {
        break missingId;
      }

      id = R.id.errorStateText;
      TextView errorStateText = ViewBindings.findChildViewById(rootView, id);
      if (errorStateText == null) {
        break missingId;
      }

      return new FoodSearchErrorNoResultBinding((ConstraintLayout) rootView, root, errorStateImage,
          errorStateText);
    }
    // Reached only after a break, when id holds whichever of errorStateImage or errorStateText the
    // search first returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
