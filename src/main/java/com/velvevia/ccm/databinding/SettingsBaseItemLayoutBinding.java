/*
 * Builds a view binding for a settings item layout whose root ConstraintLayout also serves as
 * sectionContainer and must contain a title and a subtitle TextView. inflate creates the tree from
 * settings_base_item_layout and hands it to bind. bind checks the two children and either builds
 * the holder or throws naming the missing id.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class SettingsBaseItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout sectionContainer;

  @NonNull
  public final TextView sectionSubtitle;

  @NonNull
  public final TextView sectionTitle;

  public SettingsBaseItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sectionContainer, @NonNull TextView sectionSubtitle,
      @NonNull TextView sectionTitle) {
    this.root = rootView;
    this.sectionContainer = sectionContainer;
    this.sectionSubtitle = sectionSubtitle;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsBaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBaseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent adds the view afterwards and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_base_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBaseItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and cannot be missing.
      ConstraintLayout sectionContainer = (ConstraintLayout) rootView;

      // The subtitle is checked first, so when both views are missing the error names
      // section_subtitle.
      id = R.id.section_subtitle;
      TextView sectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitle == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new SettingsBaseItemLayoutBinding((ConstraintLayout) rootView, sectionContainer,
          sectionSubtitle, sectionTitle);
    }
    // id still holds the id whose lookup failed, and it becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
