/*
 * Shows the confirmation layout with the signed-in member's email address taken from the User
 * singleton, and wires two buttons that both close the hosting activity. The view is inflated in
 * onCreateView, and onViewCreated binds to that same root to fill it and attach the listeners.
 */
package com.velvevia.ccm.coaching;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.R;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.databinding.FragmentEmailConfirmationBinding;
import com.velvevia.ccm.user.User;

/**
 * Shown by EmailCoachActivity once the email to the coach is sent: the address the coach answers
 * to, and a button that closes the screen.
 */
public class EmailConfirmationFragment extends BaseFragment {

    public static EmailConfirmationFragment newInstance() {
        return new EmailConfirmationFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the root to container to the fragment manager; attaching
        // it here as well would add the view twice.
        return FragmentEmailConfirmationBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolBar(R.string.email_coach_toolbar_title, false, false);
        // No binding is kept in a field, so the root returned by onCreateView is bound again here.
        FragmentEmailConfirmationBinding binding = FragmentEmailConfirmationBinding.bind(view);
        binding.memberEmailId.setText(User.INSTANCE.getEmail());
        // Both buttons finish the whole activity rather than popping only this fragment.
        binding.doneButton.setOnClickListener(v -> requireActivity().finish());
        binding.emailConfirmationButtonId.setOnClickListener(v -> requireActivity().finish());
    }
}
