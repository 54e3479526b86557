/*
 * Shows one action-plan task's title, body and placeholder, lets the member type a free-text
 * response, and submits it through ActionPlanDetailViewModel. The ids read from the arguments in
 * onViewCreated start loadMemberTaskDetail. The view model's LiveData then fills the view through
 * onMemberTaskContents, and its update-status LiveData drives onUpdateStatus. That method shows
 * loading, then navigates to a summary or pops back, or else opens an error dialog. The close
 * button and back press both go through onCloseRequested, whose discard dialog reports back
 * through handleNavigationResume. backPressCallback is disabled while an update is processing and
 * removed with the view.
 */
package com.velvevia.ccm.actionplan

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.ActionplanNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.databinding.FragmentFreeTextBinding
import com.velvevia.ccm.db.entity.actionplan.MemberTaskContents
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.repository.UpdateCommentsStatus
import com.velvevia.ccm.utils.focusAndShowKeyboard
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.hideKeyboard
import com.velvevia.ccm.viewmodel.ActionPlanDetailViewModel
import org.json.JSONObject

/**
 * A simple {@link Fragment} subclass.
 * Show Free Text View to gather user information
 */
class FreeTextFragment : Fragment(R.layout.fragment_free_text) {
    private val viewModel: ActionPlanDetailViewModel by viewModels()
    private val binding by viewBinding(FragmentFreeTextBinding::bind)

    /**
     * Comments already stored on the member task, taken from the loaded contents; null until
     * loaded or when the task has none. They are the baseline for isFreeTextDirty and choose the
     * submit button label.
     */
    private var curComments: String? = null
    private var memberTaskId: String? = null
    private var memberActivityId: String? = null
    private var activityId: String? = null
    /**
     * Bundle.getBoolean gives false when the argument is absent; this flag picks the destination
     * to pop back to after a finished activity.
     */
    private var fromHomescreen = false
    private var navController: NavController? = null
    /**
     * Created only when the host is ActionPlanParentActivity; otherwise it stays null and every
     * isEnabled toggle below does nothing.
     */
    private var backPressCallback: OnBackPressedCallback? = null

    companion object {
        const val MEMBER_TASK_ID = "memberTaskId"
        const val MEMBER_ACTIVITY_ID = "memberActivityId"
        const val ACTIVITY_ID = "activityId"
        const val FROM_HOMESCREEN = "fromHomescreen"
        const val CLOSE_SCREEN_ACTION = "close_screen"

        /**
         * Upper figure shown in the character-limit label and its accessibility text.
         */
        const val MAX_TEXT_COUNT = 500
    }

    /**
     * Null comments count as empty, and nothing is trimmed here. With no stored comment and an
     * empty field the text is clean. With stored "ok" and field "ok " it is dirty.
     */
    private val isFreeTextDirty get() = currentText != (curComments ?: "")

