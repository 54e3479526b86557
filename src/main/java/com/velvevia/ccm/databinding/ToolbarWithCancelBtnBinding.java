/*
 * Binds a RelativeLayout toolbar that holds three ViewStubs for a back button, a right button and
 * a title. inflate builds R.layout.toolbar_with_cancel_btn and calls bind. bind resolves the stubs
 * in the order back, right, title, and stops at the first one that is missing. bind does not
 * inflate any stub; it only keeps references to them.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class ToolbarWithCancelBtnBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewStub stubBtnBack;

  @NonNull
  public final ViewStub stubRightBtn;

  @NonNull
  public final ViewStub stubTxtTitle;

  public ToolbarWithCancelBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub stubBtnBack, @NonNull ViewStub stubRightBtn,
      @NonNull ViewStub stubTxtTitle) {
    this.rootView = rootView;
    this.stubBtnBack = stubBtnBack;
    this.stubRightBtn = stubRightBtn;
    this.stubTxtTitle = stubTxtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithCancelBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithCancelBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true, parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.toolbar_with_cancel_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithCancelBtnBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // The lookups run in a fixed order, and id is overwritten before each one. If stub_btn_back is
    // present but stub_right_btn is not, the break leaves id as R.id.stub_right_btn, and
    // stub_txt_title is never searched.
    missingId: {
      id = R.id.stub_btn_back;
      // A ViewStub removes itself from its parent once inflated. bind must therefore run while all
      // three stubs are still in the hierarchy, or the lookup returns null and the call throws.
      ViewStub stubBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (stubBtnBack == null) {
        break missingId;
      }

      id = R.id.stub_right_btn;
      ViewStub stubRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (stubRightBtn == null) {
        break missingId;
      }

      id = R.id.stub_txt_title;
      ViewStub stubTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (stubTxtTitle == null) {
        break missingId;
      }

      return new ToolbarWithCancelBtnBinding((RelativeLayout) rootView, stubBtnBack, stubRightBtn,
          stubTxtTitle);
    }
    // The numeric id is converted to its resource name so the exception text identifies which stub
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
