package com.velvevia.lvmobility.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.LoginScreenHelper;
import com.velvevia.lvmobility.databinding.FragmentFingerprintEnabledBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Inflates fragment_fingerprint_enabled and attaches LoginScreenHelper. It holds no state of its
 * own.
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
      LoginScreenHelper.attach(activity, owner);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FragmentFingerprintEnabledBinding binding = (FragmentFingerprintEnabledBinding) DataBindingUtil.inflate(inflater,
            R.layout.fragment_fingerprint_enabled, container, false);
    // Lets LiveData bound in the layout update while this fragment is at least started.
    binding.setLifecycleOwner(this);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
