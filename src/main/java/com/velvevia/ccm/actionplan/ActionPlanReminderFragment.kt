/*
 * Shows the reminder setup screen. Tapping its sub-text link opens a reminder dialog. When that
 * dialog reports MOVE_TO_NOTIFICATION_SETTINGS, the user is sent to the app settings, and the
 * resume check then shows or hides the link again on return. onActivityCreated sets up the parent
 * activity's action bar and back button, and onViewCreated binds the link and attaches the resume
 * observer.
 */
package com.velvevia.ccm.actionplan

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.velvevia.ccm.ActionplanNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.utils.SystemUtils
import com.velvevia.ccm.utils.handleOnClickListener

/*
Fragment displays Reminder setup screen with link to enable user notifications.
The link is hidden while notifications are enabled.
 */

internal class ActionPlanReminderFragment : ActionPlanStaticFragment() {

    /**
     * Written only by the resume check, so it holds the state from the last ON_RESUME.
     */
    private var notificationEnabled = false
    /**
     * Assigned in onViewCreated. The resume observer reads it, which works because that observer
     * is attached to the view lifecycle only after this assignment.
     */
    private lateinit var reminderLinkView: TextView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? ActionPlanParentActivity)?.apply {
            actionBarVisibility(true)
            controlBackButtonVisibility(View.GONE)
            disableBackButton()
        }

        // Reacts to the value stored under "selected_button_keyword" for the reminder_fragment
        // destination. Only MOVE_TO_NOTIFICATION_SETTINGS leads anywhere; any other value is
        // ignored.
        handleNavigationResume<String>(R.id.reminder_fragment, "selected_button_keyword") {
            if (it == MOVE_TO_NOTIFICATION_SETTINGS) {
                ScreenDispatcher().goToAppSettings(this)
            }
        }
    }

    override fun onDestroyView() {
        // Takes the back callback off the parent activity when this view goes away, but only if
        // the activity is an ActionPlanParentActivity.
        super.onDestroyView()
        (activity as? ActionPlanParentActivity)?.removeBackCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reminderLinkView = view.findViewById<TextView>(R.id.sub_text).apply {
            visibility = View.VISIBLE
            setText(R.string.setting_on_reminder)
        }
        reminderLinkView.handleOnClickListener {
            navController?.navigate(
                ActionplanNavigationDirections.generalDialog(DialogUtils.generateReminderDialogContents())
            )
        }

        // Bound to the view lifecycle, so the check also runs on the first resume and again each
        // time the user returns from settings.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        buttonView.handleOnClickListener(NextButtonClickHandler)
    }

    // re-checks the notification permission every time the screen resumes
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun checkNotificationSetting() {
            notificationEnabled = SystemUtils.isNotificationEnabled(context)
            // For example, notifications on gives GONE and notifications off gives VISIBLE.
            reminderLinkView.visibility = if (notificationEnabled) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val MOVE_TO_NOTIFICATION_SETTINGS = "notification_settings"
    }
}
