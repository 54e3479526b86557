/*
 * Shows the intro screen for one action plan activity: a greeting with the user's first name, the
 * activity's image, title and description, and a generated list of its tasks. onViewCreated reads
 * the fragment arguments and registers bindActivity as the observer of the view model's
 * activityDetail. Only after that does it pass the activity id to the view model, so each
 * published detail flows through bindActivity into the views. Generated task view ids are kept in
 * taskViewIds, so each rebind first removes the previous set.
 */
package com.velvevia.ccm.actionplan

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.velvevia.ccm.R
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.ActionPlanActivityViewModel

class ActivityIntroFragment : Fragment(R.layout.actionplan_activity_intro) {

    companion object {
        const val ARG_ACTIVITY_ID = "activityId"
        const val ARG_MEMBER_ACTIVITY_ID = "memberActivityId"
        const val ARG_FROM_HOMESCREEN = "fromHomescreen"
    }

    private val viewModel: ActionPlanActivityViewModel by viewModels()

    // Holds IDs of tasks rendered as views in current layout for this fragment.
    private val taskViewIds: MutableList<Int> = mutableListOf()

    /**
     * The as? cast yields null under any other host activity, and then neither button is changed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? ActionPlanParentActivity)?.apply {
            controlBackButtonVisibility(View.VISIBLE)
            controlCloseButtonVisibility(View.GONE)
        }
    }

    /**
     * Stops the view model's detail load along with the view, since the fragment-scoped view model
     * can outlive its view while the fragment sits on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cancelDetailLoadJob()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contentLayout = view.findViewById<ConstraintLayout>(R.id.contents_layout)
        val titleLabel = view.findViewById<TextView>(R.id.activity_title)
        val imageView = view.findViewById<ImageView>(R.id.activity_image)
        val greetingLabel = view.findViewById<TextView>(R.id.greeting)
        val descriptionLabel = view.findViewById<TextView>(R.id.activity_desc)
        val tasksHeaderLabel = view.findViewById<View>(R.id.task_header)
        val nextButton = view.findViewById<View>(R.id.next_button)

        val activityId = arguments?.getString(ARG_ACTIVITY_ID)
        val memberActivityId = arguments?.getString(ARG_MEMBER_ACTIVITY_ID)
        // getBoolean already returns false for a missing key; the elvis covers the case where
        // arguments itself is null.
        val fromHomescreen = arguments?.getBoolean(ARG_FROM_HOMESCREEN) ?: false

        greetingLabel.text = getString(R.string.greeting_message, User.INSTANCE.firstName)

        // Declared locally so it can capture the looked-up views; it serves as the observer for
        // activityDetail.
        fun bindActivity(activity: ActionPlanActivityWithTasks?) {

            // A null detail leaves the screen as it is, including any task views from an earlier
            // bind.
            if (activity == null) return

            // Update screen elements
            activity.activityContent?.let { activityContent ->
                activityContent.imageFileName?.let {
                    Glide.with(imageView)
                        .load(ActionPlanSharedResources.getImageFilePath(it))
                        .centerCrop()
                        .into(imageView)
                }
                titleLabel.text = activityContent.title
                descriptionLabel.text = activityContent.description
            }

            // Remove tasks rendered for previous screen (if any)
            for (taskViewId in taskViewIds)
                // Removal has to come before new views are generated. Otherwise a second emission,
                // say 3 tasks after 2, would leave 5 task views in the layout.
                contentLayout.removeView(contentLayout.findViewById(taskViewId))
            taskViewIds.clear()

            // Generate task views and keep their view IDs
            activity.tasks?.forEachIndexed { i, task ->
                val taskLayout = ActionPlanSharedResources.generateTaskView(
                    contentLayout,
                    i,
                    task,
                    R.id.task_header
                )
                // Each generated view's id is recorded here and read only by the removal loop
                // above on the next bind.
                taskViewIds.add(taskLayout.id)
            }

            // The header shows only when at least one task exists; a null list and an empty list
            // both hide it.
            tasksHeaderLabel.isVisible = !activity.tasks.isNullOrEmpty()
        }

        // Without a member activity id the next button gets no listener, because the detail action
        // needs that id.
        if (memberActivityId != null) {
            nextButton.handleOnClickListener {
                // Pops back to the navigation graph root when opened from the home screen, and to
                // the browsing fragment otherwise. Because inclusive is false, that destination
                // stays on the stack while the intro screen above it is removed, so Back from the
                // detail screen skips the intro.
                it.findNavController().navigate(
                    ActivityIntroFragmentDirections.activityDetailAction(
                        memberActivityId,
                        fromHomescreen
                    ),
                    NavOptions.Builder()
                        .setPopUpTo(
                            if (fromHomescreen) R.id.actionplan_navigation else R.id.activity_browsing_fragment,
                            false
                        )
                        .build()
                )
            }
        }

        // The observer is registered before the id is set, so the detail loaded for that id
        // reaches bindActivity; both are tied to the view's lifecycle.
        viewModel.activityDetail.observe(viewLifecycleOwner, ::bindActivity)
        viewModel.setSelectedActivityId(activityId)
    }
}
