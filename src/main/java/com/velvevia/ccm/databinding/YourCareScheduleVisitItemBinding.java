/*
 * Wraps a list item layout whose LinearLayout root contains one schedule visit card, exposed as a
 * nested CardScheduleVisitBinding. inflate loads the layout, and bind finds the card by id and
 * wraps it. A missing card raises a NullPointerException naming schedule_visit_card.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class YourCareScheduleVisitItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the nested binding is kept as a field, not the raw card view.
   */
  @NonNull
  public final CardScheduleVisitBinding scheduleVisitCard;

  public YourCareScheduleVisitItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardScheduleVisitBinding scheduleVisitCard) {
    this.rootView = rootView;
    this.scheduleVisitCard = scheduleVisitCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourCareScheduleVisitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourCareScheduleVisitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params for that parent
    // without adding it. Passing true attaches it through addView, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.your_care_schedule_visit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourCareScheduleVisitItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw below can name the lookup that failed;
    // here only one lookup can fail.
    int id;
    missingId: {
      id = R.id.schedule_visit_card;
      View scheduleVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (scheduleVisitCard == null) {
        break missingId;
      }
      CardScheduleVisitBinding binding_scheduleVisitCard = CardScheduleVisitBinding.bind(scheduleVisitCard);

      return new YourCareScheduleVisitItemBinding((LinearLayout) rootView,
          binding_scheduleVisitCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
