/*
 * Holds the views of the login screen: a LinearLayout root, which bind also exposes as
 * bottomBarCoordinatorLayout, and a FragmentContainerView for the login fragment. bind needs only
 * one lookup and throws a NullPointerException naming that ID's resource when the child is absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarCoordinatorLayout;

  @NonNull
  public final FragmentContainerView loginFragment;

  public LoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarCoordinatorLayout,
      @NonNull FragmentContainerView loginFragment) {
    this.rootView = rootView;
    this.bottomBarCoordinatorLayout = bottomBarCoordinatorLayout;
    this.loginFragment = loginFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching, when asked, is a separate addView that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only before the fragment lookup, so the error path below can report only that
    // ID.
    missingId: {
      // The root view doubles as the bottom bar layout.
      LinearLayout bottomBarCoordinatorLayout = (LinearLayout) rootView;

      id = R.id.login_fragment;
      FragmentContainerView loginFragment = ViewBindings.findChildViewById(rootView, id);
      if (loginFragment == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as bottomBarCoordinatorLayout.
      return new LoginActivityBinding((LinearLayout) rootView, bottomBarCoordinatorLayout,
          loginFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
