/*
 * Binds fragment_weight_list, a FrameLayout whose only required child is the weight RecyclerView.
 * inflate builds the tree and passes its root to bind, which returns a binding or throws if the
 * list is absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentWeightListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView weightList;

  public FragmentWeightListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView weightList) {
    this.rootView = rootView;
    this.weightList = weightList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; when attachToParent is true it is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_weight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always leaves id on weight_list for the error message.
    missingId: {
      id = R.id.weight_list;
      RecyclerView weightList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (weightList == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentWeightListBinding((FrameLayout) rootView, weightList);
    }
    // This resolves the ID into a readable name, for example "com.velvevia.ccm:id/weight_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
