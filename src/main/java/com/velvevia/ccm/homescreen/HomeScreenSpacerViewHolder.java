/*
 * Wraps a RecyclerView item view with no binding or click behaviour; the constructor only hands
 * the view to the base holder.
 */
package com.velvevia.ccm.homescreen;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HomeScreenSpacerViewHolder extends RecyclerView.ViewHolder {

    public HomeScreenSpacerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
