/*
 * Wraps activity_fullscreen_takeover_layout, whose only view is its root FragmentContainerView. No
 * child lookup is needed: bind casts the root and stores it as both rootView and flowHostFragment.
 * The two fields therefore always refer to the same view.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

/**
 * View binding of R.layout.activity_fullscreen_takeover_layout, whose root is the flow's nav host
 * (R.id.flow_host_fragment).
 */
public final class ActivityFullscreenTakeoverLayoutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView flowHostFragment;

  private ActivityFullscreenTakeoverLayoutBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView flowHostFragment) {
    this.rootView = rootView;
    this.flowHostFragment = flowHostFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenTakeoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenTakeoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the container itself, which is what bind casts;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fullscreen_takeover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenTakeoverLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null from a Java caller is caught
    // here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException at this cast.
    FragmentContainerView flowHostFragment = (FragmentContainerView) rootView;
    return new ActivityFullscreenTakeoverLayoutBinding(flowHostFragment, flowHostFragment);
  }
}
