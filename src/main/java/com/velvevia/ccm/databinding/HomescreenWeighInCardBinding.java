/*
 * Binds the weigh-in card: a button, a message text and an embedded weight content layout with its
 * own binding. inflate creates the card and calls bind. bind finds each child in order, builds the
 * nested content binding from its view, and throws naming the first missing id.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;

public final class HomescreenWeighInCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final MaterialButton btnWeighIn;

  @NonNull
  public final HomescreenWeightCardContentBinding homeWeightCardContent;

  @NonNull
  public final TextView txtWeighInMessage;

  public HomescreenWeighInCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnWeighIn,
      @NonNull HomescreenWeightCardContentBinding homeWeightCardContent,
      @NonNull TextView txtWeighInMessage) {
    this.root = rootView;
    this.btnWeighIn = btnWeighIn;
    this.homeWeightCardContent = homeWeightCardContent;
    this.txtWeighInMessage = txtWeighInMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static HomescreenWeighInCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenWeighInCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the card layout params from the
    // parent; the add is then done here and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.homescreen_weigh_in_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenWeighInCardBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves it naming the absent view, which the
    // code after the block reports.
    missingId: {
      id = R.id.btn_weigh_in;
      MaterialButton btnWeighIn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnWeighIn == null) {
        break missingId;
      }

      id = R.id.home_weight_card_content;
      View homeWeightCardContent = ViewBindings.findChildViewById(rootView, id);
      HomescreenWeightCardContentBinding binding_homeWeightCardContent;
      if (homeWeightCardContent != null) {
        // The nested bind looks up the content layout's own children and throws for any it lacks,
        // so a failure can come from inside it rather than from this block.
        binding_homeWeightCardContent = HomescreenWeightCardContentBinding.bind(homeWeightCardContent);
      }
      else {
        break missingId;
      }

      id = R.id.txt_weigh_in_message;
      TextView txtWeighInMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWeighInMessage == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; a different root type fails here with
      // ClassCastException.
      return new HomescreenWeighInCardBinding((MaterialCardView) rootView, btnWeighIn,
          binding_homeWeightCardContent, txtWeighInMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
