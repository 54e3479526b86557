/*
 * Binds the your-care section: a title text plus three embedded cards, each with its own binding
 * for the medical information, schedule visit and upcoming consult layouts. inflate creates the
 * LinearLayout root and calls bind. bind finds each child by id in order, binds the nested cards
 * through their own bind methods, and throws naming the first missing view. The resulting fields
 * give callers typed access to the title and all three cards.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class HomescreenYourCareCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final HomescreenMedicalInfoCardBinding medicalInformationCard;

  @NonNull
  public final CardScheduleVisitBinding scheduleConsultCard;

  @NonNull
  public final CardUpcomingConsultBinding upcomingConsultCard;

  @NonNull
  public final TextView yourCareCardTitle;

  public HomescreenYourCareCardBinding(@NonNull LinearLayout rootView,
      @NonNull HomescreenMedicalInfoCardBinding medicalInformationCard,
      @NonNull CardScheduleVisitBinding scheduleConsultCard,
      @NonNull CardUpcomingConsultBinding upcomingConsultCard,
      @NonNull TextView yourCareCardTitle) {
    this.root = rootView;
    this.medicalInformationCard = medicalInformationCard;
    this.scheduleConsultCard = scheduleConsultCard;
    this.upcomingConsultCard = upcomingConsultCard;
    this.yourCareCardTitle = yourCareCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomescreenYourCareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenYourCareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching follows here and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.homescreen_your_care_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenYourCareCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run medical info, schedule consult, upcoming consult, title; id is updated before
    // each one so a break names the missing view.
    missingId: {
      id = R.id.medical_information_card;
      View medicalInformationCard = ViewBindings.findChildViewById(rootView, id);
      HomescreenMedicalInfoCardBinding binding_medicalInformationCard;
      if (medicalInformationCard != null) {
        // Each nested bind checks that card's own children and throws for any it lacks, so the
        // error may name a view inside a nested card rather than one of the ids here.
        binding_medicalInformationCard = HomescreenMedicalInfoCardBinding.bind(medicalInformationCard);
      }
      else {
        break missingId;
      }

      id = R.id.schedule_consult_card;
      View scheduleConsultCard = ViewBindings.findChildViewById(rootView, id);
      CardScheduleVisitBinding binding_scheduleConsultCard;
      if (scheduleConsultCard != null) {
        // The view with id schedule_consult_card is bound as a CardScheduleVisitBinding; the
        // nested bind decides whether that view has the children it needs.
        binding_scheduleConsultCard = CardScheduleVisitBinding.bind(scheduleConsultCard);
      }
      else {
        break missingId;
      }

      id = R.id.upcoming_consult_card;
      View upcomingConsultCard = ViewBindings.findChildViewById(rootView, id);
      CardUpcomingConsultBinding binding_upcomingConsultCard;
      if (upcomingConsultCard != null) {
        binding_upcomingConsultCard = CardUpcomingConsultBinding.bind(upcomingConsultCard);
      }
      else {
        break missingId;
      }

      id = R.id.your_care_card_title;
      TextView yourCareCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yourCareCardTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new HomescreenYourCareCardBinding((LinearLayout) rootView, binding_medicalInformationCard,
          binding_scheduleConsultCard, binding_upcomingConsultCard, yourCareCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
