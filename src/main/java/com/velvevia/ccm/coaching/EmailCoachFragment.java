/*
 * Lets the member write a message to the coach, pick coaching topics in a dialog, and send both
 * through the activity-scoped CoachingTopicsViewModel. onViewCreated subscribes to the view
 * model's selected-topics and send-result LiveData and wires the buttons. Each topic change turns
 * index-based TopicItems into display strings in selectedTopics, which refreshTopicViews renders
 * as one chip plus a "+N" count. Sending first checks the message and the user's email, then shows
 * a progress dialog and calls the view model. The result observer hides the progress dialog,
 * either shows the host EmailCoachActivity's confirmation screen or a toast, and then asks the
 * view model to reset the result.
 */
package com.velvevia.ccm.coaching;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.dialog.BaseAlertDialogFragment;
import com.velvevia.ccm.user.User;
import com.velvevia.ccm.utils.StringUtils;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.utils.ViewExtensionsKt;
import com.velvevia.ccm.viewmodel.CoachingTopicsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * This fragment is to send an email to the Coach. On successful email, the activity shows
 * its confirmation screen.
 */
public class EmailCoachFragment extends BaseFragment {

    /**
     * Display strings of the chosen topics, rebuilt from scratch on every view model update;
     * refreshTopicViews reads it and onSendClicked passes it as-is to sendEmailToCoach.
     */
    public final ArrayList<String> selectedTopics = new ArrayList<>();

    public EditText messageInput;
    public CoachingTopicsViewModel viewModel;
    public Button editTopicsButton;
    public MaterialButton chooseTopicsButton;
    public LinearLayout topicsContainer;

    public static final String INVALID_QUESTION_TAG = "DIALOG_INVALID_QUESTION";
    public static final String TAG = EmailCoachFragment.class.getName();

    public EmailCoachFragment() {
        // Required empty public constructor
    }

    public static EmailCoachFragment newInstance() {
        EmailCoachFragment fragment = new EmailCoachFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_email_coach, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolBar(R.string.email_coach_toolbar_title, true, true);
        // Obtained from the host activity's ViewModelProvider, so the instance outlives this
        // fragment's view and is shared with anything else that asks the same activity for it.
        viewModel = new ViewModelProvider(requireActivity()).get(CoachingTopicsViewModel.class);
        // Observing with the view lifecycle owner stops delivery when the view is destroyed.
        // LiveData delivers only once that owner is started, so the view fields assigned below are
        // set before either callback runs.
        viewModel.getSelectedCoachingTopics()
                .observe(getViewLifecycleOwner(), this::onSelectedTopicsChanged);
        viewModel.getEmailToCoachResult()
                .observe(getViewLifecycleOwner(), this::onEmailSendResult);

        view.setFocusableInTouchMode(true);
        editTopicsButton = view.findViewById(R.id.btn_edit_topics);
        ViewExtensionsKt.handleOnClickListener(editTopicsButton, this::onEditTopicsClicked);
        chooseTopicsButton = view.findViewById(R.id.btn_choose_topics);
        ViewExtensionsKt.handleOnClickListener(chooseTopicsButton, this::onChooseTopicsClicked);
        topicsContainer = view.findViewById(R.id.topics_container);
        ViewGroup container = view.findViewById(R.id.email_coach_view_container);
        // Must run after topicsContainer, chooseTopicsButton and editTopicsButton are assigned,
        // because it dereferences all three. With no topics yet, only the choose button is shown.
        refreshTopicViews();

        ScrollView scrollView = view.findViewById(R.id.email_coach_scrollView);
        messageInput = view.findViewById(R.id.member_message);
        scrollView.fullScroll(View.FOCUS_UP);
        messageInput.requestFocus();

        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this::onCancelClicked);

        Button sendBtn = view.findViewById(R.id.btn_send);
        // Touching the message box scrolls the page to its bottom. Returning false leaves the
        // event unconsumed, so the EditText still takes focus and places the cursor.
        messageInput.setOnTouchListener((final View touchedView, final MotionEvent motionEvent) ->
        {
            scrollView.fullScroll(View.FOCUS_DOWN);
            return false;
        });
        ViewExtensionsKt.handleOnClickListener(sendBtn, this::onSendClicked);

