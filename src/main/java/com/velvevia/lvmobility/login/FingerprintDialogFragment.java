/*
 * Shows a dialog that runs fingerprint authentication for both first-time setup and later login,
 * and updates its own views for each result. onResume starts a fresh BiometricAuthenticator that
 * is given the shared LoginViewModel. The fragment learns of results only by observing the view
 * model's biometric result, and hands each one to handleStatus, which launches StatusUpdateTask in
 * the view's lifecycle scope. The show*State methods change the dialog's texts and icons, and on
 * success they also update the session and the enrolled flag, which is kept both in a field and in
 * the view model. Tasks started by showSuccessState and showRetryState are stored in job so that
 * onDestroyView can cancel the last one.
 */
package com.velvevia.lvmobility.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.SessionManager;
import com.velvevia.lvmobility.viewmodel.LoginViewModel;
import com.velvevia.lvmobility.user.User;

import common.util.DateFormatter;

import analytics.events.model.AnalyticsEvent2;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class FingerprintDialogFragment extends DialogFragment {
  /**
   * Replaced on every resume. onDismiss cancels it unless the last result was BIO_SUCCESS.
   */
  private BiometricAuthenticator biometricAuthenticator;
  /**
   * Loaded from the view model in onActivityCreated and set to true by showSuccessState after a
   * successful setup. It decides whether cancel dismisses the dialog or finishes the activity, and
   * which analytics events are logged.
   */
  private boolean enrolled;
  /**
   * The providers use the hosting activity's store and factory, so this dialog shares one
   * LoginViewModel with FingerprintConfirmFragment.
   */
  private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
          Reflection.getOrCreateKotlinClass(LoginViewModel.class), new DialogStoreProvider(this),
          new DialogFactoryProvider(this));
  /**
   * Holds the last task started by showSuccessState or showRetryState. A newer task overwrites the
   * reference.
   */
  private Job job;
  private HashMap viewCache;

  /**
   * Cached view lookup keyed by id. Returns null without caching while the fragment has no view. A
   * miss, including a cached null, searches the current root again and stores the result.
   */
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View view = (View) viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      viewCache.put(id, view);
    }

    return view;
  }

  /**
   * The first call fetches the view model from the activity store, so the fragment must be
   * attached by then.
   */
  private LoginViewModel getViewModel() {
    Lazy delegate = viewModelDelegate;
    return (LoginViewModel) delegate.getValue();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // Runs after the view exists, so the cancel button can be found here.
    super.onActivityCreated(savedInstanceState);
    ((Button) findCachedView(R.id.cancel_button)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Reads enrolled when clicked, not when the listener is set, so the value loaded below and
        // any later change from showSuccessState both apply.
        if (enrolled) {
          dismiss();
        } else {
          Activity activity = FingerprintDialogFragment.this.getActivity();
          if (activity != null) {
            activity.finish();
          }
        }

      }
    });
    // Loaded before the observer is registered, so handleStatus and the state methods see the
    // stored enrolment.
    enrolled = getViewModel().isBiometricEnrolled();
    // Tied to the view lifecycle, so delivery stops when the view is destroyed. With the instance
    // retained, each new view gets its own observer.
    getViewModel().getBiometricResult().observe(this.getViewLifecycleOwner(),
                               new Observer() {
                                 @Override
                                 public final void onChanged(Object it) {
                                   BiometricAuthenticator.BiometricResult newBiometricResult =
                                           (BiometricAuthenticator.BiometricResult) it;
                                   FingerprintDialogFragment.handleStatus(FingerprintDialogFragment.this, newBiometricResult);
                                 }
                               });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance across configuration changes, so enrolled, job and the authenticator
    // survive while the view is rebuilt.
    this.setRetainInstance(true);
    this.setStyle(0, android.R.style.Theme_Material_Light_Dialog);
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // A dialog exists only when the fragment is shown as one. The window feature is requested
    // before the layout is inflated.
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.requestFeature(1);
      }
    }

    return inflater.inflate(R.layout.fragment_fingerprint, container, false);
  }

  @Override
  public void onDestroyView() {
    // Cancels the last stored task before the view is torn down and the view cache is cleared.
    Job currentJob = this.job;
    if (currentJob != null) {
      currentJob.cancel((CancellationException) null);
    }

    super.onDestroyView();
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public void onDismiss(@NotNull DialogInterface dialog) {
    // Any result other than BIO_SUCCESS, including null when nothing has arrived yet, cancels the
    // scan still in progress.
    if (getViewModel().getBiometricResult().getValue() != BiometricAuthenticator.BiometricResult.BIO_SUCCESS
            && biometricAuthenticator != null) {
      biometricAuthenticator.cancel();
    }

    super.onDismiss(dialog);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Authentication starts only on API 23 and later; on earlier versions the dialog shows but no
    // scan begins.
    if (Build.VERSION.SDK_INT >= 23) {
      // Stops the scan from an earlier resume before replacing it, so only one authenticator is
      // active at a time.
      if (biometricAuthenticator != null) {
        biometricAuthenticator.cancel();
      }
      BiometricAuthenticator authenticator = new BiometricAuthenticator(getViewModel());
      biometricAuthenticator = authenticator;
      if (authenticator != null) {
        authenticator.authenticate();
      }
    }

  }

  /**
   * Each result starts its own StatusUpdateTask in the view's lifecycle scope. Unlike the setup
   * and retry tasks, this task is not stored in job.
   */
  public static final void handleStatus(FingerprintDialogFragment fragment, BiometricAuthenticator.BiometricResult status) {
    LifecycleOwner owner = fragment.getViewLifecycleOwner();
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE,
                      CoroutineStart.DEFAULT, new StatusUpdateTask(fragment, status, null));
  }

  /**
   * A failure while enrolled counts as a login failure: it logs that event, sets max reached in
   * the user's biometric info and saves the user data. A failure while not enrolled only logs a
   * setup event. In both cases the dialog switches to its failure texts, hides the description and
   * relabels cancel as done.
   */
  public static final void showFailureState(FingerprintDialogFragment fragment) {
    if (fragment.getViewModel().isBiometricEnrolled()) {
      DateFormatter.logEvent(AnalyticsEvent2.bioLoginFail);
      User.INSTANCE.getData().userBiometricInfo.setMaxReached(true);
      User.INSTANCE.saveData();
    } else {
      DateFormatter.logEvent(AnalyticsEvent2.bioSetupFail);
    }

    ((TextView) fragment.findCachedView(R.id.dialog_header)).setText(R.string.authentication_biometric_failed);
    ((TextView) fragment.findCachedView(R.id.fingerprint_status)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    ((TextView) fragment.findCachedView(R.id.fingerprint_status)).setText(R.string.authentication_biometric_too_many_attempts);

    TextView textView = (TextView) fragment.findCachedView(R.id.fingerprint_description);
    textView.setVisibility(8);
    ((Button) fragment.findCachedView(R.id.cancel_button)).setText(R.string.text_common_done);
  }

  /**
   * Marks the session as biometric-verified and adds a check icon to the status. Trace: not logged
   * in and enrolled logs a login success, completes the login, then finishes the activity. Logged
   * in and enrolled only finishes. Not enrolled logs a setup success, sets enrolled in the field
   * and the view model, and starts SetupCompleteTask instead of finishing. Because enrolled is
   * read before it is changed, a setup success never also counts as a login.
   */
  public static final void showSuccessState(FingerprintDialogFragment fragment) {
    SessionManager.INSTANCE.setBiometricVerified(true);
    ((TextView) fragment.findCachedView(R.id.fingerprint_status))
            .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.vector_check_small, 0, 0, 0);
    AnalyticsEvent2 analyticsEvent;
    if (!fragment.getViewModel().isLoggedIn() && fragment.enrolled) {
      analyticsEvent = AnalyticsEvent2.bioLoginSuccess;
      DateFormatter.logEvent(analyticsEvent);
      SessionManager.INSTANCE.completeLogin();
    }

    LifecycleOwner owner;
    if (!fragment.enrolled) {
      DateFormatter.logEvent(AnalyticsEvent2.bioSetupSuccess);
      fragment.enrolled = true;
      fragment.getViewModel().setBiometricEnrolled(fragment.enrolled);
      owner = fragment.getViewLifecycleOwner();
      fragment.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner),
                         EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetupCompleteTask(fragment, null));
    } else {
      Activity activity = fragment.getActivity();
      if (activity != null) {
        activity.finish();
      }
    }

  }

  /**
   * Clears enrolment in the view model only; the field enrolled keeps its value, so cancel still
   * follows it. The dialog then shows the changed-fingerprint texts and a done button.
   */
  public static final void showBiometricChangedState(FingerprintDialogFragment fragment) {
    DateFormatter.logEvent(AnalyticsEvent2.authBioChanged);

    fragment.getViewModel().setBiometricEnrolled(false);
    ((TextView) fragment.findCachedView(R.id.dialog_header)).setText(R.string.authentication_biometric_error_changed_title);
    ((TextView) fragment.findCachedView(R.id.fingerprint_status)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    ((TextView) fragment.findCachedView(R.id.fingerprint_status)).setText(2131821669);
    TextView textView = (TextView) fragment.findCachedView(R.id.fingerprint_description);
    textView.setVisibility(8);
    ((Button) fragment.findCachedView(R.id.cancel_button)).setText(R.string.text_common_done);
  }

  /**
   * Logs a setup or login retry depending on enrolled, and shows the error icon with the
   * not-recognised text. It then starts RetryResetTask and keeps it in job.
   */
  public static final void showRetryState(FingerprintDialogFragment fragment) {
    AnalyticsEvent2 analyticsEvent;
    if (!fragment.enrolled) {
      analyticsEvent = AnalyticsEvent2.bioSetupRetry;
    } else {
      analyticsEvent = AnalyticsEvent2.bioLoginRetry;
    }

    DateFormatter.logEvent(analyticsEvent);
    ((TextView) fragment.findCachedView(R.id.fingerprint_status))
            .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.vector_fingerprint_error, 0, 0, 0);
    ((TextView) fragment.findCachedView(R.id.fingerprint_status)).setText(R.string.fingerprint_not_recognized);
    LifecycleOwner owner = fragment.getViewLifecycleOwner();
    fragment.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner),
                       EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryResetTask(fragment, null));
  }

  /**
   * Static accessors give code outside the instance access to job and enrolled.
   */
  public static final Job getJob(FingerprintDialogFragment fragment) {
    return fragment.job;
  }

  /**
   * Sets job to null whatever job is passed in.
   */
  public static final void clearJob(FingerprintDialogFragment fragment, Job passedjob) {
    fragment.job = null;
  }

  public static final boolean isEnrolled(FingerprintDialogFragment fragment) {
    return fragment.enrolled;
  }

  static final KProperty[] propertyDelegates = new KProperty[]{
          Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FingerprintDialogFragment.class),
                       "viewModel", "getViewModel()Lcom/velvevia/lvmobility/viewmodel/LoginViewModel;"))};
}
