/*
 * Gives typed access to the activity summary fragment layout, a CoordinatorLayout root with
 * nineteen referenced members. These are two buttons, nine text views, RecyclerViews for tasks and
 * resources, a recommendation card with its image, divider and Group, a NestedScrollView container
 * and an included loading layout. inflate builds the tree and calls bind, which looks up every
 * member by ID in one fixed order and stops at the first missing one. The loading layout is
 * wrapped in its own LoadingScreenLayoutBinding during that pass, between activity_title and
 * nestedScrollContainer.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;

public final class FragmentActivitySummaryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final TextView activityCompletedDate;

  @NonNull
  public final TextView activityDuration;

  @NonNull
  public final TextView activitySummaryBody;

  @NonNull
  public final TextView activitySummaryHeading;

  @NonNull
  public final TextView activityTitle;

  /**
   * Holds the binding built from the view found under R.id.loading_view, so callers reach the
   * loading views through this object rather than through a plain View.
   */
  @NonNull
  public final LoadingScreenLayoutBinding loadingView;

  /**
   * A scroll container found among the root's descendants; it is not the root, which is the
   * CoordinatorLayout.
   */
  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final TextView recommendationActivityTitle;

  @NonNull
  public final MaterialCardView recommendationCard;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View recommendationDivider;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation to the views whose IDs it
   * lists instead of owning them as children.
   */
  @NonNull
  public final Group recommendationGroup;

  @NonNull
  public final TextView recommendationHeader;

  @NonNull
  public final ImageView recommendationImg;

  @NonNull
  public final RecyclerView resourceList;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final TextView taskListHeader;

  @NonNull
  public final MaterialButton tryAgainBtn;

  public FragmentActivitySummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionBtn, @NonNull TextView activityCompletedDate,
      @NonNull TextView activityDuration, @NonNull TextView activitySummaryBody,
      @NonNull TextView activitySummaryHeading, @NonNull TextView activityTitle,
      @NonNull LoadingScreenLayoutBinding loadingView,
      @NonNull NestedScrollView nestedScrollContainer,
      @NonNull TextView recommendationActivityTitle, @NonNull MaterialCardView recommendationCard,
      @NonNull View recommendationDivider, @NonNull Group recommendationGroup,
      @NonNull TextView recommendationHeader, @NonNull ImageView recommendationImg,
      @NonNull RecyclerView resourceList, @NonNull TextView seeMore, @NonNull RecyclerView taskList,
      @NonNull TextView taskListHeader, @NonNull MaterialButton tryAgainBtn) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.activityCompletedDate = activityCompletedDate;
    this.activityDuration = activityDuration;
    this.activitySummaryBody = activitySummaryBody;
    this.activitySummaryHeading = activitySummaryHeading;
    this.activityTitle = activityTitle;
    this.loadingView = loadingView;
    this.nestedScrollContainer = nestedScrollContainer;
    this.recommendationActivityTitle = recommendationActivityTitle;
    this.recommendationCard = recommendationCard;
    this.recommendationDivider = recommendationDivider;
    this.recommendationGroup = recommendationGroup;
    this.recommendationHeader = recommendationHeader;
    this.recommendationImg = recommendationImg;
    this.resourceList = resourceList;
    this.seeMore = seeMore;
    this.taskList = taskList;
    this.taskListHeader = taskListHeader;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitySummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID before searching, so a break leaves id on the first absent member.
    // Checks run in the order shown, from action_btn to try_again_btn, and everything found before
    // a failure is discarded.
    missingId: {
      id = R.id.action_btn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.activity_completed_date;
      TextView activityCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (activityCompletedDate == null) {
        break missingId;
      }

      id = R.id.activity_duration;
      TextView activityDuration = ViewBindings.findChildViewById(rootView, id);
      if (activityDuration == null) {
        break missingId;
      }

      id = R.id.activity_summary_body;
      TextView activitySummaryBody = ViewBindings.findChildViewById(rootView, id);
      if (activitySummaryBody == null) {
        break missingId;
      }

      id = R.id.activity_summary_heading;
      TextView activitySummaryHeading = ViewBindings.findChildViewById(rootView, id);
      if (activitySummaryHeading == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Only the included container is checked here; its contents are handled by the nested bind
      // on the next line.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves the method at once, before
      // nestedScrollContainer and the later IDs are searched.
      LoadingScreenLayoutBinding binding_loadingView = LoadingScreenLayoutBinding.bind(loadingView);

      id = R.id.nestedScrollContainer;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.recommendation_activity_title;
      TextView recommendationActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendationActivityTitle == null) {
        break missingId;
      }

      id = R.id.recommendation_card;
      MaterialCardView recommendationCard = ViewBindings.findChildViewById(rootView, id);
      if (recommendationCard == null) {
        break missingId;
      }

      id = R.id.recommendation_divider;
      // Looked up as a plain View, so any view type carrying this ID is accepted here.
      View recommendationDivider = ViewBindings.findChildViewById(rootView, id);
      if (recommendationDivider == null) {
        break missingId;
      }

      id = R.id.recommendation_group;
      // The Group is a View subclass placed in the layout, so the same ID search finds it, and a
      // missing Group reports recommendation_group.
      Group recommendationGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendationGroup == null) {
        break missingId;
      }

      id = R.id.recommendation_header;
      TextView recommendationHeader = ViewBindings.findChildViewById(rootView, id);
      if (recommendationHeader == null) {
        break missingId;
      }

      id = R.id.recommendation_img;
      ImageView recommendationImg = ViewBindings.findChildViewById(rootView, id);
      if (recommendationImg == null) {
        break missingId;
      }

      id = R.id.resource_list;
      RecyclerView resourceList = ViewBindings.findChildViewById(rootView, id);
      if (resourceList == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.task_list;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.task_list_header;
      TextView taskListHeader = ViewBindings.findChildViewById(rootView, id);
      if (taskListHeader == null) {
        break missingId;
      }

      id = R.id.try_again_btn;
      // This is the last lookup; once it passes, all nineteen members are found and only the root
      // cast below can still fail.
      MaterialButton tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; a root of another type throws ClassCastException here
      // even after every lookup succeeded.
      return new FragmentActivitySummaryBinding((CoordinatorLayout) rootView, actionBtn,
          activityCompletedDate, activityDuration, activitySummaryBody, activitySummaryHeading,
          activityTitle, binding_loadingView, nestedScrollContainer, recommendationActivityTitle,
          recommendationCard, recommendationDivider, recommendationGroup, recommendationHeader,
          recommendationImg, resourceList, seeMore, taskList, taskListHeader, tryAgainBtn);
    }
    // getResourceName returns the package:type/entry form. If try_again_btn were absent, the
    // message would end with com.velvevia.ccm:id/try_again_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
