/*
 * Holds the views of one active-program row and fills them in: setUpCell shows or hides the
 * divider, then sets the name, status text and image resource that the adapter passes in.
 */
package com.velvevia.ccm.programs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;

public class ProgramActiveCellViewHolder extends RecyclerView.ViewHolder {
    public View divider;
    public TextView title;
    public TextView subtitle;
    public ImageView image;

    public ProgramActiveCellViewHolder(@NonNull View itemView) {
        super(itemView);

        divider = itemView.findViewById(R.id.program_active_cell_divider);
        title = itemView.findViewById(R.id.program_active_cell_text_title);
        subtitle = itemView.findViewById(R.id.program_active_cell_text_subtitle);
        image = itemView.findViewById(R.id.program_active_cell_image);
    }

    /**
     * Visibility changes only when it differs from the wanted state, so rebinding a recycled row
     * with the same flag sets nothing; GONE also removes the divider's space from the layout.
     */
    public void setUpCell(String programName, String programStatus, int imageId, boolean showDivider) {
        if (showDivider) {
            if (divider.getVisibility() != View.VISIBLE) {
                divider.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (divider.getVisibility() != View.GONE) {
                divider.setVisibility(View.GONE);
            }
        }

        title.setText(programName);
        subtitle.setText(programStatus);
        image.setImageResource(imageId);
    }
}
