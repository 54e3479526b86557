/*
 * Binds the action plan resource fragment layout, whose root is a NestedScrollView holding an
 * activity title, a resource header and a resource RecyclerView. getRoot returns the
 * NestedScrollView type, so callers get its scrolling methods without a cast. bind fails with an
 * exception naming the first of the three IDs it cannot find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentActionplanResourceBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView resourceHeader;

  @NonNull
  public final RecyclerView resourceList;

  public FragmentActionplanResourceBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView activityTitle, @NonNull TextView resourceHeader,
      @NonNull RecyclerView resourceList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.resourceHeader = resourceHeader;
    this.resourceList = resourceList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionplanResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionplanResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView, not through the inflater. With a null parent and
    // attachToParent true, this line succeeds and the next one throws.
    View root = inflater.inflate(R.layout.fragment_actionplan_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionplanResourceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run activity_title, resource_header, resource_list, and a failure leaves id on the
    // failing one. A missing resource_header, for example, gives a message for that ID, and
    // resource_list is never searched.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.resource_header;
      TextView resourceHeader = ViewBindings.findChildViewById(rootView, id);
      if (resourceHeader == null) {
        break missingId;
      }

      id = R.id.resource_list;
      RecyclerView resourceList = ViewBindings.findChildViewById(rootView, id);
      if (resourceList == null) {
        break missingId;
      }

      // The layout's top-level element must be a NestedScrollView; otherwise this cast throws
      // ClassCastException even though all children were found.
      return new FragmentActionplanResourceBinding((NestedScrollView) rootView, activityTitle,
          resourceHeader, resourceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
