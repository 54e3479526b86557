/*
 * Adapts a list of ReportItem to rows, using each item's report type id as the view type. That id
 * picks the holder class in onCreateViewHolder and the matching cast in onBindViewHolder. The
 * truncated flag picks the row layout for every row and is passed to the holders, which use it to
 * pick the image.
 */
package com.velvevia.ccm.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.model.ReportItem;
import com.velvevia.ccm.model.ReportType;

import java.util.List;

public class SummaryReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ReportItem> items;
    public final SummaryReportFragment.OnListInteractionListener listener;
    public boolean truncated;

    public SummaryReportAdapter(SummaryReportFragment.OnListInteractionListener listener,
                                List<ReportItem> items,
                                boolean truncated) {
        this.listener = listener;
        this.items = items;
        this.truncated = truncated;
    }

    @Override
    public int getItemViewType(int position) {
        // With a null list the default view type is used, but getItemCount then returns 0, so no
        // row is requested.
        if (items != null) {
            return items.get(position).getReportType().getTypeId();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // The cast matches the holder that onCreateViewHolder built for the same type id, so the
        // two methods must change together.
        if (viewType == ReportType.PERSONALIZED_REPORT.getTypeId()) {
            ((PersonalizedReportViewHolder) holder).setupWithContent(listener, truncated);
        } else if (viewType == ReportType.HEALTH_SUMMARY_REPORT.getTypeId()) {
            ((HealthSummaryReportViewHolder) holder).setupWithContent(listener, truncated);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both report types; only truncated chooses between the compact and the
        // full section.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(truncated ? R.layout.metric_basic_section_truncated : R.layout.metric_basic_section, parent, false);

        if (viewType == ReportType.PERSONALIZED_REPORT.getTypeId()) {
            return new PersonalizedReportViewHolder(view);
        }
        if (viewType == ReportType.HEALTH_SUMMARY_REPORT.getTypeId()) {
            return new HealthSummaryReportViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
