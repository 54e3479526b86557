/*
 * Binds fragment_weight_logs, a LinearLayout that holds a TabLayout above a ViewPager. inflate
 * creates the tree and passes its root to bind. bind looks up the tabs first, then the pager, and
 * throws naming the first one missing, so a returned binding always has both fields filled.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvevia.ccm.R;

public final class FragmentWeightLogsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout weightLogsTabLayout;

  @NonNull
  public final ViewPager weightLogsViewPager;

  public FragmentWeightLogsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout weightLogsTabLayout, @NonNull ViewPager weightLogsViewPager) {
    this.rootView = rootView;
    this.weightLogsTabLayout = weightLogsTabLayout;
    this.weightLogsViewPager = weightLogsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so parent is needed only for layout params unless
    // attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.fragment_weight_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightLogsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on whichever of the two lookups failed, so the message names that view.
    missingId: {
      id = R.id.weight_logs_tab_layout;
      TabLayout weightLogsTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (weightLogsTabLayout == null) {
        break missingId;
      }

      id = R.id.weight_logs_view_pager;
      ViewPager weightLogsViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (weightLogsViewPager == null) {
        break missingId;
      }

      // Both children were found by this point, but the root must still be a LinearLayout or the
      // cast throws.
      return new FragmentWeightLogsBinding((LinearLayout) rootView, weightLogsTabLayout,
          weightLogsViewPager);
    }
    // This resolves the ID into a readable name, for example
    // "com.velvevia.ccm:id/weight_logs_view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
