/*
 * Binds one row of the report list to the personalized report. It reuses the base holder's click
 * wiring, so a tap reports PERSONALIZED_REPORT to the listener, and it sets this report's own
 * title, subtitle and action texts.
 */
package com.velvevia.ccm.report;

import android.view.View;

import com.velvevia.ccm.R;
import com.velvevia.ccm.model.ReportType;
import com.velvevia.ccm.utils.ViewExtensionsKt;

public class PersonalizedReportViewHolder extends SummaryReportBaseViewHolder {
    public PersonalizedReportViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Calls the base setup before setting any text, so the click handler gets the current
     * listener. Views missing from the inflated layout are skipped.
     */
    public void setupWithContent(SummaryReportFragment.OnListInteractionListener listener, boolean truncated) {
        super.setupWithContent(listener);

        if (mTitleText != null) {
            mTitleText.setText(R.string.personalized_report_title);
        }
        if (mSubTitleText != null) {
            mSubTitleText.setText(R.string.personalized_report_subtitle);
        }
        if (mActionText != null) {
            mActionText.setText(R.string.personalized_report_action);
        }
        if (mImageView != null) {
            // In truncated mode the row shows an arrow. Otherwise the image is the drawable
            // resolved from the ic_bp_silhouette theme attribute on the image view.
            if (truncated) {
                mImageView.setImageResource(R.drawable.ic_arrow_right);
            } else {
                mImageView.setImageResource(ViewExtensionsKt.getResourceIdByAttr(mImageView, R.attr.ic_bp_silhouette));
            }
        }
    }

    @Override
    public ReportType getReportType() {
        return ReportType.PERSONALIZED_REPORT;
    }
}
