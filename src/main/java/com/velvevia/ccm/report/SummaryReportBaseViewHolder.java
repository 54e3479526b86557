/*
 * Shared base for report-row holders. It looks up the row's title, subtitle, action and image
 * views once, and routes a tap on the whole row to the listener with the subclass's report type.
 * Subclasses call setupWithContent(listener) before filling in text and image.
 */
package com.velvevia.ccm.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.model.ReportType;
import com.velvevia.ccm.utils.ViewExtensionsKt;

import kotlin.Unit;

public abstract class SummaryReportBaseViewHolder extends RecyclerView.ViewHolder {
    public View mOuterView;

    public TextView mTitleText;
    public TextView mSubTitleText;
    public ImageView mImageView;
    public TextView mActionText;

    public SummaryReportBaseViewHolder(View itemView) {
        super(itemView);
        mOuterView = itemView;

        // A lookup returns null when the inflated layout lacks that id, which is why subclasses
        // check each view before using it.
        mTitleText = itemView.findViewById(R.id.section_title);
        mSubTitleText = itemView.findViewById(R.id.section_subtitle);
        mActionText = itemView.findViewById(R.id.section_action);
        mImageView = itemView.findViewById(R.id.section_image);
    }

    /**
     * Returns Unit, as null, to fit the Kotlin click callback. A null listener makes the tap do
     * nothing.
     */
    private Unit onItemClicked(SummaryReportFragment.OnListInteractionListener listener, View v) {
        if (listener != null) {
            listener.onListInteraction(getReportType());
        }
        return null;
    }

    public abstract ReportType getReportType();

    public void setupWithContent(SummaryReportFragment.OnListInteractionListener listener) {
        // Runs on every bind, so a reused row handles taps with the listener from its latest bind.
        ViewExtensionsKt.handleOnClickListener(mOuterView, v -> onItemClicked(listener, v));
    }
}
