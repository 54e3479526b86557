/*
 * Binds the onboarding_bottom_notification layout, whose root is a MaterialCardView, to its close
 * and image views, a container and three Material text views. bind resolves the six children in a
 * fixed order: close, container, image, call-to-action text, description, then title. It stops at
 * the first absent child. Only after all six are found is the root cast to MaterialCardView and
 * the binding built.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvevia.ccm.R;

public final class OnboardingBottomNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as MaterialCardView, so callers can use card methods without
   * casting.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView close;

  /**
   * Found as a child under R.id.floating_btn_container, not taken from the root.
   */
  @NonNull
  public final ConstraintLayout floatingBtnContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView textCta;

  @NonNull
  public final MaterialTextView textDescription;

  @NonNull
  public final MaterialTextView textTitle;

  public OnboardingBottomNotificationBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout floatingBtnContainer,
      @NonNull ImageView imageView, @NonNull MaterialTextView textCta,
      @NonNull MaterialTextView textDescription, @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.close = close;
    this.floatingBtnContainer = floatingBtnContainer;
    this.imageView = imageView;
    this.textCta = textCta;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBottomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBottomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; addView attaches only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_bottom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBottomNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // For example, if text_cta and text_title are both absent, id holds R.id.text_cta at the break
    // and the title is never searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.floating_btn_container;
      // The lookup result is assigned to the declared type, so a child with this ID but a
      // different class throws ClassCastException rather than the missing-ID error.
      ConstraintLayout floatingBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtnContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_cta;
      MaterialTextView textCta = ViewBindings.findChildViewById(rootView, id);
      if (textCta == null) {
        break missingId;
      }

      id = R.id.text_description;
      MaterialTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a MaterialCardView throws
      // ClassCastException even when every child was found.
      return new OnboardingBottomNotificationBinding((MaterialCardView) rootView, close,
          floatingBtnContainer, imageView, textCta, textDescription, textTitle);
    }
    // Builds the message from the resource name of whichever ID failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
