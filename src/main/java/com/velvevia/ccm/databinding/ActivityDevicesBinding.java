/*
 * Gives typed access to the devices activity layout: a ConstraintLayout root with one
 * FragmentContainerView child. inflate passes the new tree to bind, which finds that child by id
 * and throws a NullPointerException naming the id if the child is absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class ActivityDevicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityDevices;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public ActivityDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityDevices,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.activityDevices = activityDevices;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to the parent afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activityDevices is the root view cast to ConstraintLayout, so rootView and activityDevices
      // always refer to the same view.
      ConstraintLayout activityDevices = (ConstraintLayout) rootView;

      // fragment_container is the only lookup that can fail. A break leaves id set to it for the
      // message built after the block.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter. A root of a different type
      // would already have failed on the cast to activityDevices above.
      return new ActivityDevicesBinding((ConstraintLayout) rootView, activityDevices,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
