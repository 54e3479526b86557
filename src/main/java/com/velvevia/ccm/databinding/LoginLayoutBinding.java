/*
 * Declares the data-binding type for the login layout. It holds a final reference to each view,
 * three nested bindings for included sub-layouts (the loading screen, a toolbar with locale
 * selection and a basic toolbar), and one bindable variable holding the LoginFragment. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.login_layout, and both
 * bind overloads go through the base class's bind with that same layout. Because this class is
 * abstract, what they return is an instance of a concrete subclass. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.coreui.ClearCustomEditText;
import com.velvevia.ccm.login.LoginFragment;

public abstract class LoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final RelativeLayout emailContainer;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Barrier fingerprintBarrier;

  @NonNull
  public final CheckBox fingerprintCheckbox;

  @NonNull
  public final Button fingerprintTap;

  @NonNull
  public final Button forgotPasswordLabel;

  @NonNull
  public final TextView joinNow;

  /**
   * Nested binding for an included layout. Its child views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final LoadingScreenLayoutBinding loadingScreen;

  @NonNull
  public final AppBarLayout localeSelectionToolbar;

  /**
   * Nested binding for the included toolbar with locale selection. localeSelectionToolbar above is
   * a separate AppBarLayout reference.
   */
  @NonNull
  public final ToolbarWithLocaleSelectionBinding localeToolbar;

  @NonNull
  public final MaterialButton loginDone;

  @NonNull
  public final ClearCustomEditText loginEmail;

  @NonNull
  public final TextView loginFooter;

  @NonNull
  public final Group loginGroup;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final ConstraintLayout loginParentFrameLayout;

  @NonNull
  public final ClearCustomEditText loginPassword;

  @NonNull
  public final ProgressBar logoutProgress;

  @NonNull
  public final TextView notYouBtn;

  @NonNull
  public final RelativeLayout passwordContainer;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final ImageView passwordVisible;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final MaterialButton gardafenLoginBtn;

  @NonNull
  public final Group gardafenLoginGroup;

  /**
   * Nested binding for the included basic toolbar layout.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbar;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final TextView verificationDesc;

  @Bindable
  public LoginFragment mView;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The other arguments are
   * stored one to one in the matching final fields, with no null checks.
   */
  public LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandLogo, TextView dividerText, RelativeLayout emailContainer,
      TextView emailLabel, LinearLayout errorContainer, TextView errorMsg, TextView errorTitle,
      Barrier fingerprintBarrier, CheckBox fingerprintCheckbox, Button fingerprintTap,
      Button forgotPasswordLabel, TextView joinNow, LoadingScreenLayoutBinding loadingScreen,
      AppBarLayout localeSelectionToolbar, ToolbarWithLocaleSelectionBinding localeToolbar,
      MaterialButton loginDone, ClearCustomEditText loginEmail, TextView loginFooter,
      Group loginGroup, ConstraintLayout loginLayout, ConstraintLayout loginParentFrameLayout,
      ClearCustomEditText loginPassword, ProgressBar logoutProgress, TextView notYouBtn,
      RelativeLayout passwordContainer, TextView passwordLabel, ImageView passwordVisible,
      ScrollView scrollLayout, MaterialButton gardafenLoginBtn, Group gardafenLoginGroup,
      CommonBasicToolbarBinding toolbar, Barrier topBarrier, TextView verificationDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLogo = brandLogo;
    this.dividerText = dividerText;
    this.emailContainer = emailContainer;
    this.emailLabel = emailLabel;
    this.errorContainer = errorContainer;
    this.errorMsg = errorMsg;
    this.errorTitle = errorTitle;
    this.fingerprintBarrier = fingerprintBarrier;
    this.fingerprintCheckbox = fingerprintCheckbox;
    this.fingerprintTap = fingerprintTap;
    this.forgotPasswordLabel = forgotPasswordLabel;
    this.joinNow = joinNow;
    this.loadingScreen = loadingScreen;
    this.localeSelectionToolbar = localeSelectionToolbar;
    this.localeToolbar = localeToolbar;
    this.loginDone = loginDone;
    this.loginEmail = loginEmail;
    this.loginFooter = loginFooter;
    this.loginGroup = loginGroup;
    this.loginLayout = loginLayout;
    this.loginParentFrameLayout = loginParentFrameLayout;
    this.loginPassword = loginPassword;
    this.logoutProgress = logoutProgress;
    this.notYouBtn = notYouBtn;
    this.passwordContainer = passwordContainer;
    this.passwordLabel = passwordLabel;
    this.passwordVisible = passwordVisible;
    this.scrollLayout = scrollLayout;
    this.gardafenLoginBtn = gardafenLoginBtn;
    this.gardafenLoginGroup = gardafenLoginGroup;
    this.toolbar = toolbar;
    this.topBarrier = topBarrier;
    this.verificationDesc = verificationDesc;
  }

  /**
   * Abstract here; the concrete binding returned by inflate or bind supplies the body.
   */
  public abstract void setView(@Nullable LoginFragment view);

  /**
   * Returns mView as it stands, which may be null.
   */
  @Nullable
  public LoginFragment getView() {
    return mView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; this delegates to the deprecated two-argument overload with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated view is added to root is left to inflateInternal, according to
    // attachToRoot.
    return ViewDataBinding.<LoginLayoutBinding>inflateInternal(inflater, R.layout.login_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<LoginLayoutBinding>inflateInternal(inflater, R.layout.login_layout, null, false, component);
  }

  public static LoginLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated login_layout view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast to this type, so a binding of any other class fails with
    // ClassCastException.
    return (LoginLayoutBinding)bind(component, view, R.layout.login_layout);
  }
}
