/*
 * Binds the upcoming-consult card layout, a MaterialCardView root holding three buttons, a divider
 * and four text views, to typed final fields. The inflate overloads create the layout and route it
 * into bind, which can also take a view inflated by other means. bind checks the eight children
 * one by one and stops at the first missing one, throwing with its resource name. It never returns
 * a partly filled binding.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;

public final class CardUpcomingConsultBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button btnCancelVisit;

  @NonNull
  public final Button btnRescheduleVisit;

  /**
   * This field is typed as MaterialButton rather than Button, so the btn_start_visit lookup yields
   * the material subclass directly. The other two buttons are kept as plain Button.
   */
  @NonNull
  public final MaterialButton btnStartVisit;

  /**
   * This field is typed as plain View, so any view type that carries the divider id satisfies
   * bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textPhoneVisitDesc;

  @NonNull
  public final TextView textVisitDateTime;

  @NonNull
  public final TextView textVisitTitle;

  @NonNull
  public final TextView textVisitWithWho;

  /**
   * The constructor takes all views ready-made and does no checks of its own; bind is the path
   * that ensures none of them is null.
   */
  public CardUpcomingConsultBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnCancelVisit, @NonNull Button btnRescheduleVisit,
      @NonNull MaterialButton btnStartVisit, @NonNull View divider,
      @NonNull TextView textPhoneVisitDesc, @NonNull TextView textVisitDateTime,
      @NonNull TextView textVisitTitle, @NonNull TextView textVisitWithWho) {
    this.rootView = rootView;
    this.btnCancelVisit = btnCancelVisit;
    this.btnRescheduleVisit = btnRescheduleVisit;
    this.btnStartVisit = btnStartVisit;
    this.divider = divider;
    this.textPhoneVisitDesc = textPhoneVisitDesc;
    this.textVisitDateTime = textVisitDateTime;
    this.textVisitTitle = textVisitTitle;
    this.textVisitWithWho = textVisitWithWho;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUpcomingConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUpcomingConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true. The addView that follows
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_upcoming_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUpcomingConsultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields, btn_cancel_visit first and text_visit_with_who
    // last. If both btn_reschedule_visit and divider were missing, id would still hold
    // btn_reschedule_visit when the break happens, so only that one is reported.
    missingId: {
      id = R.id.btn_cancel_visit;
      Button btnCancelVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelVisit == null) {
        break missingId;
      }

      id = R.id.btn_reschedule_visit;
      Button btnRescheduleVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnRescheduleVisit == null) {
        break missingId;
      }

      id = R.id.btn_start_visit;
      MaterialButton btnStartVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVisit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_phone_visit_desc;
      TextView textPhoneVisitDesc = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneVisitDesc == null) {
        break missingId;
      }

      id = R.id.text_visit_date_time;
      TextView textVisitDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textVisitDateTime == null) {
        break missingId;
      }

      id = R.id.text_visit_title;
      TextView textVisitTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVisitTitle == null) {
        break missingId;
      }

      id = R.id.text_visit_with_who;
      TextView textVisitWithWho = ViewBindings.findChildViewById(rootView, id);
      if (textVisitWithWho == null) {
        break missingId;
      }

      return new CardUpcomingConsultBinding((MaterialCardView) rootView, btnCancelVisit,
          btnRescheduleVisit, btnStartVisit, divider, textPhoneVisitDesc, textVisitDateTime,
          textVisitTitle, textVisitWithWho);
    }
    // The message carries the full resource name, e.g. "com.velvevia.ccm:id/divider", not the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
