/*
 * Declares the data-binding type for the reset-password form: typed references to its views,
 * including a nested binding for the locale toolbar include, plus one bindable variable holding
 * the ResetPasswordActivity that handles clicks. The concrete subclass supplies setView and the
 * rebinding logic. This class only stores the views and routes every inflate and bind call to
 * ViewDataBinding with the reset_password_layout resource. The non-deprecated overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones that take a component
 * explicitly.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.coreui.ClearCustomEditText;
import com.velvevia.ccm.password.ResetPasswordActivity;

public abstract class ResetPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdayLabel;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final Button cancelChange;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final AppBarLayout localeSelectionToolbar;

  /**
   * Nested binding for the included toolbar layout, so that layout's children are reached through
   * this object rather than as fields here.
   */
  @NonNull
  public final ToolbarWithLocaleSelectionBinding localeToolbar;

  @NonNull
  public final ClearCustomEditText loginBirthday;

  @NonNull
  public final ClearCustomEditText loginEmail;

  @NonNull
  public final ConstraintLayout loginParentFrameLayout;

  @NonNull
  public final MaterialButton requestPassword;

  @NonNull
  public final LinearLayout resetPasswordLayout;

  @NonNull
  public final TextView resetPasswordTitle;

  @NonNull
  public final ScrollView scrollLayout;

  /**
   * Read by the subclass when a click arrives rather than copied into views; it stays null until
   * setView is called.
   */
  @Bindable
  public ResetPasswordActivity mView;

  /**
   * The subclass passes 0 for _localFieldCount, which matches its onFieldChange handling no
   * fields.
   */
  public ResetPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthdayLabel, ImageView brandLogo, Button cancelChange, TextView emailLabel,
      LinearLayout errorContainer, TextView errorMsg, AppBarLayout localeSelectionToolbar,
      ToolbarWithLocaleSelectionBinding localeToolbar, ClearCustomEditText loginBirthday,
      ClearCustomEditText loginEmail, ConstraintLayout loginParentFrameLayout,
      MaterialButton requestPassword, LinearLayout resetPasswordLayout, TextView resetPasswordTitle,
      ScrollView scrollLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayLabel = birthdayLabel;
    this.brandLogo = brandLogo;
    this.cancelChange = cancelChange;
    this.emailLabel = emailLabel;
    this.errorContainer = errorContainer;
    this.errorMsg = errorMsg;
    this.localeSelectionToolbar = localeSelectionToolbar;
    this.localeToolbar = localeToolbar;
    this.loginBirthday = loginBirthday;
    this.loginEmail = loginEmail;
    this.loginParentFrameLayout = loginParentFrameLayout;
    this.requestPassword = requestPassword;
    this.resetPasswordLayout = resetPasswordLayout;
    this.resetPasswordTitle = resetPasswordTitle;
    this.scrollLayout = scrollLayout;
  }

  /**
   * Implementations store the activity and schedule a rebind; with null stored, later clicks do
   * nothing.
   */
  public abstract void setView(@Nullable ResetPasswordActivity view);

  @Nullable
  public ResetPasswordActivity getView() {
    return mView;
  }

  @NonNull
  public static ResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so bindings created this way use whatever component
    // DataBindingUtil has been configured with.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ResetPasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates reset_password_layout under the given root and returns the binding
    // created for it.
    return ViewDataBinding.<ResetPasswordLayoutBinding>inflateInternal(inflater, R.layout.reset_password_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above, with no parent and no attaching.
    return ViewDataBinding.<ResetPasswordLayoutBinding>inflateInternal(inflater, R.layout.reset_password_layout, null, false, component);
  }

  @Deprecated
  public static ResetPasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base class which binding to build for view; the result is cast to
    // this type.
    return (ResetPasswordLayoutBinding)bind(component, view, R.layout.reset_password_layout);
  }
}
