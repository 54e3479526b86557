/*
 * Holds direct references to the views of the actionplan_activity_list layout, so callers reach
 * each child through a field instead of looking it up. You get a binding either by calling
 * inflate, which creates the layout and then passes the new view to bind, or by calling bind on a
 * view that is already inflated. bind looks up every required child by ID and wraps the two
 * included layouts in their own bindings. If any ID cannot be found, it throws a
 * NullPointerException that names that ID. The fields are final and are set once in the
 * constructor.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.velvevia.ccm.R;

/**
 * Every field is non-null once construction through bind succeeds, because bind refuses to build
 * an instance when any child is absent.
 */
public final class ActionplanActivityListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allActivitiesRecyclerview;

  /**
   * This is the binding of the included top bar layout, not its raw view; reach the top bar's
   * children through this object.
   */
  @NonNull
  public final BaseTopBarActivityBinding appbarView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView browseHeader;

  @NonNull
  public final HorizontalScrollView categoryContainer;

  @NonNull
  public final ChipGroup categoryGroup;

  /**
   * This is the binding of the included loading screen layout, built from the view found under
   * R.id.loading_view.
   */
  @NonNull
  public final LoadingScreenLayoutBinding loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A ConstraintLayout Group, so changing its visibility applies at once to every view it
   * references.
   */
  @NonNull
  public final Group recommendationArea;

  @NonNull
  public final TextView recommendationHeader;

  @NonNull
  public final RecyclerView recommendationRecyclerview;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView selectedActivityNum;

  @NonNull
  public final TextView selectionTitle;

  /**
   * Only stores the references and checks nothing; bind is the path that confirms each view exists
   * before calling this.
   */
  public ActionplanActivityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allActivitiesRecyclerview, @NonNull BaseTopBarActivityBinding appbarView,
      @NonNull View bottomDivider, @NonNull TextView browseHeader,
      @NonNull HorizontalScrollView categoryContainer, @NonNull ChipGroup categoryGroup,
      @NonNull LoadingScreenLayoutBinding loadingView, @NonNull NestedScrollView nestedScrollView,
      @NonNull Group recommendationArea, @NonNull TextView recommendationHeader,
      @NonNull RecyclerView recommendationRecyclerview, @NonNull MaterialButton saveButton,
      @NonNull TextView selectedActivityNum, @NonNull TextView selectionTitle) {
    this.rootView = rootView;
    this.allActivitiesRecyclerview = allActivitiesRecyclerview;
    this.appbarView = appbarView;
    this.bottomDivider = bottomDivider;
    this.browseHeader = browseHeader;
    this.categoryContainer = categoryContainer;
    this.categoryGroup = categoryGroup;
    this.loadingView = loadingView;
    this.nestedScrollView = nestedScrollView;
    this.recommendationArea = recommendationArea;
    this.recommendationHeader = recommendationHeader;
    this.recommendationRecyclerview = recommendationRecyclerview;
    this.saveButton = saveButton;
    this.selectedActivityNum = selectedActivityNum;
    this.selectionTitle = selectionTitle;
  }

  /**
   * Returns the layout's top-level ConstraintLayout, the view to hand to setContentView or to add
   * to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionplanActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionplanActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent rather than the new view; attaching by hand below lets bind still receive the
    // layout's own root.
    View root = inflater.inflate(R.layout.actionplan_activity_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionplanActivityListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on failure it still holds the ID that was not found.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception
    // below. For example, if browse_header is absent, id equals R.id.browse_header at the break
    // and the message names that resource.
    missingId: {
      id = R.id.all_activities_recyclerview;
      RecyclerView allActivitiesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (allActivitiesRecyclerview == null) {
        break missingId;
      }

      id = R.id.appbar_view;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) {
        break missingId;
      }
      // The included top bar root is wrapped in its own binding so its children are reachable
      // through appbarView.
      BaseTopBarActivityBinding binding_appbarView = BaseTopBarActivityBinding.bind(appbarView);

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.browse_header;
      TextView browseHeader = ViewBindings.findChildViewById(rootView, id);
      if (browseHeader == null) {
        break missingId;
      }

      id = R.id.category_container;
      HorizontalScrollView categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.category_group;
      ChipGroup categoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryGroup == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingScreenLayoutBinding binding_loadingView = LoadingScreenLayoutBinding.bind(loadingView);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recommendation_area;
      Group recommendationArea = ViewBindings.findChildViewById(rootView, id);
      if (recommendationArea == null) {
        break missingId;
      }

      id = R.id.recommendation_header;
      TextView recommendationHeader = ViewBindings.findChildViewById(rootView, id);
      if (recommendationHeader == null) {
        break missingId;
      }

      id = R.id.recommendation_recyclerview;
      RecyclerView recommendationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recommendationRecyclerview == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.selected_activity_num;
      TextView selectedActivityNum = ViewBindings.findChildViewById(rootView, id);
      if (selectedActivityNum == null) {
        break missingId;
      }

      id = R.id.selection_title;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, after all children were already found.
      return new ActionplanActivityListBinding((ConstraintLayout) rootView, allActivitiesRecyclerview,
          binding_appbarView, bottomDivider, browseHeader, categoryContainer, categoryGroup,
          binding_loadingView, nestedScrollView, recommendationArea, recommendationHeader,
          recommendationRecyclerview, saveButton, selectedActivityNum, selectionTitle);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
