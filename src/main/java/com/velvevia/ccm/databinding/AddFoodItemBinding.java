/*
 * Binds a layout whose ConstraintLayout root holds a single Button. inflate calls bind, which
 * finds the button by id and throws a NullPointerException naming the id if it is absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class AddFoodItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addFood;

  public AddFoodItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button addFood) {
    this.rootView = rootView;
    this.addFood = addFood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so the returned root is the item
    // itself. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.add_food_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFoodItemBinding bind(@NonNull View rootView) {
    // The lookup records its id so the error below can name the missing view.
    int id;
    // If the one lookup fails, control jumps past the return to the error path, with id set to the
    // button's id.
    missingId: {
      id = R.id.addFood;
      Button addFood = ViewBindings.findChildViewById(rootView, id);
      if (addFood == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new AddFoodItemBinding((ConstraintLayout) rootView, addFood);
    }
    // Turns the id into its resource name so the exception names the missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
