/*
 * Binds a list of daily step records to rows showing the date, the comma-formatted count and a
 * goal-met marker. setData and setStepGoal each replace one input and redraw all rows, so they can
 * arrive in either order. Until data is set the list is empty; until a goal is set the goal is 0,
 * so any record with a non-negative value counts as met.
 */
package com.velvevia.ccm.step;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.StepRecordDay;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.utils.DateUtils;
import com.velvevia.ccm.utils.StringUtils;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class StepItemRecyclerViewAdapter extends RecyclerView.Adapter<StepItemRecyclerViewAdapter.ViewHolder> {

    /**
     * Null until setData; getItemCount treats null as zero rows.
     */
    public List<StepRecordDay> readings;

    public final Context context;

    public StepItemRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final TextView timestampText;
        public final TextView valueText;
        public final TextView goalMetStatusView;
        public StepRecordDay stepRecordDay;

        public ViewHolder(View view) {
            super(view);
            rootView = view;

            timestampText = view.findViewById(R.id.step_timestamp);
            valueText = view.findViewById(R.id.step_value);
            goalMetStatusView = view.findViewById(R.id.step_goal_met_status);
        }
    }

    /**
     * Starts at 0 and is compared against each record's value in onBindViewHolder.
     */
    public int stepGoal;

    public void setData(List<StepRecordDay> data) {
        this.readings = data;
        notifyDataSetChanged();
    }

    public void setStepGoal(int stepGoal) {
        this.stepGoal = stepGoal;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.stepRecordDay = readings.get(position);
        StepRecordDay stepListItem = holder.stepRecordDay;

        // A null entry returns before any view of the row is touched.
        if (stepListItem == null)
            return;

        Date date = DateUtils.yearMonthDayToDate(stepListItem.yearMonthDayId);
        final String month = JodaDateTimeConverterKt.abbrMonthDay(
            new DateTime(date),
            true,
            false,
            null
        );

        holder.timestampText.setText(month);

        final String value = StringUtils.formatNumberWithCommas(holder.stepRecordDay.value);

        // The check is inclusive: with a goal of 10000, a value of 10000 shows the marker and 9999
        // hides it. INVISIBLE keeps the marker's space so rows stay aligned.
        if (holder.stepRecordDay.value >= stepGoal)
            holder.goalMetStatusView.setVisibility(View.VISIBLE);
        else
            holder.goalMetStatusView.setVisibility(View.INVISIBLE);

        holder.valueText.setText(value);
        // Screen readers hear the formatted count followed by the localized step-count suffix.
        holder.valueText.setContentDescription(value + context.getString(R.string.steps_logs_step_count_desc));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.feed_step, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return readings != null ? readings.size() : 0;
    }
}
