/*
 * View binding for a layout whose root is a SwipeRefreshLayout holding a header card, a nested
 * section header and a RecyclerView. inflate builds the view tree and hands it to bind. bind looks
 * up each required child in order and either returns a binding over them or throws, naming the
 * first id it could not find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class BgLogsFragmentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView bgHeaderCardView;

  @NonNull
  public final BgSectionHeaderBinding bgMainSectionHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * When built by bind, swipeRefreshLayout and rootView are the same object.
   */
  public BgLogsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView bgHeaderCardView, @NonNull BgSectionHeaderBinding bgMainSectionHeader,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bgHeaderCardView = bgHeaderCardView;
    this.bgMainSectionHeader = bgMainSectionHeader;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgLogsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgLogsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout parameters.
    // addView then attaches it, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bg_logs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgLogsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it holds the id that failed and
      // the message can name it.
      id = R.id.bg_header_card_view;
      CardView bgHeaderCardView = ViewBindings.findChildViewById(rootView, id);
      if (bgHeaderCardView == null) {
        break missingId;
      }

      id = R.id.bg_main_section_header;
      View bgMainSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgMainSectionHeader == null) {
        break missingId;
      }
      // The nested header goes through its own bind, which throws for its own missing children
      // before this method goes on to the list.
      BgSectionHeaderBinding binding_bgMainSectionHeader = BgSectionHeaderBinding.bind(bgMainSectionHeader);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root itself is the swipe layout, so it is taken by cast rather than looked up; a root
      // of another type fails here with ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new BgLogsFragmentBinding((SwipeRefreshLayout) rootView, bgHeaderCardView,
          binding_bgMainSectionHeader, list, swipeRefreshLayout);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
