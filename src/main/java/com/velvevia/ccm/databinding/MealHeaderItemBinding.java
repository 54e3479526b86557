/*
 * Wraps the meal header item layout in a holder object. inflate loads the layout and passes its
 * root to bind, and bind looks up the one required TextView and stores it with the root. Callers
 * can either inflate a fresh view or bind one that is already inflated. A missing header view ends
 * in a NullPointerException that names its resource ID, and a root that is not a ConstraintLayout
 * fails on the cast after the lookup.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class MealHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mealHeader;

  public MealHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mealHeader) {
    this.rootView = rootView;
    this.mealHeader = mealHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes get no params until something adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false leaves attaching
    // to addView below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.meal_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block lets the code after it name
    // the exact view that was not found.
    missingId: {
      id = R.id.mealHeader;
      TextView mealHeader = ViewBindings.findChildViewById(rootView, id);
      if (mealHeader == null) {
        break missingId;
      }

      return new MealHeaderItemBinding((ConstraintLayout) rootView, mealHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