    private fun onUpdateStatus(updateCommentsStatus: UpdateCommentsStatus) {
        when (updateCommentsStatus) {
            is UpdateCommentsStatus.Processing -> {
                // With the callback disabled, a back press during the save no longer reaches
                // onCloseRequested.
                backPressCallback?.isEnabled = false
                view?.hideKeyboard()
                binding.loadingView.loadingContainerView.visibility = View.VISIBLE
            }
            is UpdateCommentsStatus.Success -> {
                if (updateCommentsStatus.isActivityFinished) {
                    // The lambda parameter shadows the activityId field and holds
                    // memberActivityId. If memberActivityId is null, nothing navigates but the
                    // callback is still re-enabled.
                    memberActivityId?.let { activityId ->
                        val id: Int
                        val navOptions = NavOptions.Builder()
                        // popUpTo with inclusive false pops the stack down to the given
                        // destination, keeps it, then pushes the summary: the action-plan graph
                        // when opened from the home screen, otherwise the activity browsing
                        // screen.
                        if (fromHomescreen) {
                            id = R.id.actionplan_navigation
                            navOptions.setPopUpTo(
                                id,
                                false
                            )
                        } else {
                            id = R.id.activity_browsing_fragment
                            navOptions.setPopUpTo(
                                id,
                                false
                            )
                        }
                        val direction =
                            FreeTextFragmentDirections.actionActivitySummary(activityId)
                        // The summary screen receives its detail content from the view model, not
                        // from this fragment's fields.
                        direction.detailContent = viewModel.getDetailForSummary()
                        navController?.navigate(direction, navOptions.build())
                    }
                } else {
                    navController?.popBackStack()
                }

                backPressCallback?.isEnabled = true
            }
            is UpdateCommentsStatus.Failure -> {
                // Hide loading indicator
                binding.loadingView.loadingContainerView.visibility = View.GONE
                // The loading view is hidden first, then connectivity picks the dialog. Online
                // sends apError and shows the server-update error; offline sends apOffline and
                // shows the network error. Both dialogs offer only dismiss.
                if (Runtime.INSTANCE.isOnline()) {
                    EventsHelper.EventNames.apError.sendEvent()
                    val content = DialogUtils.generateErrorScreenContent(
                        R.string.server_update_error,
                        R.string.activity_label,
                        ButtonAction.ACTION_DISMISS
                    )
                    val direction = ActionplanNavigationDirections.generalDialog(content)
                    navController?.navigate(direction)
                } else {
                    EventsHelper.EventNames.apOffline.sendEvent()
                    val content = DialogUtils.generateNetworkErrorScreenContent(ButtonAction.ACTION_DISMISS)
                    navController?.navigate(ActionplanNavigationDirections.generalDialog(content))
                }
                backPressCallback?.isEnabled = true
            }
        }
    }

    /**
     * Title, body and hint are set only when both the task and its content are present.
     */
    private fun onMemberTaskContents(memberTaskContents: MemberTaskContents) {
        memberTaskContents.task?.let {
            it.taskContent?.let { taskContent ->
                // Load Task Details
                binding.taskTitle.text = taskContent.title
                binding.taskBody.text = taskContent.body

                // Set Hint
                binding.freeText.hint = taskContent.placeholderText
            }
        }

        // Runs only when stored comments exist. Text saved in the view model wins over the stored
        // comments, so typing survives rotation. setText fires the TextWatcher, which saves the
        // trimmed text back to the view model.
        memberTaskContents.memberTask.comments?.let {
            curComments = it

            // Handle state preservation in case of rotation
            viewModel.getCurrentComment()?.let { comment ->
                binding.freeText.setText(comment)
                // Places the cursor after the restored text.
                binding.freeText.setSelection(comment.length)
            } ?: memberTaskContents.memberTask.comments?.let { comment ->
                binding.freeText.setText(comment)
                binding.freeText.setSelection(comment.length)
            }
        }

        // Reads "submit" when there is no stored comment (null or empty) and "save" otherwise.
        binding.submitBtn.text = if (curComments.isNullOrEmpty()) {
            getString(R.string.free_text_button_submit)
        } else {
            getString(R.string.free_text_button_save)
        }
    }

    /**
     * The keyboard is hidden before the pop, while the view still exists.
     */
    private fun goBack() {
        view?.hideKeyboard()
        navController?.popBackStack()
    }

    /**
     * Untrimmed field text; this is what gets submitted and compared for dirtiness.
     */
    private val currentText get() = binding.freeText.text.toString()

    private fun onCloseRequested() {
        if (isFreeTextDirty) {
            val buttonAction =
                ButtonAction.ACTION_DISMISS
            // Both buttons use ACTION_DISMISS. Only the discard button carries the keyword pair,
            // which returns to this screen under "selected_button_keyword" with
            // CLOSE_SCREEN_ACTION. Cancel carries none, so it just closes the dialog.
            val popup = DialogScreenContent(
                null,
                Pair(R.string.discard_response_title, null),
                null,
                R.string.discard_response_message,
                null,
                null,
                ButtonContent(
                    btnStringRes = R.string.txt_discard,
                    buttonAction = buttonAction,
                    keyword = Pair("selected_button_keyword", CLOSE_SCREEN_ACTION)
                ),
                ButtonContent(
                    R.string.cancel,
                    buttonAction,
                    null
                ),
                false
            )
            val dir =
                FreeTextFragmentDirections.discardDialogAction(popup)
            navController?.navigate(dir)
        } else {
            goBack()
        }
    }

