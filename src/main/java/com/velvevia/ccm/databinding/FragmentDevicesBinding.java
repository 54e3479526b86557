/*
 * Binds the devices layout: one RecyclerView and an included toolbar under a ConstraintLayout
 * root. Both inflate overloads inflate the layout and hand the root to bind, which finds the two
 * children by ID and throws, naming the first missing one.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentDevicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceData;

  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  /**
   * No checks here; bind only calls this after both lookups succeed.
   */
  public FragmentDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceData, @NonNull CommonBasicToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.deviceData = deviceData;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the error message.
    int id;
    // A failed lookup breaks past the return with id left at the ID that failed.
    missingId: {
      id = R.id.device_data;
      RecyclerView deviceData = ViewBindings.findChildViewById(rootView, id);
      if (deviceData == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is wrapped by CommonBasicToolbarBinding.bind instead of being stored
      // as a raw View.
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      // The root is cast rather than searched for; a root of another type throws
      // ClassCastException.
      return new FragmentDevicesBinding((ConstraintLayout) rootView, deviceData,
          binding_toolbarLayout);
    }
    // If device_data is missing the message names it even when the toolbar is also missing, since
    // the lookup stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
