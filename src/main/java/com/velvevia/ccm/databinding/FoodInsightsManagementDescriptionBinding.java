/*
 * Exposes the food_insights_management_description layout as a LinearLayout root holding an
 * ImageView and a MaterialTextView. Both inflate overloads end in bind, which resolves image_desc
 * and then text_desc under the root. The first view not found stops the lookup and is reported by
 * its resource name.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvevia.ccm.R;

/**
 * Binding class for accessing the food_insights_management_description XML elements.
 */
public final class FoodInsightsManagementDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageDesc;

  @NonNull
  public final MaterialTextView textDesc;

  public FoodInsightsManagementDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDesc, @NonNull MaterialTextView textDesc) {
    this.rootView = rootView;
    this.imageDesc = imageDesc;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodInsightsManagementDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodInsightsManagementDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_insights_management_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodInsightsManagementDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup a single exit: a break leaves id holding the identifier
    // that failed, so the code after the block can name it in the exception.
    missingId: {
      id = R.id.image_desc;
      ImageView imageDesc = ViewBindings.findChildViewById(rootView, id);
      if (imageDesc == null) {
        break missingId;
      }

      id = R.id.text_desc;
      MaterialTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; a view of another type
      // passed to bind would raise ClassCastException here.
      return new FoodInsightsManagementDescriptionBinding((LinearLayout) rootView, imageDesc,
          textDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
