/*
 * Binds a fixed list of launchpad tasks into RecyclerView rows that show an icon and a text, and
 * passes a row tap to the view model with the task's type. Completed tasks get a checkmark, lower
 * opacity, a cleared clickable flag and a spoken completed-task description. Every row is also
 * given a button role for accessibility.
 */
package com.velvevia.ccm.homescreen.launchpad

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.HomeScreenViewModel

class LaunchpadTaskAdapter(
    private val mTasks: List<LaunchpadTask>, private val viewModel: HomeScreenViewModel
) : RecyclerView.Adapter<LaunchpadTaskAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.launchpad_task_item, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("UseCompatTextViewDrawableApis")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mTasks[position]

        // Completed tasks show a checkmark instead of the task icon
        val icon = if (item.isCompleted) R.drawable.ic_checkmark_blue else item.type.iconRes
        holder.iconView.setImageResource(icon)

        val res = ChronicCare.appContext.resources.getText(item.type.taskTextRes)
        holder.nameTextView.text = res

        holder.itemView.handleOnClickListener {
            viewModel.processLaunchpadTaskAction(item.type)
        }

        val isTaskCompleted = item.isCompleted
        // Both branches set alpha because recycled holders keep the previous row's value; a
        // completed row binds at 0.75.
        holder.itemView.alpha = if (isTaskCompleted) 0.75f else 1f
        with(holder) {
            if (isTaskCompleted) {
                itemView.isClickable = false
                // The task text read above is passed as the format argument, so the description
                // names the completed task.
                itemView.contentDescription =
                    ChronicCare.appContext.getString(R.string.accessibility_task_completed, res)
            } else {
                // Cleared so that a recycled holder that last showed a completed task does not
                // keep its stale description.
                itemView.contentDescription = null
            }
        }

        UIHelper.setRoleDescriptionForView(holder.itemView, R.string.accessibility_role_button)
    }

    override fun getItemCount(): Int = mTasks.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: AppCompatImageView = itemView.findViewById(R.id.task_icon)
        val nameTextView: TextView = itemView.findViewById(R.id.task_name)
    }
}
