/*
 * Gives typed access to the views of the bg_feed_devices layout through final fields, so callers
 * do not repeat id lookups. Both inflate methods inflate the layout and pass its root to bind,
 * which looks up each required child by id in a fixed order. It stops at the first child it cannot
 * find and throws with that id's resource name. The container field is the root itself, so the
 * layout's root must be a ConstraintLayout.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class BgFeedDevicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bgFeedDevicesContainer;

  @NonNull
  public final TextView devicesCardAction;

  @NonNull
  public final ImageView devicesCardImage;

  @NonNull
  public final TextView devicesCardNote;

  @NonNull
  public final TextView devicesCardSubtitle;

  @NonNull
  public final TextView devicesCardTitle;

  /**
   * Stores the views exactly as given and checks none of them, so a caller other than bind must
   * supply the non-null views the annotations promise.
   */
  public BgFeedDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout bgFeedDevicesContainer, @NonNull TextView devicesCardAction,
      @NonNull ImageView devicesCardImage, @NonNull TextView devicesCardNote,
      @NonNull TextView devicesCardSubtitle, @NonNull TextView devicesCardTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgFeedDevicesContainer = bgFeedDevicesContainer;
    this.devicesCardAction = devicesCardAction;
    this.devicesCardImage = devicesCardImage;
    this.devicesCardNote = devicesCardNote;
    this.devicesCardSubtitle = devicesCardSubtitle;
    this.devicesCardTitle = devicesCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgFeedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root element's layout
    // parameters against, so those parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgFeedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout's own root
    // and not parent; the root is added by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.bg_feed_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgFeedDevicesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The barrier is the first lookup, so if it is absent, id still holds R.id.barrier when the
      // error is raised.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The container is not looked up, because it is the root cast to ConstraintLayout and the
      // same object as rootView. A root of another type fails here with ClassCastException, not
      // with the missing-view message.
      ConstraintLayout bgFeedDevicesContainer = (ConstraintLayout) rootView;

      id = R.id.devices_card_action;
      TextView devicesCardAction = ViewBindings.findChildViewById(rootView, id);
      if (devicesCardAction == null) {
        break missingId;
      }

      id = R.id.devices_card_image;
      ImageView devicesCardImage = ViewBindings.findChildViewById(rootView, id);
      if (devicesCardImage == null) {
        break missingId;
      }

      id = R.id.devices_card_note;
      TextView devicesCardNote = ViewBindings.findChildViewById(rootView, id);
      if (devicesCardNote == null) {
        break missingId;
      }

      id = R.id.devices_card_subtitle;
      TextView devicesCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (devicesCardSubtitle == null) {
        break missingId;
      }

      id = R.id.devices_card_title;
      TextView devicesCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (devicesCardTitle == null) {
        break missingId;
      }

      return new BgFeedDevicesBinding((ConstraintLayout) rootView, barrier,
          bgFeedDevicesContainer, devicesCardAction, devicesCardImage, devicesCardNote,
          devicesCardSubtitle, devicesCardTitle);
    }
    // id holds the lookup that failed. For example, a missing devices_card_note gives a message
    // ending in that id's full resource name, which has the form package:id/devices_card_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
