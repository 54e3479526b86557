package com.velvevia.ccm.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.ScreenDispatcherKt;
import com.velvevia.ccm.databinding.FingerprintEnabledConfirmationBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Inflates fingerprint_enabled_confirmation and lets back close the activity. It holds no state of
 * its own.
 */
public final class FingerprintEnabledFragment extends Fragment {
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The helper is skipped when detached. The view lifecycle owner is valid because onCreateView
    // has already returned a view.
    FragmentActivity activity = getActivity();
    if (activity != null) {
      LifecycleOwner owner = getViewLifecycleOwner();
      ScreenDispatcherKt.backPressed(activity, owner);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FingerprintEnabledConfirmationBinding binding = DataBindingUtil.inflate(inflater,
            R.layout.fingerprint_enabled_confirmation, container, false);
    // The confirm button calls moveToMainScreen on this view.
    binding.setView(this);
    // Lets LiveData bound in the layout update while this fragment's view is at least started.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Fingerprint is on; closing the login activity returns to the main screen beneath it.
   */
  public void moveToMainScreen() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }
}
