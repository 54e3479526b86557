/*
 * Binds the create-reminders layout: a bell icon, a text view, a material switch and an included
 * toolbar wrapped in its own binding. Both inflate overloads inflate the layout and hand the root
 * to bind, which finds each child by ID in order and throws, naming the first one missing.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.velvevia.ccm.R;

public final class FragmentCreateRemindersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bellIcon;

  @NonNull
  public final TextView daysTimeForReminders;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  /**
   * Stores the views as given with no checks; bind only calls it after every lookup has succeeded.
   */
  public FragmentCreateRemindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bellIcon, @NonNull TextView daysTimeForReminders,
      @NonNull SwitchMaterial toggle, @NonNull CommonBasicToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.bellIcon = bellIcon;
    this.daysTimeForReminders = daysTimeForReminders;
    this.toggle = toggle;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added by hand below, and
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_create_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRemindersBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the error message.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the ID just
    // tried.
    missingId: {
      id = R.id.bellIcon;
      ImageView bellIcon = ViewBindings.findChildViewById(rootView, id);
      if (bellIcon == null) {
        break missingId;
      }

      id = R.id.daysTimeForReminders;
      TextView daysTimeForReminders = ViewBindings.findChildViewById(rootView, id);
      if (daysTimeForReminders == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // This toolbar ID is snake case, unlike bellIcon and daysTimeForReminders above; each R.id
      // name must match the ID written in the layout.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include's root is wrapped by CommonBasicToolbarBinding.bind, so toolbar children are
      // reached through toolbarLayout rather than the raw View.
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      // The root is cast, not found by ID; a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentCreateRemindersBinding((ConstraintLayout) rootView, bellIcon,
          daysTimeForReminders, toggle, binding_toolbarLayout);
    }
    // If only toggle is absent, bellIcon and daysTimeForReminders were found and id was last set
    // to R.id.toggle, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
