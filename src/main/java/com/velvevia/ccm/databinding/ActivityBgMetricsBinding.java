/*
 * Gives typed access to the bg metrics activity layout, whose ConstraintLayout root holds one
 * FragmentContainerView. inflate builds the view tree and passes it to bind, which finds the
 * container by id and throws a NullPointerException naming the id if it is missing.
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

public final class ActivityBgMetricsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bgMetricsFragment;

  public ActivityBgMetricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bgMetricsFragment) {
    this.rootView = rootView;
    this.bgMetricsFragment = bgMetricsFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params from it. Attaching happens
    // separately, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bg_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgMetricsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, and the code after the block uses that id in the error message.
    missingId: {
      id = R.id.bg_metrics_fragment;
      FragmentContainerView bgMetricsFragment = ViewBindings.findChildViewById(rootView, id);
      if (bgMetricsFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityBgMetricsBinding((ConstraintLayout) rootView, bgMetricsFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