    private fun observeViewModel() {
        viewModel.getMemberTaskDetail().observe(viewLifecycleOwner) { memberTaskContents ->
            onMemberTaskContents(memberTaskContents)
        }

        viewModel.getUpdateMemberTaskStatus().observe(
            viewLifecycleOwner,
            Observer(::onUpdateStatus)
        )

        // Listens for results at this destination under the same key the discard button sets; only
        // CLOSE_SCREEN_ACTION leaves the screen, and any other value is ignored.
        handleNavigationResume<String>(
            R.id.freeTextFragment,
            "selected_button_keyword"
        ) { keyword ->
            if (keyword == CLOSE_SCREEN_ACTION) {
                goBack()
            }
        }
    }

    private fun updateCharacterCount() {
        // The trimmed length gates the submit button, while the label shows the untrimmed length.
        // "  hi " shows 5 and enables submit; "   " shows 3 and keeps it disabled.
        val charCount = binding.freeText.text.trim().length
        binding.apply {
            val totalLength = freeText.text.length
            // The trimmed text saved here is what onMemberTaskContents restores after rotation.
            viewModel.saveCurrentComment(freeText.text.trim())

            // Set Text
            characterLimit.text = getString(R.string.character_limit, totalLength, MAX_TEXT_COUNT)

            // Set Accessibility Label
            characterLimit.contentDescription = getString(
                R.string.accessibility_food_log_note_character_limit,
                totalLength,
                MAX_TEXT_COUNT
            )

            // Enable Submit only when the trimmed text is not empty
            submitBtn.isEnabled = charCount != 0
        }
    }

    /**
     * This runs after onViewCreated, so navController, the back callback and the observers are
     * only set up after the view and its listeners exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navController = findNavController()

        (activity as? ActionPlanParentActivity)?.let { parentActivity ->
            // Hide action bar on this screen
            parentActivity.actionBarVisibility(false)

            // Handle Back Action
            backPressCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onCloseRequested()
                }
            }
            // The callback's lifecycle owner is the activity, not the view, so it would outlive
            // this view without the removal in onDestroyView.
            parentActivity.onBackPressedDispatcher.addCallback(parentActivity, backPressCallback!!)
        }
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removed explicitly because it was registered against the activity's lifecycle.
        backPressCallback?.remove()
        backPressCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Hide back button
            appbarView.backBtn.visibility = View.GONE

            appbarView.closeBtn.handleOnClickListener {
                onCloseRequested()
            }

            // Does nothing without a task id; the untrimmed text is sent.
            submitBtn.handleOnClickListener {
                memberTaskId?.let { taskId ->
                    viewModel.updateMemberTaskComments(taskId, currentText)
                }
            }

            // The first call sets the label and disables submit for an empty field before any
            // typing.
            updateCharacterCount()
            freeText.addTextChangedListener(object : TextWatcher {
                // Every edit refreshes the count, the submit state and the view model's saved
                // comment.
                override fun afterTextChanged(s: Editable?) {
                    updateCharacterCount()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            freeText.focusAndShowKeyboard()
        }

        // Absent keys leave the ids null and fromHomescreen false.
        arguments?.let {
            memberTaskId = it.getString(MEMBER_TASK_ID)
            memberActivityId = it.getString(MEMBER_ACTIVITY_ID)
            activityId = it.getString(ACTIVITY_ID)
            fromHomescreen = it.getBoolean(FROM_HOMESCREEN)
        }

        // Details load only when both ids are non-empty; otherwise the task text and stored
        // comments stay unfilled.
        if (!memberTaskId.isNullOrEmpty() && !memberActivityId.isNullOrEmpty()) {
            viewModel.loadMemberTaskDetail(memberTaskId!!, memberActivityId!!)
        }

        val eventAttr = JSONObject()
        // With org.json, putting a null value removes the key, so a missing activityId leaves the
        // attribute out of the event.
        eventAttr.put(EventsHelper.EventAttributesNames.apActivityId.attributeName, activityId)
        EventsHelper.EventNames.apFreeTextScreenViewed.sendEvent(eventAttr)
    }
}
