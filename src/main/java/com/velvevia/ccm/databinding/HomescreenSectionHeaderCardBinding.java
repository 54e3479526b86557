/*
 * View binding for the homescreen_section_header_card layout, whose root is a LinearLayout
 * containing one required title text view. inflate inflates without attaching, optionally adds the
 * view to the parent, then calls bind. bind finds the title by id or throws a NullPointerException
 * naming the missing resource.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

/**
 * All view bindings associated with the homescreen_section_header_card.xml layout.
 */
public final class HomescreenSectionHeaderCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  public HomescreenSectionHeaderCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenSectionHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenSectionHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.homescreen_section_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenSectionHeaderCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_title;
      // Searches the descendants of rootView for the title id.
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new HomescreenSectionHeaderCardBinding((LinearLayout) rootView, headerTitle);
    }
    // Reached only by the break, with id still set to R.id.header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
