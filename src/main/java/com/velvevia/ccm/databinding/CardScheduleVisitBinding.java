/*
 * Holds the views of a schedule-visit card layout whose root is a MaterialCardView: a button, an
 * avatar image and two text views. Both inflate overloads create the layout and pass it to bind,
 * which can also be called on a view inflated elsewhere. bind finds each required child by id,
 * checking them in field order, and builds the binding only when all four are present.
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

public final class CardScheduleVisitBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button btnScheduleVisit;

  @NonNull
  public final ImageView imageRavAvatar;

  @NonNull
  public final TextView textRavDescription;

  @NonNull
  public final TextView textRavTitle;

  public CardScheduleVisitBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnScheduleVisit, @NonNull ImageView imageRavAvatar,
      @NonNull TextView textRavDescription, @NonNull TextView textRavTitle) {
    this.rootView = rootView;
    this.btnScheduleVisit = btnScheduleVisit;
    this.imageRavAvatar = imageRavAvatar;
    this.textRavDescription = textRavDescription;
    this.textRavTitle = textRavTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScheduleVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back unattached and the caller must add it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScheduleVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_schedule_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleVisitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup, so the code
    // after the block names exactly the missing view. Success returns from inside the block and
    // never reaches the throw. If the button is missing, for example, the message ends in
    // id/btn_schedule_visit.
    missingId: {
      id = R.id.btn_schedule_visit;
      Button btnScheduleVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleVisit == null) {
        break missingId;
      }

      id = R.id.image_rav_avatar;
      ImageView imageRavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageRavAvatar == null) {
        break missingId;
      }

      id = R.id.text_rav_description;
      TextView textRavDescription = ViewBindings.findChildViewById(rootView, id);
      if (textRavDescription == null) {
        break missingId;
      }

      id = R.id.text_rav_title;
      TextView textRavTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRavTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView; any other root type fails here
      // with a ClassCastException.
      return new CardScheduleVisitBinding((MaterialCardView) rootView, btnScheduleVisit,
          imageRavAvatar, textRavDescription, textRavTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
