/*
 * Binds one row of the report list to the multi-condition health summary report. It reuses the
 * base holder's click wiring, which reports HEALTH_SUMMARY_REPORT through getReportType, and then
 * fills in the title, action and subtitle texts.
 */
package com.velvevia.ccm.report;

import android.view.View;

import com.velvevia.ccm.R;
import com.velvevia.ccm.model.ReportType;
import com.velvevia.ccm.utils.ViewExtensionsKt;

public class HealthSummaryReportViewHolder extends SummaryReportBaseViewHolder {
    public HealthSummaryReportViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The base setup must run first so the row's click goes to this listener. Each view is
     * null-checked because a row layout may lack some of them.
     */
    public void setupWithContent(SummaryReportFragment.OnListInteractionListener listener, boolean truncated) {
        super.setupWithContent(listener);

        if (mTitleText != null) {
            mTitleText.setText(R.string.multicondition_summary_report_title);
        }
        if (mActionText != null) {
            mActionText.setText(R.string.summary_report_action);
        }
        if (mSubTitleText != null) {
            mSubTitleText.setText(R.string.multicondition_summary_report_subtitle);
        }
        if (mImageView != null) {
            // Truncated rows show a plain forward arrow. Full rows take their image from whatever
            // drawable the ic_report_silhouette theme attribute resolves to on the image view.
            if (truncated) {
                mImageView.setImageResource(R.drawable.ic_arrow_right);
            } else {
                mImageView.setImageResource(ViewExtensionsKt.getResourceIdByAttr(mImageView, R.attr.ic_report_silhouette));
            }
        }
    }

    @Override
    public ReportType getReportType() {
        return ReportType.HEALTH_SUMMARY_REPORT;
    }
}
