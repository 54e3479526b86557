/*
 * Exposes the homescreen_food_card views as typed fields, holding the card title as a nested
 * ModularHomescreenCardTitleBinding rather than a plain view. bind looks up five ids under the
 * MaterialCardView root in a fixed order. For the title, it finds the included view and hands it
 * to the nested class's bind, which maps that view's own children. inflate builds the tree
 * detached, adds it to the parent if asked, and delegates to bind.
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

import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;

public final class HomescreenFoodCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ModularHomescreenCardTitleBinding foodCardTitle;

  @NonNull
  public final ImageView foodImage;

  @NonNull
  public final TextView foodTag;

  @NonNull
  public final TextView foodTimestamp;

  public HomescreenFoodCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cardContainer,
      @NonNull ModularHomescreenCardTitleBinding foodCardTitle, @NonNull ImageView foodImage,
      @NonNull TextView foodTag, @NonNull TextView foodTimestamp) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.foodCardTitle = foodCardTitle;
    this.foodImage = foodImage;
    this.foodTag = foodTag;
    this.foodTimestamp = foodTimestamp;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenFoodCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenFoodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives root layout params from the parent while
    // still returning root itself for bind.
    View root = inflater.inflate(R.layout.homescreen_food_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenFoodCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // card_container is looked up like any other child, so it is a separate view inside the card
      // root, not the root itself.
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.food_card_title;
      // Kept as a plain View, because the field stores the binding built from it and not the view.
      View foodCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodCardTitle == null) {
        break missingId;
      }
      // Runs before food_image is checked, so the nested bind happens even if a later lookup fails
      // and this whole binding is discarded.
      ModularHomescreenCardTitleBinding binding_foodCardTitle = ModularHomescreenCardTitleBinding.bind(foodCardTitle);

      id = R.id.food_image;
      ImageView foodImage = ViewBindings.findChildViewById(rootView, id);
      if (foodImage == null) {
        break missingId;
      }

      id = R.id.food_tag;
      TextView foodTag = ViewBindings.findChildViewById(rootView, id);
      if (foodTag == null) {
        break missingId;
      }

      id = R.id.food_timestamp;
      TextView foodTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (foodTimestamp == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a MaterialCardView; any other root type
      // throws ClassCastException here.
      return new HomescreenFoodCardBinding((MaterialCardView) rootView, cardContainer,
          binding_foodCardTitle, foodImage, foodTag, foodTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
