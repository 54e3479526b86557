/*
 * Binds a month header row with a month name and a delta text, hiding the divider above the first
 * row of the list.
 */
package com.velvevia.ccm.weightmanagement;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;

public class WeightLogHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView monthText;
    public TextView deltaText;
    public String month;
    public String delta;
    public View monthDivider;
    public View outerView;

    public WeightLogHeaderViewHolder(View itemView) {
        super(itemView);

        this.outerView = itemView;
        this.monthText = itemView.findViewById(R.id.weight_log_header_text_month);
        this.deltaText = itemView.findViewById(R.id.weight_log_header_text_delta);
        this.monthDivider = itemView.findViewById(R.id.month_divider);
    }

    /**
     * The divider is hidden only when this header is at adapter position 0 and shown otherwise.
     * Both branches are needed because recycled holders carry the last row's visibility, and
     * visibility is changed only when it differs.
     */
    public void setUpHeader(String month, String delta) {
        if (getAdapterPosition() == 0) {
            if(monthDivider.getVisibility() != View.GONE) {
                monthDivider.setVisibility(View.GONE);
            }
        }else {
            if(monthDivider.getVisibility() != View.VISIBLE) {
                monthDivider.setVisibility(View.VISIBLE);
            }
        }
        this.month = month;
        this.delta = delta;

        monthText.setText(month);
        deltaText.setText(this.delta);
    }
}
