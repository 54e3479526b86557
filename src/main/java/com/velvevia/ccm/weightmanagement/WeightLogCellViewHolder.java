/*
 * Binds one weight reading to a log row that has a confirm/cancel area, shown or hidden by the
 * caller's expanded flag. Row, cancel and confirm clicks are forwarded to the listener. The row
 * click passes the holder's adapter position at click time, and confirm passes the reading last
 * bound by setUpWithWeightReading.
 */
package com.velvevia.ccm.weightmanagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.WeightReading;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;

public class WeightLogCellViewHolder extends RecyclerView.ViewHolder {
    public TextView weightText;
    public TextView timestampText;
    public WeightReading reading;
    public LinearLayout expansionContainer;
    public Button cancelButton;
    public Button confirmButton;
    public ImageView arrowImage;
    public View outerView;
    /**
     * Records the isExpanded value from the last bind; this class never toggles it on its own.
     */
    public boolean mIsExpanded;

    public WeightLogCellViewHolderListener listener;

    public interface WeightLogCellViewHolderListener {
        void onCancelClicked();
        void onConfirmClicked(WeightReading reading);
        void onCellClicked(final int position);
    }

    public WeightLogCellViewHolder(View itemView, WeightLogCellViewHolderListener listener) {
        super(itemView);
        this.listener = listener;
        this.mIsExpanded = false;

        this.outerView = itemView;
        this.weightText = itemView.findViewById(R.id.weight_log_cell_text_weight);
        this.timestampText = itemView.findViewById(R.id.weight_log_cell_text_timestamp);
        this.expansionContainer = itemView.findViewById(R.id.weight_log_cell_expansion_container);
        this.cancelButton = itemView.findViewById(R.id.weight_log_cell_cancel_button);
        this.confirmButton = itemView.findViewById(R.id.weight_log_cell_confirm_button);
        this.arrowImage = itemView.findViewById(R.id.weight_log_cell_arrow);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WeightLogCellViewHolder.this.listener != null) {
                    WeightLogCellViewHolder.this.listener.onCancelClicked();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent before the first bind, because reading stays null until
                // setUpWithWeightReading runs.
                if (WeightLogCellViewHolder.this.listener != null && reading != null) {
                    WeightLogCellViewHolder.this.listener.onConfirmClicked(reading);
                }
            }
        });

        outerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WeightLogCellViewHolder.this.listener != null) {
                    // The position is read when the click happens, so it reflects where the row is
                    // now rather than where it was when bound.
                    WeightLogCellViewHolder.this.listener.onCellClicked(getAdapterPosition());
                }
            }
        });
    }

    /**
     * Needs to run on every bind, since a recycled holder keeps the previous row's text, reading
     * and expansion state. The expansion area and the arrow icon are both driven by the same
     * isExpanded value.
     */
    public void setUpWithWeightReading(WeightReading weightReading, boolean isExpanded) {
        reading = weightReading;
        mIsExpanded = isExpanded;

        weightText.setText(String.valueOf(weightReading.getWeight()));
        timestampText.setText(
                JodaDateTimeConverterKt.abbrMonthDayTime(
                        weightReading.getTimestamp(),
                        false,
                        false,
                        null));

        expansionContainer.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

        arrowImage.setImageResource(isExpanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }
}
