/*
 * Binds the feed_journeys_view layout, a LinearLayout with one required RecyclerView exposed as
 * journeysViewList. bind fails fast with the view's resource name if the list is absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FeedJourneysViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView journeysViewList;

  public FeedJourneysViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView journeysViewList) {
    this.rootView = rootView;
    this.journeysViewList = journeysViewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedJourneysViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedJourneysViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. With attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.feed_journeys_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedJourneysViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // This is the only lookup, so a layout without journeys_view_list breaks out with that ID.
    missingId: {
      id = R.id.journeys_view_list;
      RecyclerView journeysViewList = ViewBindings.findChildViewById(rootView, id);
      if (journeysViewList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown rather than the missing-view error.
      return new FeedJourneysViewBinding((LinearLayout) rootView, journeysViewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
