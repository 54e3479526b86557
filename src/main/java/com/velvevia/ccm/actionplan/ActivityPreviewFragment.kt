/*
 * Shows a preview of one action plan activity and lets the user add it to or remove it from the
 * selection shared through an activity-scoped view model. onViewCreated reads the arguments, wires
 * the add and cancel buttons and observes the view model's selection, detail and creation-status
 * LiveData. Each detail emission goes to renderActivityDetail, which removes the task and goal
 * rows it added before and inflates new ones into the container, with addGoalView stacking goals
 * by ConstraintSet. A destination listener clears the selected id and cancels the detail load when
 * navigation leaves for any screen other than this one or the dialog, and it is unregistered in
 * onDestroyView.
 */
package com.velvevia.ccm.actionplan

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.ActionplanNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.databinding.ActionplanOnboardingPreviewBinding
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks
import com.velvevia.ccm.db.entity.actionplan.Goal
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.extensions.setNavigationResult
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.SuggestedContext
import com.velvevia.ccm.repository.ActionPlanRepository
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.ActionPlanActivityViewModel
import org.json.JSONObject

/**
 * Fragment class responsible to provide ActionPlan Activity detail to show
 */
class ActivityPreviewFragment: Fragment(R.layout.actionplan_onboarding_preview) {
    private val binding by viewBinding(ActionplanOnboardingPreviewBinding::bind)
    /**
     * Scoped to the hosting activity, so the selection, detail and creation status are shared with
     * other fragments of that activity.
     */
    private val viewModel by activityViewModels<ActionPlanActivityViewModel>()
    /**
     * Set in onViewCreated; addGoalView and renderActivityDetail use it, so calling them earlier
     * throws the uninitialized lateinit error.
     */
    private lateinit var containerView: ConstraintLayout
    private var activityId: String? = null
    /**
     * Sum of the two counts emitted by selectedActivities, checked against 3 before an add; it
     * stays 0 until the first emission.
     */
    private var activeActivityCount = 0
    private var navController: NavController? = null
    /**
     * Last detail passed to renderActivityDetail, including null; read on creation success to
     * build the ActivityIntro.
     */
    private var activityDetail: ActionPlanActivityWithTasks? = null
    /**
     * Opening the max-activities or error dialog keeps the selection and load alive, because it
     * goes to dialog_fragment; any other destination clears them.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { controller, destination, args ->
        if (destination.id != R.id.actionplan_onboarding_preview &&
                destination.id != R.id.dialog_fragment) {
            viewModel.setSelectedActivityId(null)
            viewModel.cancelDetailLoadJob()
        }
    }
    /**
     * Ids of the inflated goal rows in the order they were added; used to remove them on the next
     * render and as a fallback top anchor for the next goal.
     */
    private val goalViewIds =  mutableListOf<Int>()
    /**
     * Ids of the inflated task rows, removed and cleared at the start of each render so rows are
     * never duplicated.
     */
    private val taskViewIds = mutableListOf<Int>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with (activity) {
            if (this is ActionPlanParentActivity) {
                actionBarVisibility(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this the NavController would keep the listener after the view is gone and still
        // call into the view model on later navigation.
        navController?.removeOnDestinationChangedListener(destinationListener)
    }

    /**
     * Goals whose goalContent is null add nothing. The tag lets the next goal find this row as its
     * top anchor.
     */
    private fun addGoalView(index: Int, goal: Goal) {
        goal.goalContent?.let { content ->
            var view = layoutInflater.inflate(R.layout.goal_item_layout, containerView, false)
            view.id = View.generateViewId()
            view.tag = "goal$index"
            val titleView = view.findViewById<TextView>(R.id.goal_name)
            titleView.text = content.title

            content.imageFileName?.let {
                val imageView = view.findViewById<ImageView>(R.id.goal_img)
                Glide.with(imageView)
                    .load(ActionPlanSharedResources.getImageFilePath(it))
                    .placeholder(ActionPlanSharedResources.getGoalImage(it))
                    .apply(RequestOptions().circleCrop())
                    .into(imageView)
            }
            // Recorded before the anchor lookup, so size - 2 below is the goal added just before
            // this one. Example: goals A, B (null content), C; C at index 2 finds no "goal1" tag
            // and anchors to A's id.
            goalViewIds.add(view.id)
            containerView.addView(view)

            // clone copies the constraints of every current child, including the row just added,
            // and applyTo writes them back with the new connection.
            var setContraints = ConstraintSet()
            setContraints.clone(containerView)
            // The first goal, or one with no earlier row, sits 16dp below help_title.
            var topAnchorViewId: Int = R.id.help_title
            if (index > 0) {
                var prevView = containerView.findViewWithTag<View>("goal${index-1}")
                topAnchorViewId = prevView?.id ?: goalViewIds.getOrNull(goalViewIds.size - 2) ?: R.id.help_title
            }
            setContraints.connect(view.id, ConstraintSet.TOP, topAnchorViewId, ConstraintSet.BOTTOM, resources?.getDimensionPixelSize(R.dimen.dp_16) ?: 0)
            setContraints.constrainHeight(view.id, ConstraintSet.WRAP_CONTENT)
            setContraints.applyTo(containerView)
        }
    }

    /**
     * Dialog content shown when the user tries to add an activity while 3 are already active; its
     * single OK button dismisses it.
     */
    private fun createMaxActivitiesDialog(): DialogScreenContent {
        val imageContent = ImageContent(0, R.attr.ic_generic_error)
        val buttonContent = ButtonContent(R.string.ok, ButtonAction.ACTION_DISMISS)
        return DialogScreenContent(
                imageContent,
                Pair(R.string.max_activity_count, null),
                null,
                R.string.max_activity_content,
                null,
                buttonContent,
                null,
                null,
                false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        containerView = view.findViewById(R.id.contents_layout)
        val headerImageView = view.findViewById<ImageView>(R.id.activity_header)
        val titleView = view.findViewById<TextView>(R.id.activity_title)
        val durationView = view.findViewById<TextView>(R.id.activity_duration)
        val descriptionView = view.findViewById<TextView>(R.id.activity_desc)
        val addActivityBtn = view.findViewById<Button>(R.id.add_activity)
        val taskHeaderView = view.findViewById<View>(R.id.task_header)
        val helpTitleView = view.findViewById<TextView>(R.id.help_title)
        val cancelBtn = view.findViewById<View>(R.id.cancel_btn_bg)

        // isFromRecommendation stays nullable and is passed on unchanged;
        // createActivityImmediately defaults to false when there are no arguments.
        activityId = arguments?.getString(ACTIVITY_ID)
        val isFromRecommendation = arguments?.getBoolean(IS_FROM_RECOMMENDATION)
        val createActivityImmediately = arguments?.getBoolean(CREATE_ACTIVITY_IMMEDIATELY) ?: false
        // Falls back to NONE when the argument is missing or is not a SuggestedContext.
        val suggestedContext = (arguments?.getSerializable(SUGGESTED_CONTEXT) as? SuggestedContext) ?: SuggestedContext.NONE
        navController?.addOnDestinationChangedListener(destinationListener)

        // With no activity id, no event is sent and no click handler or observer is set up.
        activityId?.let { activityId ->
            val attributes = JSONObject()
            attributes.put(EventsHelper.EventAttributesNames.apActivityId.attributeName, activityId)
            EventsHelper.EventNames.apActivityListPreviewScreenViewed.sendEvent(attributes)

            // Read once when the view is created and not refreshed here, so the label and the
            // click check both use this snapshot.
            var isSelected = viewModel.isSelectedActivity(activityId)
            addActivityBtn.setText(if (isSelected) R.string.remove_activity else R.string.add_activity_label)

            addActivityBtn.handleOnClickListener {
                // Removing is always allowed; adding only while fewer than 3 are active. Example:
                // counts (2, 1) sum to 3, so the add is refused and the dialog opens. In immediate
                // mode the screen stays and waits for the creation status instead of popping back.
                if (isSelected || activeActivityCount<3) {
                    viewModel.updateSelectedActivities(activityId, isFromRecommendation)
                    if (createActivityImmediately) {
                        viewModel.createMemberActivities(suggestedContext)
                    } else {
                        navController?.popBackStack()
                    }
                } else {
                    navController?.navigate(ActionplanNavigationDirections.generalDialog(createMaxActivitiesDialog()))
                }
            }
            viewModel.selectedActivities.observe(viewLifecycleOwner) {
                activeActivityCount = it.first + it.second
            }
            cancelBtn.handleOnClickListener {
                // popBackStack returns false when there is nothing left to pop, and then the
                // hosting activity is closed instead.
                if (navController?.popBackStack()?.not() == true) {
                    activity?.finish()
                }
            }
            viewModel.activityDetail.observe(viewLifecycleOwner) { detail ->
                renderActivityDetail(titleView, durationView, descriptionView, taskHeaderView, helpTitleView, headerImageView, detail)
            }
            // The loading overlay is visible only while the status is IN_PROGRESS.
            viewModel.createMemberActivityStatus.observe(viewLifecycleOwner) {
                val isInProgress = it == ActionPlanRepository.Status.IN_PROGRESS
                binding.loadingView.loadingContainerView.isVisible = isInProgress
                if (it == ActionPlanRepository.Status.SUCCESS) {
                    // An intro is sent back under "summaryCallback" only when both the detail and
                    // its title are present.
                    val activityIntro = activityDetail?.let { detail ->
                        detail.activityContent?.title?.let { title ->
                            ActivityIntro(title, detail.activityMetadata.durationInDays)
                        }
                    }
                    activityIntro?.let {
                        setNavigationResult("summaryCallback", it)
                    }
                    // Nothing left to pop: close the hosting activity with a success result
                    if (navController?.popBackStack() == false) {
                        activity?.run {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }

                    // Both outcome branches clear the status and then call
                    // updateSelectedActivities with the same arguments the add button used.
                    viewModel.clearCreateMemberActivityStatus()
                    viewModel.updateSelectedActivities(activityId, isFromRecommendation)
                } else if (it == ActionPlanRepository.Status.FAILURE) {
                    // The connection state decides which dialog opens and which analytics event is
                    // sent.
                    if (Runtime.INSTANCE.isOnline()) {
                        EventsHelper.EventNames.apError.sendEvent()
                        navController?.navigate(
                            ActionplanNavigationDirections.generalDialog(
                                DialogUtils.generateErrorScreenContent(
                                    R.string.server_error_add_activity,
                                    null,
                                    ButtonAction.ACTION_DISMISS
                                )
                            )
                        )
                    } else {
                        EventsHelper.EventNames.apOffline.sendEvent()
                        navController?.navigate(ActionplanNavigationDirections.generalDialog(DialogUtils.generateNetworkErrorScreenContent(ButtonAction.ACTION_DISMISS)))
                    }
                    viewModel.clearCreateMemberActivityStatus()
                    viewModel.updateSelectedActivities(activityId, isFromRecommendation)
                }
            }
            // Immediate mode marks this activity as selected in the view model and requests the
            // active activity count.
            if (createActivityImmediately) {
                viewModel.setSelectedActivityId(activityId)
                viewModel.getNumOfActiveActivities()
            }
        }
    }

    /**
     * A null detail is stored but leaves the views as they are. The header image loads only when a
     * file name exists; the text, tasks and goals are redrawn only when activityContent is
     * non-null.
     */
    private fun renderActivityDetail(titleView: TextView, durationView: TextView, descriptionView : TextView, taskHeaderView: View, helpTitleView: TextView, headerImageView: ImageView, detail: ActionPlanActivityWithTasks?) {
        activityDetail = detail
        detail?.let { activityWithTasks ->
            val content = activityWithTasks.activityContent
            val meta = activityWithTasks.activityMetadata

            content?.imageFileName?.let {
                Glide.with(headerImageView)
                    .load(ActionPlanSharedResources.getImageFilePath(it))
                    .centerCrop()
                    .into(headerImageView)
            }
            content?.let {
                titleView.text = it.title
                // The day count is formatted by the shared helper and then put into the
                // period_label string.
                val duration = ActionPlanSharedResources.getDurationText(meta.durationInDays)
                durationView.text = ChronicCare.appContext.getString(R.string.period_label, duration)
                descriptionView.text = it.description

                //Clear any previously added view
                for(viewId in taskViewIds) {
                    var addedView = containerView.findViewById<View>(viewId)
                    containerView.removeView(addedView)
                }
                taskViewIds.clear()
                var hasTodayTasks = false
                // The flag becomes true only when the task list is non-null and non-empty.
                activityWithTasks.tasks?.forEachIndexed { index, task ->
                    hasTodayTasks = true
                    // Each returned task view is assumed to be in the container already, since its
                    // id is kept only so that it can be removed later.
                    val taskView = ActionPlanSharedResources.generateTaskView(containerView, index, task, R.id.task_header, R.id.help_title)
                    taskViewIds.add(taskView.id)
                }
                // The task header is shown only when at least one task row was added.
                taskHeaderView.isVisible = hasTodayTasks

                //Clear any previously added view
                for(viewId in goalViewIds) {
                    var addedView = containerView.findViewById<View>(viewId)
                    containerView.removeView(addedView)
                }
                goalViewIds.clear()
                var hasGoals = false
                // Goals with null content are skipped but still use up an index, which is why
                // addGoalView falls back to the id list when the tag of the previous index is
                // missing.
                meta.goals?.forEachIndexed { index, goal ->
                    if(goal.goalContent != null) {
                        hasGoals = true
                        addGoalView(index, goal)
                    }
                }

                // Hidden as INVISIBLE rather than GONE, so it keeps its space in the layout when
                // there are no goals.
                helpTitleView.isInvisible = !hasGoals
            }
        }
    }

    /**
     * Argument keys read in onViewCreated.
     */
    companion object {
        const val ACTIVITY_ID = "activityId"
        const val CREATE_ACTIVITY_IMMEDIATELY = "createActivityImmediately"
        const val IS_FROM_RECOMMENDATION = "fromRecommendation"
        const val SUGGESTED_CONTEXT = "suggestedContext"
    }
}
