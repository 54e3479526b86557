/*
 * Binds the homescreen_dpp_lessons_card layout, whose root is a MaterialCardView, to typed fields
 * for its image, button and text. inflate creates the view tree detached and, when asked, adds it
 * to the parent before passing it to bind. bind resolves the three children by id in a fixed order
 * and either returns a binding with every field set or throws.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;

public final class HomescreenDppLessonsCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView dppImg;

  @NonNull
  public final MaterialButton dppLessonsCardButton;

  @NonNull
  public final TextView dppLessonsCardText;

  public HomescreenDppLessonsCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView dppImg, @NonNull MaterialButton dppLessonsCardButton,
      @NonNull TextView dppLessonsCardText) {
    this.rootView = rootView;
    this.dppImg = dppImg;
    this.dppLessonsCardButton = dppLessonsCardButton;
    this.dppLessonsCardText = dppLessonsCardText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenDppLessonsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, attachToParent is false and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenDppLessonsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homescreen_dpp_lessons_card, parent, false);
    // addView is called on the parent that was passed in, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenDppLessonsCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The checks run image, then button, then text. If both the image and the text are missing,
    // the error names only dpp_img, because the block exits at the first failure.
    missingId: {
      id = R.id.dpp_img;
      ImageView dppImg = ViewBindings.findChildViewById(rootView, id);
      if (dppImg == null) {
        break missingId;
      }

      id = R.id.dpp_lessons_card_button;
      MaterialButton dppLessonsCardButton = ViewBindings.findChildViewById(rootView, id);
      if (dppLessonsCardButton == null) {
        break missingId;
      }

      id = R.id.dpp_lessons_card_text;
      TextView dppLessonsCardText = ViewBindings.findChildViewById(rootView, id);
      if (dppLessonsCardText == null) {
        break missingId;
      }

      // rootView is not looked up by id, only cast, so it must be the MaterialCardView at the root
      // of this layout.
      return new HomescreenDppLessonsCardBinding((MaterialCardView) rootView, dppImg,
          dppLessonsCardButton, dppLessonsCardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
