/*
 * Wraps the group channel list layout and holds typed references to a support footer text, a
 * nested loading screen binding, a RecyclerView and a toolbar divider. Callers either go through
 * inflate, which ends in bind, or pass an already inflated view straight to bind. bind looks each
 * child up by ID in a fixed order and either builds the binding or throws for the first view it
 * cannot find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentGroupChannelListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contactSupportFooter;

  /**
   * Holds a binding object for the included loading screen layout rather than the view itself, so
   * its inner views are reached through that binding.
   */
  @NonNull
  public final LoadingScreenLayoutBinding loadingScreen;

  @NonNull
  public final RecyclerView recyclerGroupChannelList;

  @NonNull
  public final View toolbarDivider;

  public FragmentGroupChannelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactSupportFooter, @NonNull LoadingScreenLayoutBinding loadingScreen,
      @NonNull RecyclerView recyclerGroupChannelList, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.contactSupportFooter = contactSupportFooter;
    this.loadingScreen = loadingScreen;
    this.recyclerGroupChannelList = recyclerGroupChannelList;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout parameters; the
    // view is added afterwards with addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_group_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChannelListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id and breaks out of this block on null, so the code
    // after the block knows which view was absent and reports only the first missing one in this
    // order.
    missingId: {
      id = R.id.contact_support_footer;
      TextView contactSupportFooter = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportFooter == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      View loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }
      LoadingScreenLayoutBinding binding_loadingScreen = LoadingScreenLayoutBinding.bind(loadingScreen);

      id = R.id.recycler_group_channel_list;
      RecyclerView recyclerGroupChannelList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroupChannelList == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      return new FragmentGroupChannelListBinding((ConstraintLayout) rootView, contactSupportFooter,
          binding_loadingScreen, recyclerGroupChannelList, toolbarDivider);
    }
    // getResourceName gives package:type/entry, e.g. "com.velvevia.ccm:id/toolbar_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
