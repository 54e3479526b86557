/*
 * Binds the base_action_bar layout to typed fields, so callers reach its title TextView without
 * repeated lookups. Both inflate overloads only create a root view and pass it to bind, which
 * resolves the child and builds the instance.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class BaseActionBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView abTitle;

  public BaseActionBarBinding(@NonNull LinearLayout rootView, @NonNull TextView abTitle) {
    this.rootView = rootView;
    this.abTitle = abTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.base_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActionBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so after a break it names the missing view for the exception
    // below.
    missingId: {
      id = R.id.ab_title;
      TextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      return new BaseActionBarBinding((LinearLayout) rootView, abTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
