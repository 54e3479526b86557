/*
 * Binds one irregular weight reading to a row with a mark-regular button. Pressing the button
 * hands the listener the reading from the last setUpWithWeightReading call along with the holder's
 * current adapter position, so the host can act on that reading.
 */
package com.velvevia.ccm.weightmanagement;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.WeightReading;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;

public class WeightLogIrregularCellViewHolder extends RecyclerView.ViewHolder {
    public TextView weightText;
    public TextView timestampText;
    public View outerView;
    public Button markRegularButton;
    public WeightReading mWeightReading;

    public WeightLogsIrregularRecyclerAdapter.WeightLogsIrregularCellListener listener;

    public WeightLogIrregularCellViewHolder(
            View itemView,
            WeightLogsIrregularRecyclerAdapter.WeightLogsIrregularCellListener listener) {
        super(itemView);
        this.listener = listener;

        this.outerView = itemView;
        this.weightText = itemView.findViewById(R.id.weight_log_irregular_cell_text_weight);
        this.timestampText = outerView.findViewById(R.id.weight_log_irregular_cell_text_timestamp);
        this.markRegularButton = outerView.findViewById(R.id.weight_log_irregular_button_mark_regular);

        markRegularButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WeightLogIrregularCellViewHolder.this.listener != null) {
                    WeightLogIrregularCellViewHolder.this.listener.markRegular(mWeightReading, getAdapterPosition());
                }
            }
        });
    }

    /**
     * Stores the reading the button handler forwards. Each rebind replaces it, so a recycled row
     * reports the reading it currently shows.
     */
    public void setUpWithWeightReading(WeightReading weightReading) {
        mWeightReading = weightReading;
        weightText.setText(String.valueOf(weightReading.getWeight()));
        timestampText.setText(
                JodaDateTimeConverterKt.abbrMonthDayTime(
                        weightReading.getTimestamp(),
                        true,
                        false,
                        null));
    }
}
