/*
 * Gives callers typed access to the card-based section layout: its container, image, subtitle and
 * title views. Both inflate overloads end in bind, which finds each child by ID under the root and
 * builds the holder. If any child is absent, bind throws rather than returning a partial holder,
 * so every field is non-null once an instance exists.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class CoachingBasicSectionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RelativeLayout sectionContainer;

  @NonNull
  public final ImageView sectionImage;

  @NonNull
  public final TextView sectionSubtitle;

  @NonNull
  public final TextView sectionTitle;

  public CoachingBasicSectionBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout sectionContainer, @NonNull ImageView sectionImage,
      @NonNull TextView sectionSubtitle, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionContainer = sectionContainer;
    this.sectionImage = sectionImage;
    this.sectionSubtitle = sectionSubtitle;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachingBasicSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachingBasicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent without adding the view. The explicit addView then does the attaching, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.coaching_basic_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachingBasicSectionBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block to report its ID.
    int id;
    missingId: {
      id = R.id.section_container;
      // Lookups run in this fixed order, so if several views are missing the message names the
      // first one: with both image and title absent it reports section_image.
      RelativeLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.section_image;
      ImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage == null) {
        break missingId;
      }

      id = R.id.section_subtitle;
      TextView sectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitle == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a CardView; any other root type
      // fails here with a ClassCastException.
      return new CoachingBasicSectionBinding((CardView) rootView, sectionContainer, sectionImage,
          sectionSubtitle, sectionTitle);
    }
    // Converting the numeric ID to its resource name makes the exception message identify the
    // missing view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
