/*
 * Binds the device list layout: a RecyclerView, a divider, a button and an included toolbar
 * wrapped in its own binding. Both inflate overloads inflate the layout and pass the root to bind,
 * which looks up each child by ID in declaration order and throws on the first missing one.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceList;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button dontSeeYourMeterButton;

  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  /**
   * Takes the views as given; bind guarantees each is non-null before calling.
   */
  public FragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceList, @NonNull View divider,
      @NonNull Button dontSeeYourMeterButton, @NonNull CommonBasicToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.divider = divider;
    this.dontSeeYourMeterButton = dontSeeYourMeterButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; a true attachToParent needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the error message.
    int id;
    // A break here skips the return and reaches the throw with id holding the last ID tried.
    missingId: {
      id = R.id.device_list;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dont_see_your_meter_button;
      Button dontSeeYourMeterButton = ViewBindings.findChildViewById(rootView, id);
      if (dontSeeYourMeterButton == null) {
        break missingId;
      }

      // Camel-case R.id.toolbarLayout, while the reminders and devices bindings look up
      // R.id.toolbar_layout; these are separate resource IDs, each matching its own layout.
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included toolbar's root is wrapped by CommonBasicToolbarBinding.bind.
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      // The root is cast because findChildViewById never returns the root; a non-ConstraintLayout
      // root throws ClassCastException.
      return new FragmentDeviceListBinding((ConstraintLayout) rootView, deviceList, divider,
          dontSeeYourMeterButton, binding_toolbarLayout);
    }
    // For example, if only the divider is missing, id was last set to R.id.divider, and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
