/*
 * Wraps a modular_homescreen_card_title layout whose root is itself the title TextView, so there
 * are no children to look up and both fields refer to the same view.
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

public final class ModularHomescreenCardTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView homescreenCardTitle;

  public ModularHomescreenCardTitleBinding(@NonNull TextView rootView,
      @NonNull TextView homescreenCardTitle) {
    this.rootView = rootView;
    this.homescreenCardTitle = homescreenCardTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModularHomescreenCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModularHomescreenCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches the view afterwards when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.modular_homescreen_card_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModularHomescreenCardTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView rather than later at the cast; a root
    // that is not a TextView throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView homescreenCardTitle = (TextView) rootView;

    return new ModularHomescreenCardTitleBinding((TextView) rootView, homescreenCardTitle);
  }
}
