/*
 * Wraps the fragment_summary_report layout. inflate builds the view tree and passes its root to
 * bind, which finds the header text and the list under that root and throws as soon as either is
 * absent. The root also serves as summaryReportMain, so that field and rootView hold the same
 * LinearLayout.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentSummaryReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView summaryReportHeader;

  @NonNull
  public final RecyclerView summaryReportList;

  @NonNull
  public final LinearLayout summaryReportMain;

  public FragmentSummaryReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView summaryReportHeader, @NonNull RecyclerView summaryReportList,
      @NonNull LinearLayout summaryReportMain) {
    this.rootView = rootView;
    this.summaryReportHeader = summaryReportHeader;
    this.summaryReportList = summaryReportList;
    this.summaryReportMain = summaryReportMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only for layout params and the
    // view is added by hand below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_summary_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryReportBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID, so the exception names the first absent view in check order.
    missingId: {
      id = R.id.summary_report_header;
      TextView summaryReportHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryReportHeader == null) {
        break missingId;
      }

      id = R.id.summary_report_list;
      RecyclerView summaryReportList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (summaryReportList == null) {
        break missingId;
      }

      // This is the root cast again rather than a lookup, and it throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout summaryReportMain = (LinearLayout) rootView;

      return new FragmentSummaryReportBinding((LinearLayout) rootView, summaryReportHeader,
          summaryReportList, summaryReportMain);
    }
    // This gives a readable name such as "com.velvevia.ccm:id/summary_report_list" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
