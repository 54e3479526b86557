/*
 * Binds the fragment_step_metric layout to typed final fields: a FrameLayout root containing an
 * empty-state view, a graph container, a metric view and three text actions. inflate creates the
 * layout and passes the root to bind, which looks up six children by id and throws naming the
 * first absent one. The root appears twice, as rootView and as framelayoutStepMetric, because bind
 * takes that field from the root itself.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentStepMetricBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout framelayoutStepMetric;

  @NonNull
  public final TextView manageConnectedServicesAction;

  /**
   * stepEmptyView, stepGraphContainer and stepMetricView are all required by bind, so each exists
   * in every binding it returns.
   */
  @NonNull
  public final LinearLayout stepEmptyView;

  @NonNull
  public final FrameLayout stepGraphContainer;

  @NonNull
  public final LinearLayout stepMetricView;

  @NonNull
  public final TextView txtManageServices;

  @NonNull
  public final TextView txtStepsLogs;

  public FragmentStepMetricBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayoutStepMetric,
      @NonNull TextView manageConnectedServicesAction, @NonNull LinearLayout stepEmptyView,
      @NonNull FrameLayout stepGraphContainer, @NonNull LinearLayout stepMetricView,
      @NonNull TextView txtManageServices, @NonNull TextView txtStepsLogs) {
    this.rootView = rootView;
    this.framelayoutStepMetric = framelayoutStepMetric;
    this.manageConnectedServicesAction = manageConnectedServicesAction;
    this.stepEmptyView = stepEmptyView;
    this.stepGraphContainer = stepGraphContainer;
    this.stepMetricView = stepMetricView;
    this.txtManageServices = txtManageServices;
    this.txtStepsLogs = txtStepsLogs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent; the optional attach follows.
    View root = inflater.inflate(R.layout.fragment_step_metric, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepMetricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a FrameLayout fails here
      // with ClassCastException instead of reaching the missing-view message; no break can occur
      // before id is set below.
      FrameLayout framelayoutStepMetric = (FrameLayout) rootView;

      // From here each lookup records its id first, so a break leaves id naming the view that was
      // not found.
      id = R.id.manage_connected_services_action;
      TextView manageConnectedServicesAction = ViewBindings.findChildViewById(rootView, id);
      if (manageConnectedServicesAction == null) {
        break missingId;
      }

      id = R.id.step_empty_view;
      LinearLayout stepEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (stepEmptyView == null) {
        break missingId;
      }

      id = R.id.step_graph_container;
      FrameLayout stepGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepGraphContainer == null) {
        break missingId;
      }

      id = R.id.step_metric_view;
      LinearLayout stepMetricView = ViewBindings.findChildViewById(rootView, id);
      if (stepMetricView == null) {
        break missingId;
      }

      id = R.id.txt_manage_services;
      TextView txtManageServices = ViewBindings.findChildViewById(rootView, id);
      if (txtManageServices == null) {
        break missingId;
      }

      // Last required child; reaching the return means all six lookups succeeded.
      id = R.id.txt_steps_logs;
      TextView txtStepsLogs = ViewBindings.findChildViewById(rootView, id);
      if (txtStepsLogs == null) {
        break missingId;
      }

      // The root is cast a second time and passed alongside framelayoutStepMetric, so both fields
      // refer to the same view.
      return new FragmentStepMetricBinding((FrameLayout) rootView, framelayoutStepMetric,
          manageConnectedServicesAction, stepEmptyView, stepGraphContainer, stepMetricView,
          txtManageServices, txtStepsLogs);
    }
    // Runs only after a break, turning the saved id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
