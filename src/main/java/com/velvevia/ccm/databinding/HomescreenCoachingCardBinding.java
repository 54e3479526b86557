/*
 * Binds the homescreen_coaching_card layout, whose root is a MaterialCardView, to typed fields for
 * its action button, its text and its image. inflate creates the layout and forwards its root to
 * bind; bind can also be called on an existing view. bind checks the three children in a fixed
 * order and throws NullPointerException naming the first one absent, so any instance it returns
 * has all fields set.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;

public final class HomescreenCoachingCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button coachingCardAction;

  @NonNull
  public final TextView coachingCardText;

  @NonNull
  public final ImageView coachingImg;

  public HomescreenCoachingCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Button coachingCardAction, @NonNull TextView coachingCardText,
      @NonNull ImageView coachingImg) {
    this.rootView = rootView;
    this.coachingCardAction = coachingCardAction;
    this.coachingCardText = coachingCardText;
    this.coachingImg = coachingImg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenCoachingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenCoachingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card itself, while a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.homescreen_coaching_card, parent, false);
    // When this is true, parent must not be null or addView fails; the no-parent overload always
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenCoachingCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.coaching_card_action;
      Button coachingCardAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (coachingCardAction == null) {
        break missingId;
      }

      id = R.id.coaching_card_text;
      TextView coachingCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coachingCardText == null) {
        break missingId;
      }

      id = R.id.coaching_img;
      ImageView coachingImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coachingImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a MaterialCardView,
      // even when all three children were found.
      return new HomescreenCoachingCardBinding((MaterialCardView) rootView, coachingCardAction,
          coachingCardText, coachingImg);
    }
    // This line is reached only through a break, and the name comes from the id tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
