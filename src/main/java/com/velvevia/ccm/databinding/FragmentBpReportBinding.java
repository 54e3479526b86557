/*
 * Binds the views of the fragment_bp_report layout to typed final fields so callers reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up 32 child views by resource ID, in the same order as the fields, and builds the instance only
 * when every one is found; otherwise it throws with the name of the first missing ID. The root
 * view must be a LinearLayout, because bind casts it to that type.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentBpReportBinding implements ViewBinding {
  /**
   * The layout's root view, handed back by getRoot; every other field is a view found under it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowCoach;

  @NonNull
  public final ImageView arrowReport;

  @NonNull
  public final LinearLayout avgLayout;

  @NonNull
  public final FrameLayout chartLayout;

  /**
   * The five dividers are typed as plain View, so a view of any class with the matching ID
   * satisfies their lookups in bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView imgCoach;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final LinearLayout layoutContactCoach;

  @NonNull
  public final LinearLayout layoutShareReport;

  @NonNull
  public final LinearLayout maxLayout;

  @NonNull
  public final LinearLayout minLayout;

  @NonNull
  public final TextView txtAvgLabel;

  @NonNull
  public final TextView txtAvgValue;

  @NonNull
  public final TextView txtContactCoachLabel;

  @NonNull
  public final TextView txtDisclaimerContent;

  @NonNull
  public final TextView txtDisclaimerLabel;

  @NonNull
  public final TextView txtMaxLabel;

  @NonNull
  public final TextView txtMaxValue;

  @NonNull
  public final TextView txtMinLabel;

  @NonNull
  public final TextView txtMinValue;

  @NonNull
  public final TextView txtNextContent;

  @NonNull
  public final TextView txtNextLabel;

  @NonNull
  public final TextView txtNumbersMeaningContent;

  @NonNull
  public final TextView txtNumbersMeaningLabel;

  @NonNull
  public final TextView txtShareReportLabel;

  @NonNull
  public final TextView txtSuggestionContent;

  @NonNull
  public final TextView txtSuggestionLabel;

  @NonNull
  public final LinearLayout valueLayout;

  /**
   * Stores views that are already resolved and checks none of them, so the null checks in bind are
   * the only guard when instances come through the static methods.
   */
  public FragmentBpReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowCoach,
      @NonNull ImageView arrowReport, @NonNull LinearLayout avgLayout,
      @NonNull FrameLayout chartLayout, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull ImageView imgCoach, @NonNull ImageView imgReport,
      @NonNull LinearLayout layoutContactCoach, @NonNull LinearLayout layoutShareReport,
      @NonNull LinearLayout maxLayout, @NonNull LinearLayout minLayout,
      @NonNull TextView txtAvgLabel, @NonNull TextView txtAvgValue,
      @NonNull TextView txtContactCoachLabel, @NonNull TextView txtDisclaimerContent,
      @NonNull TextView txtDisclaimerLabel, @NonNull TextView txtMaxLabel,
      @NonNull TextView txtMaxValue, @NonNull TextView txtMinLabel, @NonNull TextView txtMinValue,
      @NonNull TextView txtNextContent, @NonNull TextView txtNextLabel,
      @NonNull TextView txtNumbersMeaningContent, @NonNull TextView txtNumbersMeaningLabel,
      @NonNull TextView txtShareReportLabel, @NonNull TextView txtSuggestionContent,
      @NonNull TextView txtSuggestionLabel, @NonNull LinearLayout valueLayout) {
    this.rootView = rootView;
    this.arrowCoach = arrowCoach;
    this.arrowReport = arrowReport;
    this.avgLayout = avgLayout;
    this.chartLayout = chartLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.imgCoach = imgCoach;
    this.imgReport = imgReport;
    this.layoutContactCoach = layoutContactCoach;
    this.layoutShareReport = layoutShareReport;
    this.maxLayout = maxLayout;
    this.minLayout = minLayout;
    this.txtAvgLabel = txtAvgLabel;
    this.txtAvgValue = txtAvgValue;
    this.txtContactCoachLabel = txtContactCoachLabel;
    this.txtDisclaimerContent = txtDisclaimerContent;
    this.txtDisclaimerLabel = txtDisclaimerLabel;
    this.txtMaxLabel = txtMaxLabel;
    this.txtMaxValue = txtMaxValue;
    this.txtMinLabel = txtMinLabel;
    this.txtMinValue = txtMinValue;
    this.txtNextContent = txtNextContent;
    this.txtNextLabel = txtNextLabel;
    this.txtNumbersMeaningContent = txtNumbersMeaningContent;
    this.txtNumbersMeaningLabel = txtNumbersMeaningLabel;
    this.txtShareReportLabel = txtShareReportLabel;
    this.txtSuggestionContent = txtSuggestionContent;
    this.txtSuggestionLabel = txtSuggestionLabel;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static FragmentBpReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root is not attached and gets no layout parameters
    // built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false lets it build layout parameters for the parent's
    // type while attachment is left to the next step.
    View root = inflater.inflate(R.layout.fragment_bp_report, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point if requested, so a failure in bind still leaves
    // it in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBpReportBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding exactly the ID that
    // failed; the return inside the block is the only normal exit, so control reaches the code
    // after the block only when a view is missing.
    missingId: {
      // The lookup order decides which ID is reported when several are absent: with arrow_coach
      // and arrow_report present but avg_layout and chart_layout missing, the third check breaks
      // with id set to R.id.avg_layout and the later IDs are never searched.
      id = R.id.arrow_coach;
      // The generic result is cast to the declared type at this assignment, so a view with the
      // right ID but the wrong class fails here with a ClassCastException instead of the
      // missing-view error.
      ImageView arrowCoach = ViewBindings.findChildViewById(rootView, id);
      if (arrowCoach == null) {
        break missingId;
      }

      id = R.id.arrow_report;
      ImageView arrowReport = ViewBindings.findChildViewById(rootView, id);
      if (arrowReport == null) {
        break missingId;
      }

      id = R.id.avg_layout;
      LinearLayout avgLayout = ViewBindings.findChildViewById(rootView, id);
      if (avgLayout == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      FrameLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.img_coach;
      ImageView imgCoach = ViewBindings.findChildViewById(rootView, id);
      if (imgCoach == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.layout_contact_coach;
      LinearLayout layoutContactCoach = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactCoach == null) {
        break missingId;
      }

      id = R.id.layout_share_report;
      LinearLayout layoutShareReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareReport == null) {
        break missingId;
      }

      id = R.id.max_layout;
      LinearLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      id = R.id.min_layout;
      LinearLayout minLayout = ViewBindings.findChildViewById(rootView, id);
      if (minLayout == null) {
        break missingId;
      }

      // The sixteen TextView lookups follow the same pattern; any one of them being absent stops
      // the sequence at that point.
      id = R.id.txt_avg_label;
      TextView txtAvgLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgLabel == null) {
        break missingId;
      }

      id = R.id.txt_avg_value;
      TextView txtAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgValue == null) {
        break missingId;
      }

      id = R.id.txt_contact_coach_label;
      TextView txtContactCoachLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtContactCoachLabel == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_content;
      TextView txtDisclaimerContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimerContent == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_label;
      TextView txtDisclaimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimerLabel == null) {
        break missingId;
      }

      id = R.id.txt_max_label;
      TextView txtMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxLabel == null) {
        break missingId;
      }

      id = R.id.txt_max_value;
      TextView txtMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxValue == null) {
        break missingId;
      }

      id = R.id.txt_min_label;
      TextView txtMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMinLabel == null) {
        break missingId;
      }

      id = R.id.txt_min_value;
      TextView txtMinValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMinValue == null) {
        break missingId;
      }

      id = R.id.txt_next_content;
      TextView txtNextContent = ViewBindings.findChildViewById(rootView, id);
      if (txtNextContent == null) {
        break missingId;
      }

      id = R.id.txt_next_label;
      TextView txtNextLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNextLabel == null) {
        break missingId;
      }

      id = R.id.txt_numbers_meaning_content;
      TextView txtNumbersMeaningContent = ViewBindings.findChildViewById(rootView, id);
      if (txtNumbersMeaningContent == null) {
        break missingId;
      }

      id = R.id.txt_numbers_meaning_label;
      TextView txtNumbersMeaningLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNumbersMeaningLabel == null) {
        break missingId;
      }

      id = R.id.txt_share_report_label;
      TextView txtShareReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtShareReportLabel == null) {
        break missingId;
      }

      id = R.id.txt_suggestion_content;
      TextView txtSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestionContent == null) {
        break missingId;
      }

      id = R.id.txt_suggestion_label;
      TextView txtSuggestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestionLabel == null) {
        break missingId;
      }

      // Last of the 32 checks; reaching past it means every child view was found.
      id = R.id.value_layout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the inflated root is not a LinearLayout, and
      // the arguments must stay in the constructor's parameter order since many share a type and a
      // swap would still compile.
      return new FragmentBpReportBinding((LinearLayout) rootView, arrowCoach, arrowReport,
          avgLayout, chartLayout, divider1, divider2, divider3, divider4, divider5, imgCoach,
          imgReport, layoutContactCoach, layoutShareReport, maxLayout, minLayout, txtAvgLabel,
          txtAvgValue, txtContactCoachLabel, txtDisclaimerContent, txtDisclaimerLabel,
          txtMaxLabel, txtMaxValue, txtMinLabel, txtMinValue, txtNextContent, txtNextLabel,
          txtNumbersMeaningContent, txtNumbersMeaningLabel, txtShareReportLabel,
          txtSuggestionContent, txtSuggestionLabel, valueLayout);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message names the
    // view as it appears in resources rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
