/*
 * Binds the action_plan_detail layout to typed view references, so callers reach its views and its
 * included loading screen without repeated lookups. Callers go through inflate, which inflates the
 * layout and hands the root to bind. bind resolves each child by resource ID in a fixed order,
 * wraps the included loading screen in its own LoadingScreenLayoutBinding, and only then builds
 * the instance. If any lookup fails, no binding is created and a NullPointerException names the
 * first missing ID. Every field is final, so the references stay fixed for the binding's life.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class ActionPlanDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the layout root, so the layout must have a
   * CoordinatorLayout at its top.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView activityEndDateView;

  @NonNull
  public final TextView activityTitleView;

  @NonNull
  public final View goalDividerView;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references together.
   */
  @NonNull
  public final Group goalGroup;

  @NonNull
  public final TextView goalHeaderView;

  @NonNull
  public final RecyclerView goalListView;

  /**
   * Binding of the included loading screen, built from the view with ID loading_screen. Its
   * children are reached through this object, not through fields here.
   */
  @NonNull
  public final LoadingScreenLayoutBinding loadingScreen;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final Button recommendTextView;

  @NonNull
  public final Group recommendationGroup;

  @NonNull
  public final RecyclerView resourceListView;

  @NonNull
  public final TextView resourceTitleView;

  @NonNull
  public final MaterialButton stopActivityButton;

  @NonNull
  public final RecyclerView taskListView;

  /**
   * A ConstraintLayout Barrier, positioned from the views it references rather than holding
   * content itself.
   */
  @NonNull
  public final Barrier topReferenceBarrier;

  @NonNull
  public final View transGradientView;

  /**
   * Stores the references exactly as passed and checks nothing; bind is the path that confirms
   * each view exists first.
   */
  public ActionPlanDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activityEndDateView, @NonNull TextView activityTitleView,
      @NonNull View goalDividerView, @NonNull Group goalGroup, @NonNull TextView goalHeaderView,
      @NonNull RecyclerView goalListView, @NonNull LoadingScreenLayoutBinding loadingScreen,
      @NonNull NestedScrollView nestedScrollContainer, @NonNull ImageView recommendIcon,
      @NonNull Button recommendTextView, @NonNull Group recommendationGroup,
      @NonNull RecyclerView resourceListView, @NonNull TextView resourceTitleView,
      @NonNull MaterialButton stopActivityButton, @NonNull RecyclerView taskListView,
      @NonNull Barrier topReferenceBarrier, @NonNull View transGradientView) {
    this.rootView = rootView;
    this.activityEndDateView = activityEndDateView;
    this.activityTitleView = activityTitleView;
    this.goalDividerView = goalDividerView;
    this.goalGroup = goalGroup;
    this.goalHeaderView = goalHeaderView;
    this.goalListView = goalListView;
    this.loadingScreen = loadingScreen;
    this.nestedScrollContainer = nestedScrollContainer;
    this.recommendIcon = recommendIcon;
    this.recommendTextView = recommendTextView;
    this.recommendationGroup = recommendationGroup;
    this.resourceListView = resourceListView;
    this.resourceTitleView = resourceTitleView;
    this.stopActivityButton = stopActivityButton;
    this.taskListView = taskListView;
    this.topReferenceBarrier = topReferenceBarrier;
    this.transGradientView = transGradientView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the call returns the layout root itself; a non-null
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.action_plan_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent. Adding the view here, after
      // inflation, keeps bind working on the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView by ID, in declaration order, and builds the
   * binding only when all are found.
   */
  @NonNull
  public static ActionPlanDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, for the error message if it is missing.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to that view's ID. For
    // example, if goalGroup is absent, three lookups succeed and the exception names goalGroup's
    // resource.
    missingId: {
      id = R.id.activityEndDateView;
      TextView activityEndDateView = ViewBindings.findChildViewById(rootView, id);
      if (activityEndDateView == null) {
        break missingId;
      }

      id = R.id.activityTitleView;
      TextView activityTitleView = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleView == null) {
        break missingId;
      }

      id = R.id.goalDividerView;
      View goalDividerView = ViewBindings.findChildViewById(rootView, id);
      if (goalDividerView == null) {
        break missingId;
      }

      id = R.id.goalGroup;
      Group goalGroup = ViewBindings.findChildViewById(rootView, id);
      if (goalGroup == null) {
        break missingId;
      }

      id = R.id.goalHeaderView;
      TextView goalHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (goalHeaderView == null) {
        break missingId;
      }

      id = R.id.goalListView;
      RecyclerView goalListView = ViewBindings.findChildViewById(rootView, id);
      if (goalListView == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      // The included layout is looked up like any other child, then bound on its own. An exception
      // from LoadingScreenLayoutBinding.bind propagates directly instead of through this block's
      // message.
      View loading_screen = ViewBindings.findChildViewById(rootView, id);
      if (loading_screen == null) {
        break missingId;
      }
      LoadingScreenLayoutBinding loadingScreen = LoadingScreenLayoutBinding.bind(loading_screen);

      id = R.id.nestedScrollContainer;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.recommendIcon;
      ImageView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.recommendTextView;
      Button recommendTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTextView == null) {
        break missingId;
      }

      id = R.id.recommendationGroup;
      Group recommendationGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendationGroup == null) {
        break missingId;
      }

      id = R.id.resourceListView;
      RecyclerView resourceListView = ViewBindings.findChildViewById(rootView, id);
      if (resourceListView == null) {
        break missingId;
      }

      id = R.id.resourceTitleView;
      TextView resourceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (resourceTitleView == null) {
        break missingId;
      }

      id = R.id.stopActivityButton;
      MaterialButton stopActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (stopActivityButton == null) {
        break missingId;
      }

      id = R.id.taskListView;
      RecyclerView taskListView = ViewBindings.findChildViewById(rootView, id);
      if (taskListView == null) {
        break missingId;
      }

      id = R.id.topReferenceBarrier;
      Barrier topReferenceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topReferenceBarrier == null) {
        break missingId;
      }

      id = R.id.transGradientView;
      View transGradientView = ViewBindings.findChildViewById(rootView, id);
      if (transGradientView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed, so no constructor argument is null.
      return new ActionPlanDetailBinding((CoordinatorLayout) rootView, activityEndDateView,
          activityTitleView, goalDividerView, goalGroup, goalHeaderView, goalListView,
          loadingScreen, nestedScrollContainer, recommendIcon, recommendTextView, recommendationGroup,
          resourceListView, resourceTitleView, stopActivityButton, taskListView,
          topReferenceBarrier, transGradientView);
    }
    // Runs only after a break, so id holds the missing view's ID; getResourceName turns it into
    // the package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
