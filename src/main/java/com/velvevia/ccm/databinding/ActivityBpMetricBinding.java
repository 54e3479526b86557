/*
 * Gives typed access to the bp metric activity layout, a ConstraintLayout root holding one
 * FragmentContainerView. Both inflate overloads end in bind, which finds the container by id and
 * throws with the resource name when it is absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class ActivityBpMetricBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bpMetricFragment;

  public ActivityBpMetricBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bpMetricFragment) {
    this.rootView = rootView;
    this.bpMetricFragment = bpMetricFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching it, then adds the root by hand if asked. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bp_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpMetricBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return, so execution falls through to the throw
    // with id naming the lookup that failed.
    missingId: {
      id = R.id.bp_metric_fragment;
      FragmentContainerView bpMetricFragment = ViewBindings.findChildViewById(rootView, id);
      if (bpMetricFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // ConstraintLayout.
      return new ActivityBpMetricBinding((ConstraintLayout) rootView, bpMetricFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
