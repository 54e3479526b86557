/*
 * Binds a section header row with two parts: a formatted date title that is shown only when a
 * timestamp is given, and an average line that is blank for today and otherwise filled from a
 * string resource.
 */
package com.velvevia.ccm.bg;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;

import org.joda.time.DateTime;

public class SectionHeaderViewHolder extends NonStickyViewHolder {
    public TextView sectionHeaderView;
    public final Context context;
    public final TextView averageView;
    public View outerView;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        this.outerView = itemView;
        sectionHeaderView = itemView.findViewById(R.id.section_header_title_timestamp);
        averageView = itemView.findViewById(R.id.section_header_title_avg);
        context = itemView.getContext();
    }

    public final void clearHeader() {
        sectionHeaderView.setText(null);
        sectionHeaderView.setVisibility(View.GONE);
    }

    public void setUpSectionHeader(DateTime timestamp, String bgAverageStr,
            boolean isToday) {
        // Clearing first keeps a recycled holder from showing the previous section's date when
        // timestamp is null.
        clearHeader();
        if (timestamp != null) {
            sectionHeaderView.setText(
                    JodaDateTimeConverterKt.abbrMonthDay(timestamp, true, true,
                            null));
            sectionHeaderView.setVisibility(View.VISIBLE);
            // outerView is only made visible here; this class never hides it.
            outerView.setVisibility(View.VISIBLE);
        }
        if (isToday) {
            // Today's section shows no average, whatever bgAverageStr holds.
            averageView.setText("");
        } else {
            averageView.setText(context.getString(R.string.bg_log_average_text, bgAverageStr));
        }
    }

}
