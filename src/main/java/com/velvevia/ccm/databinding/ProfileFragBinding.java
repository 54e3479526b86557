/*
 * Binds profile_frag: a ConstraintLayout root with an information LinearLayout, a profile TextView
 * and an included toolbar wrapped in its own CommonBasicToolbarBinding. bind checks the
 * information layout, then the profile text, and reuses the root as profileMain. Last, it finds
 * the toolbar view and passes it to the nested bind for its children.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class ProfileFragBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final TextView myProfile;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout profileMain;

  /**
   * A nested binding over the view found under R.id.toolbar_layout, not the raw view.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  public ProfileFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout informationLayout, @NonNull TextView myProfile,
      @NonNull ConstraintLayout profileMain, @NonNull CommonBasicToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.informationLayout = informationLayout;
    this.myProfile = myProfile;
    this.profileMain = profileMain;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; the view is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.informationLayout;
      LinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.my_profile;
      TextView myProfile = ViewBindings.findChildViewById(rootView, id);
      if (myProfile == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type is reported only if the first two
      // children exist; if one of them is missing, the missing-ID error comes first.
      ConstraintLayout profileMain = (ConstraintLayout) rootView;

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found; exceptions from the nested bind are not caught
      // and reach the caller.
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      return new ProfileFragBinding((ConstraintLayout) rootView, informationLayout, myProfile,
          profileMain, binding_toolbarLayout);
    }
    // id names the lookup that returned null, since each lookup overwrites it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
