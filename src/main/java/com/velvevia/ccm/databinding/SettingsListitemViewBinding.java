/*
 * Builds a view binding for one row of the settings list. bind finds the icon ImageView and the
 * title and value TextViews under a ConstraintLayout root and keeps them in final fields. inflate
 * builds the row from settings_listitem_view and always goes through bind, so a layout missing any
 * of the three ids fails at creation rather than at first use.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class SettingsListitemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView settingsIconImageview;

  @NonNull
  public final TextView settingsTitleTextview;

  @NonNull
  public final TextView settingsValueTextview;

  public SettingsListitemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingsIconImageview, @NonNull TextView settingsTitleTextview,
      @NonNull TextView settingsValueTextview) {
    this.root = rootView;
    this.settingsIconImageview = settingsIconImageview;
    this.settingsTitleTextview = settingsTitleTextview;
    this.settingsValueTextview = settingsValueTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsListitemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout params; the parent overload lets a list
    // parent's params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListitemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. addView runs only when asked and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.settings_listitem_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsListitemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in the order icon, title, value, so the first absent one in that order
      // is the id named in the error.
      id = R.id.settings_icon_imageview;
      ImageView settingsIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (settingsIconImageview == null) {
        break missingId;
      }

      id = R.id.settings_title_textview;
      TextView settingsTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitleTextview == null) {
        break missingId;
      }

      id = R.id.settings_value_textview;
      TextView settingsValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (settingsValueTextview == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout.
      return new SettingsListitemViewBinding((ConstraintLayout) rootView, settingsIconImageview,
          settingsTitleTextview, settingsValueTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
