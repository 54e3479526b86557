/*
 * Wraps the food_insights_management_toggle layout, whose RelativeLayout root holds a
 * SwitchMaterial and two MaterialTextViews. Callers get a binding from inflate or from bind on an
 * existing view. bind searches switch_toggle, text_description and text_title in turn and gives up
 * at the first absent one with an exception naming it.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.velvevia.ccm.R;

/**
 * Binding class for accessing the food_insights_management_toggle XML elements.
 */
public final class FoodInsightsManagementToggleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwitchMaterial switchToggle;

  @NonNull
  public final MaterialTextView textDescription;

  @NonNull
  public final MaterialTextView textTitle;

  public FoodInsightsManagementToggleBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchMaterial switchToggle, @NonNull MaterialTextView textDescription,
      @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.switchToggle = switchToggle;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodInsightsManagementToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodInsightsManagementToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching at inflate time would make inflate return the parent rather than the layout root.
    // The root is therefore inflated detached and added separately, so bind works on the right
    // view.
    View root = inflater.inflate(R.layout.food_insights_management_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodInsightsManagementToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_toggle;
      SwitchMaterial switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.text_description;
      MaterialTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the view passed to bind to be of that type; a root of
      // another type fails here even if every id lookup succeeded.
      return new FoodInsightsManagementToggleBinding((RelativeLayout) rootView, switchToggle,
          textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
