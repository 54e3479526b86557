/*
 * Builds a view binding for a settings header whose whole layout is one TextView. bind needs no
 * child lookup and stores that same view as both root and settingsListviewTitle.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

public final class SettingsHeaderViewBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView settingsListviewTitle;

  public SettingsHeaderViewBinding(@NonNull TextView rootView,
      @NonNull TextView settingsListviewTitle) {
    this.root = rootView;
    this.settingsListviewTitle = settingsListviewTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SettingsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, a non-null parent is
    // required for addView.
    View root = inflater.inflate(R.layout.settings_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsHeaderViewBinding bind(@NonNull View rootView) {
    // The only lookup-free failure here is a null root, reported with the message rootView. A root
    // that is not a TextView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView settingsListviewTitle = (TextView) rootView;

    return new SettingsHeaderViewBinding((TextView) rootView, settingsListviewTitle);
  }
}
