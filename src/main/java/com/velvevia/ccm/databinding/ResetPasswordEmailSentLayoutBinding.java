/*
 * Binds the screen shown after a reset-password email is sent: a ConstraintLayout root holding a
 * back button, a confirmation image and three text views (customer support, message, title). The
 * inflate overloads create the view and hand it to bind, which looks the five children up in a
 * fixed order. bind either builds a fully populated instance or throws an exception naming the
 * first ID it could not find. The class sets no text or listeners itself.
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

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class ResetPasswordEmailSentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as MaterialButton, so the back_btn view in the layout must be a MaterialButton for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final ImageView confirmImg;

  @NonNull
  public final TextView customerSupport;

  @NonNull
  public final TextView resetSentMsg;

  @NonNull
  public final TextView resetSentTitle;

  public ResetPasswordEmailSentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backBtn, @NonNull ImageView confirmImg,
      @NonNull TextView customerSupport, @NonNull TextView resetSentMsg,
      @NonNull TextView resetSentTitle) {
    this.root = rootView;
    this.backBtn = backBtn;
    this.confirmImg = confirmImg;
    this.customerSupport = customerSupport;
    this.resetSentMsg = resetSentMsg;
    this.resetSentTitle = resetSentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResetPasswordEmailSentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the result is detached and its root's layout parameters
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordEmailSentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_password_email_sent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordEmailSentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is back_btn, confirm_img, customer_support, reset_sent_msg, reset_sent_title;
    // the first null leaves the block with id holding that view's ID.
    missingId: {
      id = R.id.back_btn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirm_img;
      ImageView confirmImg = ViewBindings.findChildViewById(rootView, id);
      if (confirmImg == null) {
        break missingId;
      }

      id = R.id.customer_support;
      TextView customerSupport = ViewBindings.findChildViewById(rootView, id);
      if (customerSupport == null) {
        break missingId;
      }

      id = R.id.reset_sent_msg;
      TextView resetSentMsg = ViewBindings.findChildViewById(rootView, id);
      if (resetSentMsg == null) {
        break missingId;
      }

      id = R.id.reset_sent_title;
      TextView resetSentTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetSentTitle == null) {
        break missingId;
      }

      return new ResetPasswordEmailSentLayoutBinding((ConstraintLayout) rootView, backBtn,
          confirmImg, customerSupport, resetSentMsg, resetSentTitle);
    }
    // getResourceName expands the numeric ID to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
