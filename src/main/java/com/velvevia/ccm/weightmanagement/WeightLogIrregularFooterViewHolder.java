/*
 * Holds the footer row view of the irregular readings list; it binds no data and handles no
 * clicks.
 */
package com.velvevia.ccm.weightmanagement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WeightLogIrregularFooterViewHolder extends RecyclerView.ViewHolder {
    public WeightLogIrregularFooterViewHolder(View itemView) {
        super(itemView);
    }
}