        UIHelper.fixAccessibilityForEditText(getContext(),
                container,
                messageInput,
                R.string.email_coach_hint);
    }

    /**
     * The order of topicItems is kept. Each item's index must lie inside R.array.coaching_topics,
     * or the lookup throws ArrayIndexOutOfBoundsException. Clearing first keeps repeated updates
     * from piling up duplicates.
     */
    private void onSelectedTopicsChanged(List<CoachingTopicsViewModel.TopicItem> topicItems) {
        String[] topicsArray = getResources().getStringArray(R.array.coaching_topics);
        selectedTopics.clear();
        for (CoachingTopicsViewModel.TopicItem item : topicItems) {
            selectedTopics.add(topicsArray[item.getIndex()]);
        }
        refreshTopicViews();
    }

    /**
     * Removing all children first keeps repeated calls from stacking chips. For example, ["Sleep",
     * "Diet", "Stress"] shows a "Sleep" chip and a "+2" chip with the edit button, while an empty
     * list shows only the choose button.
     */
    public final void refreshTopicViews() {
        topicsContainer.removeAllViews();
        if (selectedTopics == null || selectedTopics.isEmpty()) {
            chooseTopicsButton.setVisibility(View.VISIBLE);
            editTopicsButton.setVisibility(View.GONE);
            topicsContainer.setVisibility(View.GONE);
            return;
        }
        chooseTopicsButton.setVisibility(View.GONE);
        topicsContainer.setVisibility(View.VISIBLE);
        topicsContainer.addView(createTopicTextView(selectedTopics.get(0)));
        if (selectedTopics.size() > 1) {
            topicsContainer.addView(createTopicTextView("+" + (selectedTopics.size() - 1)));
        }
        editTopicsButton.setVisibility(View.VISIBLE);
    }

    @NonNull
    public final TextView createTopicTextView(String topic) {
        TextView topicTextView = new TextView(getActivity());
        topicTextView.setText(topic);
        topicTextView.setTextColor(UIHelper.getColor(getActivity(), R.color.black));
        topicTextView.setTextSize(16f);
        topicTextView.setBackgroundResource(R.drawable.coaching_topic_rounded_textview);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_12);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        topicTextView.setLayoutParams(layoutParams);
        topicTextView.setPadding(getResources()
                .getDimensionPixelSize(R.dimen.dp_12), getResources()
                .getDimensionPixelSize(R.dimen.dp_4), getResources()
                .getDimensionPixelSize(R.dimen.dp_12), getResources()
                .getDimensionPixelSize(R.dimen.dp_4));
        return topicTextView;
    }

    /**
     * A null value is ignored without touching the progress dialog. A true result casts the host
     * to EmailCoachActivity, so any other host activity would throw ClassCastException.
     */
    private void onEmailSendResult(Boolean isSuccessfull) {
        if (isSuccessfull == null) {
            return;
        }
        hideProgressDialog();
        if (isSuccessfull) {
            if (getActivity() != null) {
                ((EmailCoachActivity) getActivity()).showConfirmationScreen();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.email_coach_send_error_text), Toast.LENGTH_LONG).show();
        }
        // LiveData hands its latest value to each new observer, so clearing the result keeps a
        // recreated view from replaying the confirmation or the toast.
        viewModel.resetSendEmailToCoachResult();
    }

    /**
     * Finishes the whole host activity rather than popping only this fragment.
     */
    private void onCancelClicked(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The edit and choose buttons open the same dialog; refreshTopicViews decides which of the two
     * is visible.
     */
    private Unit onEditTopicsClicked(View view) {
        showTopicsDialog();
        return null;
    }

    public final void showTopicsDialog() {
        CoachingTopicsDialogFragment coachingTopicsDialogFragment = new CoachingTopicsDialogFragment();
        coachingTopicsDialogFragment.show(getChildFragmentManager(), "CoachingTopicsDialogFragment");
    }

    private Unit onChooseTopicsClicked(View view) {
        showTopicsDialog();
        return null;
    }

    /**
     * The keyboard is hidden and focus cleared before validating. When the check fails, an empty
     * message shows the invalid-question dialog; a non-empty message must then mean the user email
     * is empty, so the email-unavailable toast is shown instead.
     */
    private Unit onSendClicked(View view) {
        ViewExtensionsKt.hideKeyboard(view);
        messageInput.clearFocus();
        if (canSendEmail()) {
            showProgressDialog(view.getContext().getString(R.string.email_coach_send_message_progress));
            viewModel.sendEmailToCoach(selectedTopics, messageInput.getText().toString());
        } else {
            if (StringUtils.isEmpty(messageInput.getText().toString())) {
                showInvalidQuestionDialog();
            } else {
                Toast.makeText(getContext(), getString(R.string.email_unavailable_error_text), Toast.LENGTH_LONG).show();
            }
        }
        return null;
    }

    /**
     * Both the message text and User.INSTANCE's email must pass the StringUtils.isNotEmpty check.
     */
    public final boolean canSendEmail() {
        return StringUtils.isNotEmpty(messageInput.getText().toString()) && StringUtils.isNotEmpty(User.INSTANCE.getEmail());
    }

    /**
     * The dialog content comes from the view model under the "dialog_content" argument key.
     * INVALID_QUESTION_TAG identifies the dialog in the child fragment manager.
     */
    public final void showInvalidQuestionDialog() {
        Bundle b = new Bundle();
        b.putParcelable("dialog_content", viewModel.getInvalidQuestionContent());

        BaseAlertDialogFragment badQuestionDialog = new BaseAlertDialogFragment();
        badQuestionDialog.setArguments(b);
        badQuestionDialog.show(getChildFragmentManager(), INVALID_QUESTION_TAG);
    }
}
