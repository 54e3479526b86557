/*
 * Binds the bottom bar layout, a LinearLayout root holding three ViewStub slots that callers can
 * fill later. inflate builds R.layout.bp_common_bottom_bar and passes the view to bind, which
 * looks up the left, middle and right stubs in that order and throws on the first one absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

/**
 * BP-specific bottom bar binding with ViewStub slots (left, middle, right).
 */
public final class BpCommonBottomBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each stub field keeps pointing at its ViewStub object; an inflated ViewStub replaces itself in
   * its parent, so each can be inflated only once and afterwards this reference is no longer in
   * the tree.
   */
  @NonNull
  public final ViewStub stubLeft;

  @NonNull
  public final ViewStub stubMiddle;

  @NonNull
  public final ViewStub stubRight;

  public BpCommonBottomBarBinding(@NonNull LinearLayout rootView, @NonNull ViewStub stubLeft,
      @NonNull ViewStub stubMiddle, @NonNull ViewStub stubRight) {
    this.rootView = rootView;
    this.stubLeft = stubLeft;
    this.stubMiddle = stubMiddle;
    this.stubRight = stubRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpCommonBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpCommonBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the bar root, which bind casts; attaching is done
    // separately so the same path serves both cases.
    View root = inflater.inflate(R.layout.bp_common_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpCommonBottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.stub_left;
      ViewStub stubLeft = ViewBindings.findChildViewById(rootView, id);
      if (stubLeft == null) {
        break missingId;
      }

      id = R.id.stub_middle;
      ViewStub stubMiddle = ViewBindings.findChildViewById(rootView, id);
      if (stubMiddle == null) {
        break missingId;
      }

      id = R.id.stub_right;
      ViewStub stubRight = ViewBindings.findChildViewById(rootView, id);
      if (stubRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three stubs are found; a different root
      // type throws ClassCastException here.
      return new BpCommonBottomBarBinding((LinearLayout) rootView, stubLeft, stubMiddle, stubRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
