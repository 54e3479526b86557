/*
 * Binds the views of the common_info_dialog layout into one holder object so callers can reach
 * them through typed fields instead of repeated lookups. A caller either inflates the layout
 * through inflate, which then calls bind, or hands an existing view tree straight to bind. bind
 * looks up each required child by ID and throws as soon as one is missing, so a returned binding
 * always has all ten child references set. The fields are final and set once by the constructor.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.view.DrawableLeftTopAlignedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CommonInfoDialogBinding implements ViewBinding {
  /**
   * Is the same object passed to bind, cast to LinearLayout; getRoot returns it, so the layout's
   * top element must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton1;

  @NonNull
  public final Button actionButton2;

  @NonNull
  public final Button actionButton3;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final DrawableLeftTopAlignedTextView infoMessageTextview;

  @NonNull
  public final TextView message;

  @NonNull
  public final ScrollView messageScrollWrapper;

  @NonNull
  public final TextView title;

  /**
   * Stores the references as given, with no checks; bind is the path that guarantees they are
   * non-null.
   */
  public CommonInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton1, @NonNull Button actionButton2,
      @NonNull Button actionButton3, @NonNull Barrier barrierTop,
      @NonNull ConstraintLayout buttons, @NonNull RoundedImageView image,
      @NonNull DrawableLeftTopAlignedTextView infoMessageTextview, @NonNull TextView message,
      @NonNull ScrollView messageScrollWrapper, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.barrierTop = barrierTop;
    this.buttons = buttons;
    this.image = image;
    this.infoMessageTextview = infoMessageTextview;
    this.message = message;
    this.messageScrollWrapper = messageScrollWrapper;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets LayoutInflater build layout parameters from the
    // parent without adding the view; the add happens below only when requested.
    View root = inflater.inflate(R.layout.common_info_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed,
    // so the code after the block knows which view was missing.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.action_button1;
      MaterialButton actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.action_button2;
      Button actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.action_button3;
      Button actionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton3 == null) {
        break missingId;
      }

      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_message_textview;
      DrawableLeftTopAlignedTextView infoMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageTextview == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_scroll_wrapper;
      ScrollView messageScrollWrapper = ViewBindings.findChildViewById(rootView, id);
      if (messageScrollWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CommonInfoDialogBinding((LinearLayout) rootView, actionButton1, actionButton2,
          actionButton3, barrierTop, buttons, image, infoMessageTextview, message,
          messageScrollWrapper, title);
    }
    // For example, if action_button1 and barrier_top are both found but action_button2 is absent,
    // id holds action_button2 and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
