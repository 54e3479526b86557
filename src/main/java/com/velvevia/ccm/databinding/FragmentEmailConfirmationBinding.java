/*
 * Binds the email confirmation layout: three text views, a material button and an image under a
 * CoordinatorLayout root. Both inflate overloads inflate the layout and pass the root to bind,
 * which finds each child by ID in declaration order and throws, naming the first one missing.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class FragmentEmailConfirmationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView confirmationBody;

  @NonNull
  public final TextView confirmationTitle;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * Held as an ImageView; the assignment in bind casts the lookup result to that type, so the view
   * with this ID must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView emailConfirmationButtonId;

  @NonNull
  public final TextView memberEmailId;

  /**
   * No null checks; bind only calls this once all five lookups have returned views.
   */
  public FragmentEmailConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView confirmationBody, @NonNull TextView confirmationTitle,
      @NonNull MaterialButton doneButton, @NonNull ImageView emailConfirmationButtonId,
      @NonNull TextView memberEmailId) {
    this.rootView = rootView;
    this.confirmationBody = confirmationBody;
    this.confirmationTitle = confirmationTitle;
    this.doneButton = doneButton;
    this.emailConfirmationButtonId = emailConfirmationButtonId;
    this.memberEmailId = memberEmailId;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_email_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the error message.
    int id;
    // A failed lookup breaks past the return with id still set to the ID that failed.
    missingId: {
      id = R.id.confirmation_body;
      TextView confirmationBody = ViewBindings.findChildViewById(rootView, id);
      if (confirmationBody == null) {
        break missingId;
      }

      id = R.id.confirmation_title;
      TextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      id = R.id.done_button;
      // The generic lookup result is cast to MaterialButton on assignment, so a view of another
      // type here throws ClassCastException.
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.email_confirmation_button_id;
      ImageView emailConfirmationButtonId = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmationButtonId == null) {
        break missingId;
      }

      id = R.id.member_email_id;
      TextView memberEmailId = ViewBindings.findChildViewById(rootView, id);
      if (memberEmailId == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById never matches the root; a
      // non-CoordinatorLayout root throws ClassCastException.
      return new FragmentEmailConfirmationBinding((CoordinatorLayout) rootView, confirmationBody,
          confirmationTitle, doneButton, emailConfirmationButtonId, memberEmailId);
    }
    // For example, if done_button and member_email_id are both missing, only done_button is named,
    // because the lookup order reaches it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
