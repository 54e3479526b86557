package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.velvevia.ccm.R;

/**
 * A view binding class providing direct views inside a layout file.
 */
public final class GoalSelectionFragmentBinding implements ViewBinding {
  /**
   * The root view of the associated layout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A direct view within the associated layout
   * with the ID {@code bgBottom}.
   */
  @NonNull
  public final View bgBottom;

  /**
   * A direct view within the associated layout
   * with the ID {@code buttonNext}.
   */
  @NonNull
  public final MaterialButton buttonNext;

  /**
   * A direct view within the associated layout
   * with the ID {@code contents_group}.
   */
  @NonNull
  public final Group contentsGroup;

  /**
   * The root view, which has the ID {@code goalContainer}.
   */
  @NonNull
  public final ConstraintLayout goalContainer;

  /**
   * A direct view within the associated layout
   * with the ID {@code goalList}.
   */
  @NonNull
  public final RecyclerView goalList;

  /**
   * A direct view within the associated layout
   * with the ID {@code goalSubtitle}.
   */
  @NonNull
  public final TextView goalSubtitle;

  /**
   * A direct view within the associated layout
   * with the ID {@code goalTitle}.
   */
  @NonNull
  public final TextView goalTitle;

  /**
   * A direct view within the associated layout
   * with the ID {@code notNowText}.
   */
  @NonNull
  public final Button notNowText;

  /**
   * A direct view within the associated layout
   * with the ID {@code scroll_content}.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * root and goalContainer receive the same object from bind(), because goalContainer is the
   * layout's root view.
   */
  public GoalSelectionFragmentBinding(@NonNull ConstraintLayout root, @NonNull View bgBottom,
      @NonNull MaterialButton buttonNext, @NonNull Group contentsGroup,
      @NonNull ConstraintLayout goalContainer, @NonNull RecyclerView goalList,
      @NonNull TextView goalSubtitle, @NonNull TextView goalTitle, @NonNull Button notNowText,
      @NonNull NestedScrollView scrollContent) {
    this.root = root;
    this.bgBottom = bgBottom;
    this.buttonNext = buttonNext;
    this.contentsGroup = contentsGroup;
    this.goalContainer = goalContainer;
    this.goalList = goalList;
    this.goalSubtitle = goalSubtitle;
    this.goalTitle = goalTitle;
    this.notNowText = notNowText;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.goal_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalSelectionFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Each lookup first sets id, so a break reports the first view missing in this order. The
    // remaining ids go unchecked.
    missingId: {
      id = R.id.bgBottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.contents_group;
      // A Group's visibility is applied to every view it references. Setting those views one by
      // one can be overridden by it.
      Group contentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentsGroup == null) {
        break missingId;
      }

      // goalContainer is the root itself, so there is no lookup and it cannot be missing. id is
      // not updated here. Unlike the other bindings, the cast runs before the later lookups, so a
      // root that is not a ConstraintLayout throws ClassCastException before goalList and the
      // views after it are checked.
      ConstraintLayout goalContainer = (ConstraintLayout) rootView;

      id = R.id.goalList;
      RecyclerView goalList = ViewBindings.findChildViewById(rootView, id);
      if (goalList == null) {
        break missingId;
      }

      id = R.id.goalSubtitle;
      TextView goalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (goalSubtitle == null) {
        break missingId;
      }

      id = R.id.goalTitle;
      TextView goalTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalTitle == null) {
        break missingId;
      }

      id = R.id.notNowText;
      Button notNowText = ViewBindings.findChildViewById(rootView, id);
      if (notNowText == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      return new GoalSelectionFragmentBinding((ConstraintLayout) rootView, bgBottom, buttonNext,
          contentsGroup, goalContainer, goalList, goalSubtitle, goalTitle, notNowText,
          scrollContent);
    }
    // Converts the id of the first missing view into its "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
